package app.async;

/**
 * Stand-in for the holder whose owner's listener is told the work is done.
 */
public class AppData {
    public Owner owner;

    /** The owner of the work. */
    public static class Owner {
        public Listener listener;
    }

    /** Told when the work is done. */
    public interface Listener {
        void onDone();
    }
}
