package profile;

/**
 * Stand-in for a renderer event's result value; no member is touched.
 */
public class ProfileResult {
}
