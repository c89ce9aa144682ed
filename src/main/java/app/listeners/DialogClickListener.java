package app.listeners;

import android.content.DialogInterface;

import com.fennevan.schoolgoa.Activities.MainActivity;

/**
 * A {@link DialogInterface.OnClickListener} for the button clicks of the {@link MainActivity} dialogs.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final int type;

    public DialogClickListener(MainActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Types 0 and 2 open the Play Store. Type 1 dismisses the dialog and records that the
        // update dialog was shown. Any other value calls logout(false).
        switch (type) {
            case 0:
                activity.openPlayStore();
                break;
            case 1:
                dialog.dismiss();
                activity.updateDialogShown = true;
                break;
            case 2:
                activity.openPlayStore();
                break;
            default:
                activity.logout(false);
        }
    }
}
