package messaging;

/**
 * Stand-in for the messaging library's inline executor: tasks run on the calling thread.
 */
public class InlineExecutor implements java.util.concurrent.Executor {
    public static final InlineExecutor INSTANCE = new InlineExecutor();

    @Override
    public void execute(Runnable task) {
        task.run();
    }
}
