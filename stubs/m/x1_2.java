// Stand-in for the shrunk name of appcompat's DropDownListView, as the library copy in
// app.listeners.SpinnerSelectionListener2 (mode 12) reaches it.
package m;

public class x1_2 {
    /** Whether the list hides its selection. */
    public boolean listSelectionHidden;

    public void setListSelectionHidden(boolean hidden) {
        this.listSelectionHidden = hidden;
    }
}
