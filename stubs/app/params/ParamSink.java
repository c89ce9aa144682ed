/*
 * Stand-in for the task continuation type TaggedHelper implements.
 */
package app.params;

import com.google.android.gms.tasks.Task;

public interface ParamSink {
    Object then(Task task);
}
