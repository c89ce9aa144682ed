/*
 * Watches text input in one of two modes, chosen by the constructor used. With an activity and an
 * image button (type 0), each edit swaps the button to a clear icon tagged "clear" when there is
 * text, or to a paste icon tagged "paste" when the text is empty. With an AztecText editor (type
 * 1), beforeTextChanged and onTextChanged share the state field: the first replaces it with a new
 * xf.j_2 made from the old text, and the second fills in the change and evaluates it. The editor
 * is held through a WeakReference.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.ImageView;

import com.fennevan.manovikas.R;
import com.fennevan.schoolgoa.Activities.ScheduleMeetingActivity;

import java.lang.ref.WeakReference;

import org.wordpress.aztec.AztecText;

public final class InputTextWatcher implements TextWatcher {
    public final Object local;
    /**
     * Not final because in type 1 it is replaced before every edit; in type 0 it keeps the
     * activity.
     */
    public Object state;
    public final int type;

    public InputTextWatcher(ScheduleMeetingActivity activity, ImageView button) {
        type = 0;
        this.state = activity;
        this.local = button;
    }

    public InputTextWatcher(AztecText p) {
        type = 1;
        this.local = new WeakReference<>(p);
        this.state = new xf.j_2();
    }

    @Override
    public final void afterTextChanged(Editable s) {
        if (type == 0) {
            ScheduleMeetingActivity activity = (ScheduleMeetingActivity) state;
            ImageView button = (ImageView) local;
            if (!TextUtils.isEmpty(s.toString())) {
                button.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_close_red_24dp));
                button.setTag("clear");
            } else {
                button.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_content_paste_black_24dp));
                button.setTag("paste");
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (type != 0) {
            // This must run before onTextChanged for the same edit, since that callback casts this
            // object and fills it in.
            state = new xf.j_2(s.toString(), 6);
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        if (type != 0) {
            xf.j_2 state = (xf.j_2) this.state;
            state.b = before;
            state.a = s;
            ((xf.j_2) this.state).d = count;
            ((xf.j_2) this.state).c = start;
            ((xf.j_2) this.state).a();
            if (!((xf.j_2) this.state).b()) {
                // The weakly held editor may already be gone, so null is checked before it is
                // touched.
                AztecText editText = (AztecText) ((WeakReference) this.local).get();
                if (editText != null && s.length() == 0) {
                    xf.j_2 current = (xf.j_2) this.state;
                    if (current.e == 0 && current.j == 1) {
                        editText.o = true;
                    }
                }
            }
        }
    }
}
