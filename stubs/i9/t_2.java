/*
 * Stand-in for the database's shrunk sync tree: f runs a task on its persistence manager and returns its result.
 */
package i9;

import java.util.concurrent.Callable;

public class t_2 {
    public final Runner f = new Runner();

    /** Runs a task (d) and returns what it returned. */
    public static class Runner {
        public Object d(Callable task) {
            try {
                return task.call();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }
}
