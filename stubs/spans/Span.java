package spans;

/**
 * Stand-in for the span type compare.ValueComparator merges (a commonmark delimiter run); no member
 * is touched.
 */
public class Span {
}
