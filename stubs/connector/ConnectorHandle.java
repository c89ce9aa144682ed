package connector;

/**
 * Stand-in for the analytics connector; no member is touched.
 */
public class ConnectorHandle {
}
