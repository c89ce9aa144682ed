package transition;

/**
 * Stand-in for the animated state-list drawable's transition type that the app.drawable.state
 * copies extend: start and stop it; by default it cannot be reversed.
 */
public abstract class Transition {
    public abstract void start();

    public abstract void stop();

    public boolean isReversible() {
        return false;
    }

    public void reverse() {
    }
}
