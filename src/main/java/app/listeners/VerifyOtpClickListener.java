/*
 * Handles clicks on the OTP screen: kind 0 asks the server to resend the code once the waiting
 * time has passed, and any other kind verifies the entered code.
 */
package app.listeners;

import android.view.View;

import com.fennevan.manovikas.R;
import com.fennevan.schoolgoa.Activities.VerifyOtpActivity;
import com.fennevan.schoolgoa.Utils.AppDataManager;
import com.fennevan.schoolgoa.Utils.ProfileCallback;

import app.pickers.PickerContext;
import helpers.DateUtils;

public final class VerifyOtpClickListener
    implements android.view.View.OnClickListener
{

    @Override
    public final void onClick(View view)
    {
        int i = kind;
        VerifyOtpActivity verifyotpactivity = activity;
        switch(i)
        {
        case 0:
            // Resend only once the waiting period has run out
            if((float)(verifyotpactivity.resendAvailableAt - System.currentTimeMillis()) / 1000F <= 0.0F)
            {
                DateUtils.showProgress(verifyotpactivity, verifyotpactivity.getString(R.string.sending_otp));
                AppDataManager appDatamanager = AppDataManager.getInstance();
                String phoneNo = verifyotpactivity.phoneNo;
                String username = verifyotpactivity.username;
                PickerContext callback = new PickerContext(verifyotpactivity, 18);
                // The resend request is queued asynchronously with the username and phone number,
                // and its response goes through ProfileCallback to a PickerContext with kind 18.
                appDatamanager.apiService.resendOtp(username, phoneNo).enqueue(new ProfileCallback(appDatamanager, callback, 0));
            }
            break;

        default:
            verifyotpactivity.verifyOtp();
            break;
        }
    }

    public final VerifyOtpActivity activity;
    public final int kind;

    public VerifyOtpClickListener(VerifyOtpActivity verifyotpactivity, int i)
    {
        kind = i;
        activity = verifyotpactivity;
    }
}
