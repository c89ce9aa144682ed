/*
 * A dialog button listener that dismisses the dialog it is attached to; the two shared instances
 * differ only in mode, and both switch branches make the same dismiss call.
 */
package app.callbacks2;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static final DismissDialogListener DISMISS_FIRST = new DismissDialogListener(0);
    public static final DismissDialogListener DISMISS_SECOND = new DismissDialogListener(1);
    public final int mode;

    public DismissDialogListener(int i) {
        mode = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The button index i is ignored; only mode picks the branch.
        switch (mode) {
            case 0: {
                dialogInterface.dismiss();
                break;
            }
            default: {
                dialogInterface.dismiss();
                break;
            }
        }
    }
}
