package seeking;

/**
 * Stand-in for the time-to-sample mapping MultiTaskAdapter implements.
 */
public interface TimeScaler {
    long scaleTime(long timeUs);
}
