package app.async;

/**
 * Stand-in for the task completion sink the copies complete: a result or an error.
 */
public interface ResultSink {
    void setResult(Object result);

    void setError(Exception error);
}
