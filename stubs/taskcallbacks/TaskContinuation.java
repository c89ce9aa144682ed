package taskcallbacks;

import com.google.android.gms.tasks.Task;

/**
 * Stand-in for a task continuation.
 */
public interface TaskContinuation {
    Object then(Task task);
}
