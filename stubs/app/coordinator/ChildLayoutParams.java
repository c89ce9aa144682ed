package app.coordinator;

/**
 * Stand-in for the coordinator layout's child layout params: the child's behaviour.
 */
public class ChildLayoutParams extends android.view.ViewGroup.MarginLayoutParams {
    public Object behavior;

    public ChildLayoutParams(int width, int height) {
        super(width, height);
    }
}
