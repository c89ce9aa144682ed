package v4;

/**
 * Stand-in for a media load event's info; no member is touched.
 */
public class LoadEventInfo {
}
