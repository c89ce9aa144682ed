/*
 * Stand-in for the tasks library's continuation type TypedHolder implements.
 */
package tasks;

import com.google.android.gms.tasks.Task;

public interface TaskContinuation {
    Object then(Task task);
}
