package q5;

/**
 * Stand-in for a timestamp adjuster; no member is touched.
 */
public class d0_2 {
}
