/*
 * Runs on a Timer thread and passes UI work to the main thread by posting a UiStep: kind 0 posts
 * it through VerifyOtpActivity, and any other kind posts it through an OtpInputDialogFragment's
 * activity.
 */
package app.listeners;

import com.fennevan.schoolgoa.Activities.VerifyOtpActivity;

import java.util.TimerTask;

import app.dialog.OtpInputDialogFragment;
import ui.UiStep;

public final class DelayedUiTask extends TimerTask
{

    public DelayedUiTask(Object obj, int i)
    {
        kind = i;
        target = obj;
    }

    @Override
    public final void run()
    {
        switch(kind)
        {
        default:
            OtpInputDialogFragment otpinputdialogfragment = (OtpInputDialogFragment)target;
            // The post is skipped once the fragment is detached, is being removed or has its own
            // detached flag set, because requireActivity() throws when no activity is attached.
            if(otpinputdialogfragment.isDetached() || otpinputdialogfragment.isRemoving() || otpinputdialogfragment.detached)
            {
                return;
            } else
            {
                otpinputdialogfragment.requireActivity().runOnUiThread(new UiStep(this, 19));
                return;
            }

        case 0:
            ((VerifyOtpActivity)target).runOnUiThread(new UiStep(this, 11));
            break;
        }
    }

    public final int kind;
    public final Object target;
}
