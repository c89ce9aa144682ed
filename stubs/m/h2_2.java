// Stand-in for the shrunk name of appcompat's ListPopupWindow, as the library copy in
// app.listeners.SpinnerSelectionListener2 (mode 12) reaches it: only its drop-down list field.
package m;

public class h2_2 {
    /** The popup's drop-down list; null until the popup is shown. */
    public x1_2 d;
}
