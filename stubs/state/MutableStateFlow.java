package state;

/**
 * Stand-in for the coroutines library's mutable state flow type as StateFlowImpl implements it:
 * a holder whose state can be set.
 */
public interface MutableStateFlow {
    void setState(Object value);
}
