/*
 * Closes the dialog a button belongs to, by cancelling it for kind 3 and by dismissing it for
 * every other kind.
 */
package com.fennevan.schoolgoa.Utils;

import android.content.DialogInterface;

/**
 * A button that only closes its dialog: kind 3 cancels it (a Cancel button), any other kind
 * dismisses it (an OK button).
 */
public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogButtonListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // cancel also runs the dialog's cancel listener before dismissing it, while dismiss does
        // not run that listener.
        if (kind == 3) {
            dialog.cancel();
        } else {
            dialog.dismiss();
        }
    }
}
