package app.tree;

import app.sync.SyncPath;

/**
 * Stand-in for the database's tree visitor type CallbackHub implements.
 */
public interface TreeVisitor {
    Object visit(SyncPath path, Object value, Object accum);
}
