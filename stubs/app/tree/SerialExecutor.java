package app.tree;

/**
 * Stand-in for the database's run loop executor: tasks run one after another, in order.
 */
public class SerialExecutor implements java.util.concurrent.Executor {
    /**
     * Runs each task inline on the caller's thread, not on a run loop thread.
     */
    @Override
    public synchronized void execute(Runnable task) {
        task.run();
    }
}
