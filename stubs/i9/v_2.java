package i9;

/**
 * Stand-in for the database's shrunk tree visitor: a(path, value, accumulator).
 */
public interface v_2 {
    Object a(f_2 path, Object value, Object accum);
}
