package player;

/**
 * Stand-in for a player's current tracks; no member is touched.
 */
public class TrackInfo {
}
