package app.function;

/**
 * Stand-in for Kotlin's two-argument function type as the library copies name it: fold passes
 * the accumulated value and the next element.
 */
public interface FoldOperation {
    Object invoke(Object acc, Object element);
}
