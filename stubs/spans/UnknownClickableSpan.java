package spans;

import android.view.View;

/**
 * Stand-in for the editor's clickable placeholder over unknown HTML; a click does nothing here.
 */
public class UnknownClickableSpan extends android.text.style.ClickableSpan {
    @Override
    public void onClick(View widget) {
    }
}
