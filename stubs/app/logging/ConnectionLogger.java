package app.logging;

/**
 * Stand-in for the log channel that app.net.ConnectionSpecSelector's logger constructor holds:
 * one entry point taking the index, the two flags, the message and up to three extra values.
 */
public interface ConnectionLogger {
    void log(int index, boolean hasMore, boolean fallback, String message, Object arg1, Object arg2, Object arg3);
}
