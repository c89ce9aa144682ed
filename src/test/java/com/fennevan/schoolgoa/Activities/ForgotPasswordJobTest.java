/*
 * Tests password recovery across three screens. InputPhoneActivity requests an OTP for a username
 * and phone, VerifyOtpActivity checks the code, and ResetPasswordActivity stores the new password
 * and hands over to LoginActivity. The main test feeds each screen the intent the previous one
 * recorded, and reads the OTP from the test server with lastOtp instead of a phone. It confirms
 * success by logging in through apiService with the new password. The other tests check that a
 * wrong code keeps the verify screen open, and that the resend countdown stops once the screen is
 * destroyed.
 */
package com.fennevan.schoolgoa.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.fennevan.manovikas.R;
import com.fennevan.schoolgoa.Utils.AppDataManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Forgot password: the OTP sent to the user's phone, checked, then the new password set and usable. */
public class ForgotPasswordJobTest extends DashboardTest {

    @Test
    public void userResetsThePasswordWithTheOtpSentToThePhone() throws Exception {
        // Both server-backed tests enter the school code first; the countdown test, which makes no
        // request, skips it.
        enterSchoolCode();
        InputPhoneActivity phone = Robolectric.buildActivity(InputPhoneActivity.class).setup().get();
        type(phone, R.id.et_username_aip, "parent1");
        type(phone, R.id.et_phone_no_aip, "9800000001");
        click(phone, R.id.tv_submit_aip);
        Intent verifyIntent = nextStarted(phone);
        assertEquals(VerifyOtpActivity.class.getName(), verifyIntent.getComponent().getClassName());
        // The phone screen finishes as it hands over, so it is no longer in the back stack under
        // verification.
        assertTrue(phone.isFinishing());

        VerifyOtpActivity verify = Robolectric.buildActivity(VerifyOtpActivity.class, verifyIntent).setup().get();
        // lastOtp gives the code the test server issued for parent1.
        type(verify, R.id.et_otp_avo, server.lastOtp("parent1"));
        click(verify, R.id.tv_submit_avo);
        Intent resetIntent = nextStarted(verify);
        assertEquals(ResetPasswordActivity.class.getName(), resetIntent.getComponent().getClassName());

        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class, resetIntent).setup().get();
        type(reset, R.id.et_new_pass_arp, "newsecret");
        type(reset, R.id.et_new_pass_confirm_arp, "newsecret");
        click(reset, R.id.tv_submit_arp);
        assertEquals(LoginActivity.class.getName(), nextStarted(reset).getComponent().getClassName());

        // A login with the new password returns parent1's user id "101", which shows the reset
        // reached the server.
        assertEquals("101", AppDataManager.getInstance().apiService.loginWithPassword("parent1", "newsecret").execute().body().getUserId());
    }

    @Test
    public void aWrongOtpIsRefusedAndTheScreenStays() throws Exception {
        enterSchoolCode();
        // The OTP is requested directly through the API, so the test can start on the verify
        // screen with the same two extras the phone screen passes.
        AppDataManager.getInstance().apiService.sendOtp("parent1", "9800000001").execute();
        Intent intent = new Intent().putExtra("KEY_USERNAME", "parent1").putExtra("KEY_PHONE_NO", "9800000001");
        VerifyOtpActivity verify = Robolectric.buildActivity(VerifyOtpActivity.class, intent).setup().get();
        // Picks a code that is sure to differ from the issued one: "1111" when the server issued
        // "0000", and "0000" otherwise.
        String wrong = "0000".equals(server.lastOtp("parent1")) ? "1111" : "0000";
        type(verify, R.id.et_otp_avo, wrong);
        click(verify, R.id.tv_submit_avo);
        // The server's refusal appears as the dialog message, and the screen stays open for
        // another try.
        assertEquals("Invalid or expired OTP", dialogMessage());
        assertFalse(verify.isFinishing());
    }

    @Test
    public void theResendCountdownStopsWithTheScreen() throws Exception {
        Intent intent = new Intent().putExtra("KEY_USERNAME", "parent1").putExtra("KEY_PHONE_NO", "9800000001");
        ActivityController<VerifyOtpActivity> verify = Robolectric.buildActivity(VerifyOtpActivity.class, intent).setup();
        // The activity goes through its full teardown before tvResend is overwritten with a marker
        // text.
        verify.pause().stop().destroy();
        verify.get().tvResend.setText("closed");
        // Sleeping past a second and then idling the main looper would run any countdown tick
        // still posted; the marker surviving shows that nothing wrote to tvResend after destroy.
        Thread.sleep(1100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("closed", verify.get().tvResend.getText().toString());
    }
}
