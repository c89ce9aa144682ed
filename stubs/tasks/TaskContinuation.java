package tasks;

import com.google.android.gms.tasks.Task;

/**
 * Stand-in for the tasks library's continuation type TypedHolder implements.
 */
public interface TaskContinuation {
    Object then(Task task);
}
