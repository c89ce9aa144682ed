package timing;

/**
 * Stand-in for the clock type the copies implement: now() in milliseconds.
 */
public interface ResultListener {
    long now();
}
