/*
 * Stand-in for the constraint-layout measurer WebSocketHandshake.measureWidget calls.
 */
package layout;

import constraints.Widget;
import measure.Measure;

public interface Measurer {
    void measure(Widget widget, Measure measure);
}
