package maps;

/**
 * Stand-in for the binder stub that carries a map-ready callback across the delegate.
 */
public class MapReadyCallbackStub extends android.os.Binder {
    public final MapReadyCallback callback;

    public MapReadyCallbackStub(MapReadyCallback callback) {
        this.callback = callback;
    }
}
