// Stand-in for the material text field's password-toggle end icon, as the library copy in
// app.listeners.ClickAction (kind 10) reaches it: the field and what runs once it is toggled.
package inputfields;

import android.widget.EditText;

public abstract class PasswordToggle {
    public EditText textField;

    public abstract void onToggled();
}
