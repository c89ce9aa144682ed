package components;

/**
 * Stand-in for the player's audio component: it can be released.
 */
public class AudioComponent {
    public boolean released;

    public void release() {
        released = true;
    }
}
