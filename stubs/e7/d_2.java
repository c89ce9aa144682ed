package e7;

/**
 * Stand-in for the tasks library's failure listener (shrunk).
 */
public interface d_2 {
    void onFailure(Exception e);
}
