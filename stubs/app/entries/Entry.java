package app.entries;

/**
 * Stand-in for an analytics event time entry; no member is touched.
 */
public class Entry {
}
