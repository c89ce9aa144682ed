/*
 * Stand-in for a database sync point: its views (children) and the complete view, when it has one (value).
 */
package app.sync;

import app.holder.QueryEntry;
import java.util.ArrayList;
import java.util.List;

public class SyncNode {
    public final List<QueryEntry> children = new ArrayList<>();
    public QueryEntry value;

    public List getChildren() {
        return children;
    }

    public boolean hasValue() {
        return value != null;
    }

    public QueryEntry getValue() {
        return value;
    }
}
