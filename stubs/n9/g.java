package n9;

/**
 * Stand-in for the shrunk value a deferred holder publishes; no member is touched.
 */
public class g {
}
