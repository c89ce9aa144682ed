/*
 * Stand-in for the database's tree visitor type CallbackHub implements.
 */
package app.tree;

import app.sync.SyncPath;

public interface TreeVisitor {
    Object visit(SyncPath path, Object value, Object accum);
}
