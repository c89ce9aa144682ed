package app.events;

/**
 * Stand-in for a websocket event; no member is touched.
 */
public class Event {
}
