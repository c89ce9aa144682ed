/*
 * Stand-in for the tasks library's continuation (shrunk): then(task) gives the next result.
 */
package e7;

import com.google.android.gms.tasks.Task;

public interface a_2 {
    Object then(Task task);
}
