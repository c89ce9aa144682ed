package app.params;

import com.google.android.gms.tasks.Task;

/**
 * Stand-in for the task continuation type TaggedHelper implements.
 */
public interface ParamSink {
    Object then(Task task);
}
