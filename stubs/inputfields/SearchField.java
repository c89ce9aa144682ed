// Stand-in for the material text field's clear-text end icon, as the library copy in
// app.listeners.ClickAction (kind 8) reaches it: the field's EditText and what runs once it is cleared.
package inputfields;

import android.widget.EditText;

public abstract class SearchField {
    public EditText editText;

    public abstract void onCleared();
}
