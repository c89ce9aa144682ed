package constraints;

/**
 * Stand-in for the constraint-layout container WebSocketHandshake.layoutWidget sizes and lays out.
 */
public class WidgetContainer extends Widget {
    public int minWidth;
    public int minHeight;

    public void applyWidth(int width) {
        setWidth(Math.max(width, minWidth));
    }

    public void applyHeight(int height) {
        setHeight(Math.max(height, minHeight));
    }

    /**
     * Lays out nothing, unlike constraint-layout's container.
     */
    public void layoutChildren() {
    }
}
