package j6;

/**
 * Stand-in for a shrunk pending operation run once the value is published.
 */
public interface h_2 {
    void b();
}
