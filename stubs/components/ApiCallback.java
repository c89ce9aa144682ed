package components;

/**
 * Stand-in for the player's device component; no member is touched.
 */
public class ApiCallback {
}
