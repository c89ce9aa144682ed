package app.listeners;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.fennevan.schoolgoa.Activities.InputPhoneActivity;
import com.fennevan.schoolgoa.Activities.ResetPasswordActivity;
import com.fennevan.schoolgoa.Activities.SchoolCodeActivity;
import com.fennevan.schoolgoa.Activities.VerifyOtpActivity;

import listeners.BaseActivity;

/**
 * A generalised implementation of {@link TextView.OnEditorActionListener}
 */
public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final int kind;
    public final BaseActivity target;

    /**
     * @param target the activity this is attached to
     * @param kind   which activity {@code target} is
     */
    public EditorActionListener(BaseActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Only IME_ACTION_DONE runs the screen's submit step. Any other action returns false, so the
     * editor's default handling still applies. kind 0 means target is InputPhoneActivity, 1
     * ResetPasswordActivity, 2 SchoolCodeActivity, and any other value VerifyOtpActivity. A target
     * of a different class throws ClassCastException.
     */
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        switch (kind) {
            case 0: {
                InputPhoneActivity activity = (InputPhoneActivity) target;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // The submit method's result is returned as the handled flag.
                    handled = activity.requestOtp();
                }
                break;
            }
            case 1: {
                ResetPasswordActivity activity = (ResetPasswordActivity) target;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    handled = activity.validateAndReset();
                }
                break;
            }
            case 2: {
                SchoolCodeActivity activity = (SchoolCodeActivity) target;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    handled = activity.submitSchoolCode();
                }
                break;
            }
            default: {
                VerifyOtpActivity activity = (VerifyOtpActivity) target;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    handled = activity.verifyOtp();
                }
            }
        }

        return handled;
    }
}
