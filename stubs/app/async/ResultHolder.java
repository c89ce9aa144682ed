package app.async;

/**
 * Stand-in for a task completion source: it keeps the first result or error it is given.
 */
public class ResultHolder implements ResultSink {
    public Object result;
    public Exception error;
    public boolean complete;

    @Override
    public synchronized void setResult(Object result) {
        if (!complete) {
            this.result = result;
            complete = true;
        }
    }

    /**
     * A second result is ignored; Play services' setResult throws instead.
     */
    @Override
    public synchronized void setError(Exception error) {
        if (!complete) {
            this.error = error;
            complete = true;
        }
    }
}
