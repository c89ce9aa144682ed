package events;

/**
 * Stand-in for a persisted transport event; no member is touched.
 */
public class EventContext {
}
