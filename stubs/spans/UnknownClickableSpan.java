/*
 * Stand-in for the editor's clickable placeholder over unknown HTML; a click does nothing here.
 */
package spans;

import android.view.View;

public class UnknownClickableSpan extends android.text.style.ClickableSpan {
    @Override
    public void onClick(View widget) {
    }
}
