/*
 * Stand-in for a task continuation.
 */
package taskcallbacks;

import com.google.android.gms.tasks.Task;

public interface TaskContinuation {
    Object then(Task task);
}
