/*
 * Stand-in for the tree of item handlers by id.
 */
package app.tree;

import java.util.HashMap;
import java.util.Map;

public class Tree {
    public final Map<Object, Handler> handlers = new HashMap<>();

    public Handler getHandler(Object id) {
        return handlers.get(id);
    }
}
