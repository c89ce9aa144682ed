/*
 * Shows one leave request from the arguments and offers the actions allowed for it. onViewCreated
 * fills the fields and sets the tap handlers for the reason texts and buttons through
 * LeaveDetailClickListener. It also starts a balance request when the record carries no balance.
 * Those handlers confirm through DialogClickListener, which calls submitLeaveStatus to send the
 * new status, and the sending flag lets only the first call through. On dismiss the target
 * fragment is told as well, when it is a DialogInterface.OnDismissListener.
 */
package app.dialog;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.fennevan.manovikas.R;
import com.fennevan.schoolgoa.Datatypes.LeaveData;
import com.fennevan.schoolgoa.Utils.AppDataManager;
import com.fennevan.schoolgoa.Utils.ProfileCallback;

import app.callbacks2.MultiCallback;
import app.pickers.PickerContext;
import androidx.core.text.HtmlCompat;
import helpers.DateUtils;

public class LeaveDetailDialogFragment extends DialogFragment {

    /**
     * Record shown by this dialog, read from the KEY_DATA argument; the click handlers read its
     * reasons and submitLeaveStatus reads its id.
     */
    public LeaveData leave;

    /**
     * Kept as fields so they stay reachable after onViewCreated returns, when the balance request
     * started there completes.
     */
    public TextView tvBalance;
    public View pbBalance;

    /**
     * Set true by the first submitLeaveStatus call so that later calls return without sending.
     */
    public boolean sending = false;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {

        return inflater.inflate(R.layout.popup_leave_detail, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        leave = (LeaveData) getArguments().getSerializable("KEY_DATA");
        // KEY_TYPE picks the actions: 2 shows Approve and Reject, 1 shows Withdraw for a pending
        // leave, and any other value leaves only the cancel button.
        int type = getArguments().getInt("KEY_TYPE");

        // Hidden before the null check so the section stays hidden by default; it is shown again
        // below only for a non-empty rejection reason.
        view.findViewById(R.id.lyt_reject_reason_pld).setVisibility(View.GONE);

        if(leave == null)
        {
            dismiss();
            return;
        }

        ((TextView) view.findViewById(R.id.tv_name_pld)).setText(leave.getFullName());
        ((TextView) view.findViewById(R.id.tv_type_pld)).setText(leave.getLeaveType());
        ((TextView) view.findViewById(R.id.tv_start_date_pld)).setText(leave.getFormattedStartDate());
        ((TextView) view.findViewById(R.id.tv_end_date_pld)).setText(leave.getFormattedEndDate());
        ((TextView) view.findViewById(R.id.tv_days_pld)).setText(getString(leave.getNumDays() > 1 ? R.string.s_days : R.string.s_day, leave.getNumDays()));

        TextView tvReason = view.findViewById(R.id.tv_reason_pld);
        // isReason true forces the collapsed one-line form with the more link, whatever the
        // current line limit.
        toggleExpandedText(tvReason, leave.getReason(), true);
        tvReason.setOnClickListener(new LeaveDetailClickListener(this, 0));

        tvBalance = view.findViewById(R.id.tv_balance_pld);
        pbBalance = view.findViewById(R.id.pb_balance_pld);

        if (leave.getRejectReason() != null && !leave.getRejectReason().isEmpty()) {
            view.findViewById(R.id.lyt_reject_reason_pld).setVisibility(View.VISIBLE);
            TextView rr = view.findViewById(R.id.tv_reject_reason_pld);
            toggleExpandedText(rr, leave.getRejectReason(), true);
            rr.setOnClickListener(new LeaveDetailClickListener(this, 1));
        }

        view.findViewById(R.id.lyt_half_day_duration_pld).setVisibility(leave.isHalfDay() ? View.VISIBLE : View.GONE);
        // Any dayOptions value other than forenoon shows the second half.
        if(leave.isHalfDay())
            ((TextView) view.findViewById(R.id.tv_hd_duration_pld)).setText(leave.getDayOptions().equals("forenoon") ? R.string.first_half : R.string.second_half);


        TextView tvAccept = view.findViewById(R.id.btn_approve_pld);
        TextView tvReject = view.findViewById(R.id.btn_reject_pld);
        TextView tvCancel = view.findViewById(R.id.btn_cancel_pld);

        tvAccept.setVisibility(View.GONE);
        tvReject.setVisibility(View.GONE);

        tvCancel.setOnClickListener(new LeaveDetailClickListener(this, 2));

        if(type == 2) // to approve
        {
            tvAccept.setVisibility(View.VISIBLE);
            tvReject.setVisibility(View.VISIBLE);

            tvAccept.setOnClickListener(new LeaveDetailClickListener(this, 3));
            tvReject.setOnClickListener(new LeaveDetailClickListener(this, 4));
        }
        else if(type == 1 && "pending".equalsIgnoreCase(leave.getStatus()))
        {
            tvReject.setVisibility(View.VISIBLE);
            tvReject.setText(R.string.withdraw);

            // Kind 5 reaches the default branch of LeaveDetailClickListener, which confirms
            // withdrawal and then submits the status cancelled.
            tvReject.setOnClickListener(new LeaveDetailClickListener(this, 5));
        }

        // Without a stored balance the progress view stays visible while the balance is fetched by
        // user id; otherwise the stored text is shown at once.
        if(!leave.hasBalance())
        {
            pbBalance.setVisibility(View.VISIBLE);
            AppDataManager appDataManager = AppDataManager.getInstance();
            String userId = leave.getUserId();
            PickerContext balanceCallback = new PickerContext(this, 24);
            appDataManager.apiService.getLeaveBalance(userId).enqueue(new ProfileCallback(appDataManager, balanceCallback, 1));
        }
        else {
            pbBalance.setVisibility(View.GONE);
            tvBalance.setText(leave.getBalance());
        }
    }

    /**
     * Expands only when the view shows one line and isReason is false, appending a bold underlined
     * less link and lifting the line limit; every other call collapses to one line with a more
     * link. The middle ellipsis keeps both the start of the text and the trailing more link in
     * view.
     */
    public static void toggleExpandedText(TextView v, String text, boolean isReason)
    {
        if(v.getMaxLines() == 1 && !isReason)
        {
            // HtmlCompat is used on N and above, and the framework Html.fromHtml below N.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                v.setText(HtmlCompat.fromHtml(text + "  <b>...<u>less</u></b>", HtmlCompat.FROM_HTML_MODE_LEGACY));
            else
                v.setText(Html.fromHtml(text + "  <b>...<u>less</u></b>"));
            v.setMaxLines(Integer.MAX_VALUE);
        }
        else
        {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                v.setText(HtmlCompat.fromHtml(text + "  <b>...<u>more</u></b>", HtmlCompat.FROM_HTML_MODE_LEGACY));
            else
                v.setText(Html.fromHtml(text + "  <b>...<u>more</u></b>"));
            v.setMaxLines(1);
            v.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        }
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        if(getDialog() != null && getDialog().getWindow() != null){
            getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        Fragment fragment = getTargetFragment();

        if (fragment instanceof DialogInterface.OnDismissListener) {
            ((DialogInterface.OnDismissListener) fragment).onDismiss(dialog);
        }
    }

    public static void submitLeaveStatus(LeaveDetailDialogFragment c, String status, String msg)
    {
        // A second tap while a request is in flight returns here, so only one update is sent.
        if(c.sending)
            return;

        c.sending = true;
        DateUtils.showProgress(c.getActivity(), c.getString(R.string.updating_));

        AppDataManager.getInstance().apiService.updateLeaveStatus(c.leave.getId(), status, msg).enqueue(new MultiCallback(c, 25));
    }
}
