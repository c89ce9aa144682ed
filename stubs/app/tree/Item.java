/*
 * Stand-in for a tree item: enabled or not, its id and its children.
 */
package app.tree;

import java.util.ArrayList;

public class Item {
    public Object id;
    public boolean enabled = true;
    public ArrayList children;

    public boolean isEnabled() {
        return enabled;
    }
}
