package work;

/**
 * Stand-in for a closeable handler type UtilityStub implements.
 */
public interface TaskHandler {
    void close();
}
