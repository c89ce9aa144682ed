package constraints;

/**
 * Stand-in for the constraint-layout widget WebSocketHandshake.measureWidget reads and sizes.
 */
public class Widget {
    public int[] dimensionBehaviors = new int[2];
    public int[] matchConstraintDefaults = new int[2];
    public float dimensionRatio;
    public boolean hasBaseline;
    public int baselineDistance;
    public int width;
    public int height;

    /**
     * Ignores visibility; constraint-layout's widget gives 0 when gone.
     */
    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
