/*
 * Answers many screens' network replies, picker results, downloads and list taps with one object,
 * and branches on kind to decide what target is. A success usually hides the shared progress and
 * updates the target's views. A failure ends in onError, which shows either a toast or an error
 * dialog depending on kind. Every branch casts target, so a kind must be paired with the screen
 * type listed for it, or the cast throws ClassCastException.
 */
package app.pickers;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fennevan.manovikas.R;
import com.fennevan.schoolgoa.Activities.AddHomeWorkActivity;
import com.fennevan.schoolgoa.Activities.ApplyLeaveActivity;
import com.fennevan.schoolgoa.Activities.BaseDocumentActivity;
import com.fennevan.schoolgoa.Activities.InputPhoneActivity;
import com.fennevan.schoolgoa.Activities.PhotoDetailActivity;
import com.fennevan.schoolgoa.Activities.ScheduleMeetingActivity;
import com.fennevan.schoolgoa.Activities.TimeTableActivity;
import com.fennevan.schoolgoa.Activities.VerifyOtpActivity;
import com.fennevan.schoolgoa.Datatypes.BaseApiResponse;
import com.fennevan.schoolgoa.Datatypes.ClassRoutineApiResponse;
import com.fennevan.schoolgoa.Utils.ActionClickListener;
import com.fennevan.schoolgoa.Utils.DataCallback;
import com.fennevan.schoolgoa.Utils.DownloadCallback;
import com.fennevan.schoolgoa.Utils.SimpleCallback;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenImage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import app.dashboard.ClassRoutineTabsFragment;
import app.dashboard.LeaveBalanceFragment;
import app.dialog.LeaveDetailDialogFragment;
import app.listeners.DialogDismissListener;
import app.listeners.RecyclerItemClickListener;
import app.tasks.TaskRunnable;
import helpers.DateUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shared callback; {@link #kind} says which request or picker it answers and so what
 * {@link #target} is. 9 images picked (AddHomeWorkActivity), 10 leave applied (ApplyLeaveActivity),
 * 11 document list (BaseDocumentActivity), 13 OTP sent (InputPhoneActivity), 15 photo downloaded
 * (PhotoDetailActivity), 16 meeting created (ScheduleMeetingActivity), 17 time table
 * (TimeTableActivity), 18 OTP resent (VerifyOtpActivity), 20 own leave balance
 * (LeaveBalanceFragment), 21 notice tapped (NoticeFragment), 24 a leave's balance
 * (LeaveDetailDialogFragment). The one-argument constructor, {@link #delegate}/{@link #get()} and
 * m.n_2 (an action menu's item listener holding its Toolbar in target) serve library code.
 */
public final class PickerContext implements DataCallback, SimpleCallback, DownloadCallback, Callback,
        RecyclerItemClickListener.OnItemClickListener, ImagePickerCallback, m.n_2 {
    /**
     * Picks the branch in every callback and is fixed at construction, so one instance answers one
     * kind of request.
     */
    public final int kind;
    /**
     * Cast to the screen or fragment type of kind in each callback; the one-argument constructor
     * leaves it null.
     */
    public Object target;
    /**
     * Set by the caller of the one-argument constructor; {@link #get()} hands it back.
     */
    public Object delegate;

    public PickerContext(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public PickerContext(int kind) {
        this.kind = kind;
    }

    public Object get() {
        return delegate;
    }

    /**
     * Kind 9: every picked image is added the way a picked PDF is.
     */
    @Override
    public void onImagesChosen(List<ChosenImage> images) {
        // Images are added one at a time, in the order the picker returns them; an empty list adds
        // nothing.
        AddHomeWorkActivity activity = (AddHomeWorkActivity) target;
        for (ChosenImage image : images) {
            AddHomeWorkActivity.addAttachment(activity, image);
        }
    }

    @Override
    public void onSuccess() {
        // Only kind 16 reacts to a success that carries no data; every other kind ignores it.
        switch (kind) {
            case 16: {
                ScheduleMeetingActivity activity = (ScheduleMeetingActivity) target;
                DateUtils.hideProgress();
                // Closing the message closes the form.
                DateUtils.showDialog(activity, activity.getString(R.string.saved_successfully), R.string.success, R.string.ok, null, -1, null, new DialogDismissListener(activity, 4));
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onSuccess(Object data) {
        // Dispatches a reply that carries data; a kind with no case here ignores it.
        switch (kind) {
            case 11: {
                BaseDocumentActivity activity = (BaseDocumentActivity) target;
                DateUtils.hideProgress();
                // Clearing before addAll replaces the whole list, so a repeat load never
                // duplicates rows; data must be a Collection or the cast throws.
                activity.documents.clear();
                activity.documents.addAll((Collection) data);
                // Runs after the list is refilled, so the empty view follows the new size.
                activity.updateEmptyState();
                break;
            }
            case 13: {
                InputPhoneActivity activity = (InputPhoneActivity) target;
                DateUtils.hideProgress();
                Intent intent = new Intent(activity, VerifyOtpActivity.class);
                // The username and phone are read from the inputs when the reply arrives and
                // trimmed, so surrounding spaces never reach the verify screen.
                intent.putExtra("KEY_USERNAME", activity.usernameInput.getText().toString().trim());
                intent.putExtra("KEY_PHONE_NO", activity.phoneInput.getText().toString().trim());
                // The intent goes to TaskRunnable kind 6 through runOnUiThread, which runs it at
                // once on the main thread or posts it there from any other thread.
                activity.runOnUiThread(new TaskRunnable(this, intent, 6));
                break;
            }
            case 17: {
                TimeTableActivity activity = (TimeTableActivity) target;
                ArrayList days = ((ClassRoutineApiResponse) data).getData();
                // A null or empty day list counts as a failure, and onError's default branch then
                // hides the progress and shows the not-found message, so this branch hides it
                // itself only on success.
                if (days == null || days.isEmpty()) {
                    onError(activity.getString(R.string.data_not_found));
                    return;
                }
                DateUtils.hideProgress();
                // One tab per day of the week.
                activity.getSupportFragmentManager().beginTransaction()
                        .replace(R.id.ll_data_att, new ClassRoutineTabsFragment(days))
                        .commitAllowingStateLoss();
                break;
            }
            case 18: {
                VerifyOtpActivity activity = (VerifyOtpActivity) target;
                DateUtils.hideProgress();
                String text = ((BaseApiResponse) data).getMessage();
                Toast.makeText(activity, TextUtils.isEmpty(text) ? activity.getString(R.string.success) : text, Toast.LENGTH_SHORT).show();
                // The next resend waits the full 30 s again.
                activity.resendAvailableAt = System.currentTimeMillis() + 30 * 1000;
                activity.updateResendText();
                break;
            }
            case 20: {
                LeaveBalanceFragment fragment = (LeaveBalanceFragment) target;
                // A detached fragment, or one whose container is gone, gets no update at all, not
                // even setLoading(false), since there is nothing left to draw into.
                if (fragment.getActivity() == null || fragment.balanceContainer == null) {
                    return;
                }
                fragment.setLoading(false);
                fragment.balanceContainer.removeAllViews();
                // One row per leave type, in name order: the type, then the days left.
                for (Map.Entry entry : new TreeMap<Object, Object>((HashMap) data).entrySet()) {
                    LinearLayout row = new LinearLayout(fragment.getActivity());
                    TextView name = new TextView(fragment.getActivity());
                    name.setText(String.valueOf(entry.getKey()));
                    // Width 0 with weight 1 gives the name all the room the days count leaves,
                    // which pushes the count to the end of the row.
                    row.addView(name, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
                    TextView days = new TextView(fragment.getActivity());
                    days.setText(String.valueOf(entry.getValue()));
                    row.addView(days);
                    fragment.balanceContainer.addView(row);
                }
                break;
            }
            case 24: {
                LeaveDetailDialogFragment fragment = (LeaveDetailDialogFragment) target;
                // A dialog whose fragment has lost its activity is left alone, since its views may
                // be gone.
                if (fragment.getActivity() == null) {
                    return;
                }
                fragment.pbBalance.setVisibility(View.GONE);
                // The balance map is keyed by leave type name.
                Object balance = ((HashMap) data).get(fragment.leave.getLeaveTypeName());
                // A leave type absent from the map leaves the text blank instead of showing the
                // word null.
                fragment.tvBalance.setText(balance == null ? "" : String.valueOf(balance));
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onError(String message) {
        // Shows a failure: kinds with a case here use a toast, and all others close the progress
        // and show an error dialog.
        switch (kind) {
            case 9: {
                // Kind 9 leaves the progress as it is and only shows a toast.
                Activity activity = (Activity) target;
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                break;
            }
            case 20: {
                LeaveBalanceFragment fragment = (LeaveBalanceFragment) target;
                // Same guard as the success branch: a fragment without its activity gets no toast.
                if (fragment.getActivity() == null) {
                    return;
                }
                fragment.setLoading(false);
                Toast.makeText(fragment.getActivity(), message, Toast.LENGTH_SHORT).show();
                break;
            }
            case 24: {
                LeaveDetailDialogFragment fragment = (LeaveDetailDialogFragment) target;
                if (fragment.getActivity() == null) {
                    return;
                }
                fragment.pbBalance.setVisibility(View.GONE);
                Toast.makeText(fragment.getActivity(), message, Toast.LENGTH_SHORT).show();
                break;
            }
            default: {
                // 10, 11, 13, 16, 17, 18: the screen's progress gives way to the message.
                Activity activity = (Activity) target;
                DateUtils.hideProgress();
                DateUtils.showMessageDialog(activity, message, R.string.error, null);
                break;
            }
        }
    }

    @Override
    public void onDownloaded(String path) {
        // Kind 15: the downloaded photo is opened.
        PhotoDetailActivity activity = (PhotoDetailActivity) target;
        DateUtils.openFile(activity, path, activity.getString(R.string.open_file));
    }

    @Override
    public void onDownloadFailed(String message) {
        // Casts target to Activity, so this serves any kind whose target is an activity; the long
        // toast keeps the reason on screen longer.
        Toast.makeText((Activity) target, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Kind 10, the leave-apply reply. Success tells the user and closes the form on OK.
     */
    @Override
    public void onResponse(Call call, Response response) {
        ApplyLeaveActivity activity = (ApplyLeaveActivity) target;
        DateUtils.hideProgress();
        BaseApiResponse body = (BaseApiResponse) response.body();
        // Success needs three things: an HTTP 2xx code, a parsed body and a success flag equal to
        // TRUE. Boolean.TRUE.equals treats an absent flag as a failure instead of throwing.
        if (response.isSuccessful() && body != null && Boolean.TRUE.equals(body.getSuccess())) {
            DateUtils.showDialog(activity, activity.getString(R.string.saved_successfully), R.string.success, R.string.ok, new ActionClickListener(this, 2), -1, null, null);
        } else {
            // The server's own error text is shown when there is one; otherwise a generic message
            // is used. onError's default branch then shows it in a dialog.
            onError(body != null && body.getError() != null ? body.getError() : activity.getString(R.string.unable_to_fetch_data));
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Network and parsing failures take the same route as server errors, with the throwable's
        // message as the text.
        onError(t.getMessage());
    }

    /**
     * Kind 21: a tapped notice that was cut to four lines is shown whole.
     */
    @Override
    public void onItemClick(View view, int position) {
        TextView text = view.findViewById(R.id.tvNoticeTitle);
        View readMore = view.findViewById(R.id.tv_read_more);
        // Acts only while the read-more label is visible; the first tap hides it, so later taps
        // change nothing.
        if (text != null && readMore != null && readMore.getVisibility() == View.VISIBLE) {
            text.setMaxLines(40);
            readMore.setVisibility(View.GONE);
        }
    }
}
