package core;

/**
 * Stand-in for the scroll-event type UtilityStub implements.
 */
public interface AppContext {
    void onScrollLimit(int position, int first, int last, boolean atEnd);

    void onScrollProgress(int position, int first, int last, int total);
}
