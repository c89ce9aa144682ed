/*
 * Stand-in for the audio sink's shared release state: the lock, the count of releases pending and the executor that runs them.
 */
package audio;

import java.util.concurrent.ExecutorService;

public final class AudioOutput {
    public static final Object RELEASE_LOCK = new Object();
    public static int pendingReleaseCount;
    public static ExecutorService releaseExecutor;
}
