/*
 * Stand-in for the registry of span factories by node type that plugins fill.
 */
package plugins;

import java.util.HashMap;
import java.util.Map;

public class SpanRegistry {
    public final int kind;
    public final Map factories = new HashMap();

    public SpanRegistry(int kind) {
        this.kind = kind;
    }
}
