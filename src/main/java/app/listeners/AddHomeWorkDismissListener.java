/*
 * Closes the add-homework screen when a dialog it listens to is dismissed; every kind value, 0 or
 * otherwise, ends in finish(), so kind does not change the outcome.
 */
package app.listeners;

import android.content.DialogInterface;

import com.fennevan.schoolgoa.Activities.AddHomeWorkActivity;

public final class AddHomeWorkDismissListener
    implements android.content.DialogInterface.OnDismissListener
{

    @Override
    public final void onDismiss(DialogInterface dialoginterface)
    {
        int i = kind;
        AddHomeWorkActivity addhomeworkactivity = activity;
        switch(i)
        {
        default:
            addhomeworkactivity.finish();
            return;

        case 0:
            break;
        }
        // Reached only for kind 0, after the switch breaks out.
        addhomeworkactivity.finish();
    }

    public final AddHomeWorkActivity activity;
    public final int kind;

    public AddHomeWorkDismissListener(AddHomeWorkActivity addhomeworkactivity, int i)
    {
        kind = i;
        activity = addhomeworkactivity;
    }
}
