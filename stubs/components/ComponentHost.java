package components;

/**
 * Stand-in for the object BasePlayer's type 4 wraps: it holds the audio component.
 */
public class ComponentHost {
    public AudioComponent audioComponent;

    public static void checkComponent(AudioComponent component) {
        if (component == null) {
            throw new NullPointerException("component");
        }
    }
}
