package components;

/**
 * Stand-in for the player's video component; no member is touched.
 */
public class VideoComponent {
}
