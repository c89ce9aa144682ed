// Stand-in for the material text field's drop-down end icon, as the library copy in
// app.listeners.ClickAction (kind 9) reaches it.
package inputfields;

public abstract class ListRefresher {
    public abstract void refresh();
}
