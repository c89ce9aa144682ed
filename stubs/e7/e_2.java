package e7;

/**
 * Stand-in for the tasks library's success listener (shrunk).
 */
public interface e_2 {
    void onSuccess(Object result);
}
