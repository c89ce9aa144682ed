package taskcallbacks;

/**
 * Stand-in for a task failure listener.
 */
public interface FailureListener {
    void onFailure(Exception error);
}
