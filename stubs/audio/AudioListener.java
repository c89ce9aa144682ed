package audio;

/**
 * Stand-in for the audio event listener TaskRunnable reports an error message to.
 */
public interface AudioListener {
    void onEvent(String message);
}
