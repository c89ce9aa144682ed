/*
 * Asks for a one-time code in a pin input and counts down on the resend label. onViewCreated sets
 * a deadline 120 seconds ahead and starts a Timer that runs a DelayedUiTask every 500 ms, while
 * updateResendText turns the time left into the label text. The timer is cancelled in
 * onDestroyView, and the detached flag set in onDetach makes later label updates return early.
 * Dismissing the dialog hides the soft keyboard.
 */
package app.dialog;

import app.callbacks.CallbackHub;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.goodiebag.pinview.Pinview;
import com.fennevan.manovikas.R;

import app.listeners.ClickAction;
import app.listeners.DelayedUiTask;

import java.util.Timer;

public final class OtpInputDialogFragment extends FloatingDialogFragment{
    public Pinview otpInput;

    /**
     * Wall-clock time in milliseconds, from System.currentTimeMillis, after which the plain resend
     * text is shown.
     */
    public long resendDeadline;
    public Timer timer;
    public boolean detached;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {

        return inflater.inflate(R.layout.pop_up_otp_input, container);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        // super.onCreate applies the no-title floating dialog style from FloatingDialogFragment.
        super.onCreate(savedInstanceState);
        setCancelable(true);
        if(getDialog() != null)
            getDialog().setCancelable(true);
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        detached = true;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        hideKeyboard(requireActivity());
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        String title = requireArguments().getString("KEY_DATA3");

        TextView tvTitle = view.findViewById(R.id.tv_title_puoi);
        otpInput = view.findViewById(R.id.et_otp_puoi);

        tvTitle.setText(title);

        tvResend = view.findViewById(R.id.tv_resend_avo);

        tvResend.setOnClickListener(new ClickAction(this, 13));

        otpInput.setPinViewEventListener(new CallbackHub(this, 28));

        long now = System.currentTimeMillis();
        // Both bounds are 120, so the deadline is now plus 120000 ms.
        resendDeadline = now+Math.min(120, 120)*1000;

        updateResendText();

        // Starts a repeating task at once, then every 500 ms, until the view is destroyed.
        timer = new Timer();
        timer.schedule(new DelayedUiTask(this, 1), 0, 500L);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        timer.cancel();
    }

    public final void updateResendText()
    {
        if(isDetached() || isRemoving() || detached)
            return;

        // Time left in seconds, rounded up for display: 119.3 shows 120 s and 0.2 shows 1 s, so
        // the count never reads 0 before the plain text appears.
        float secondsLeft = (resendDeadline - System.currentTimeMillis())/(float)1000;
        if(secondsLeft <= 0)
            tvResend.setText(getString(R.string.resend_otp));
        else
            tvResend.setText(getString(R.string.resend_otp_in_s, Math.round(Math.ceil(secondsLeft))+" s"));
    }

    public static void hideKeyboard(FragmentActivity activity) {
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // check if no view has focus:
        View currentFocusedView = activity.getCurrentFocus();
        if (currentFocusedView == null) {
            currentFocusedView = new View(activity);
        }
        // A fresh View stands in when nothing has focus, so getWindowToken is never called on
        // null.
        inputManager.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), 0);
    }

    public TextView tvResend;
}
