package j4;

/**
 * Stand-in for the supplier of a codec callback thread.
 */
public interface b_2 {
    Object get();
}
