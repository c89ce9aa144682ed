/*
 * A single Runnable whose work is chosen by kind, each kind expecting a particular target type
 * that is cast only when run. Kinds 10, 11 and the default reach their screen through the target's
 * own target field, while kind 12 hands the video off and then closes the player.
 */
package ui;

import com.fennevan.schoolgoa.Activities.AddHomeWorkActivity;
import com.fennevan.schoolgoa.Activities.TrackVehicleActivity;
import com.fennevan.schoolgoa.Activities.VerifyOtpActivity;
import com.fennevan.schoolgoa.Activities.YoutubeWebPlayerActivity;

import app.dialog.OtpInputDialogFragment;
import app.listeners.DelayedUiTask;
import app.listeners.SpinnerSelectionListener2;
import app.listeners.YoutubeLinkClickListener;
import app.listeners.YoutubePlayerListener;

/**
 * The app's UI steps, posted to the main thread by their producers. Kind 8 redraws the homework
 * attachments (target AddHomeWorkActivity), 10 redraws the bus map (target the
 * SpinnerSelectionListener2 of TrackVehicleActivity), 11 and 19 refresh the OTP resend countdown
 * (target the DelayedUiTask of VerifyOtpActivity or of OtpInputDialogFragment), 12 hands a video
 * the embedded player refuses to the YouTube app (target YoutubePlayerListener).
 */
public final class UiStep implements Runnable {
    public final int kind;
    public final Object target;

    public UiStep(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // Any kind not listed, not only 19, falls to the OtpInputDialogFragment branch, so its
        // target must be a DelayedUiTask of that fragment.
        switch (kind) {
            case 8:
                ((AddHomeWorkActivity) target).attachmentAdapter.notifyDataSetChanged();
                return;
            case 10:
                ((TrackVehicleActivity) ((SpinnerSelectionListener2) target).target).refreshMap();
                return;
            case 11:
                ((VerifyOtpActivity) ((DelayedUiTask) target).target).updateResendText();
                return;
            case 12: {
                YoutubeWebPlayerActivity activity = ((YoutubePlayerListener) target).activity;
                // A throwaway listener of kind 2 is clicked with a null view to reuse its
                // hand-off; finish then closes the player screen.
                new YoutubeLinkClickListener(activity, 2).onClick(null);
                activity.finish();
                return;
            }
            default:
                ((OtpInputDialogFragment) ((DelayedUiTask) target).target).updateResendText();
                return;
        }
    }
}
