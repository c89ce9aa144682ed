package layout;

import constraints.Widget;
import measure.Measure;

/**
 * Stand-in for the constraint-layout measurer WebSocketHandshake.measureWidget calls.
 */
public interface Measurer {
    void measure(Widget widget, Measure measure);
}
