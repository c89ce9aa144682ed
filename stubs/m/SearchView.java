// Stand-in for appcompat's SearchView as the library copy in app.listeners.SpinnerSelectionListener2
// (default mode) reaches it: o(int) is the package-private onItemSelected(int) the suggestion list
// calls, which the served class does not expose.
package m;

public class SearchView {
    /** The suggestion position last selected, -1 before any. */
    public int selectedPosition = -1;

    public boolean o(int position) {
        // Only stored here; appcompat's can rewrite the query instead.
        this.selectedPosition = position;
        return true;
    }
}
