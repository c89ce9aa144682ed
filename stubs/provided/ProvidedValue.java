package provided;

/**
 * Stand-in for a provided component value; no member is touched.
 */
public class ProvidedValue {
}
