package bandwidth;

/**
 * Stand-in for the media transfer listener type; no member is touched.
 */
public interface TransferObserver {
}
