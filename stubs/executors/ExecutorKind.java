package executors;

/**
 * Stand-in for the kind of executor a factory is asked for; no member is touched.
 */
public class ExecutorKind {
}
