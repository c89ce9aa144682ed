/*
 * Routes callbacks from many Android, Retrofit, Firebase and support-library listener interfaces
 * into one class, so a single instance can be registered wherever its role needs. Each instance
 * holds a kind code and one target object. Most callbacks cast target to the type their role
 * expects, and methods shared by several roles switch on kind to choose a branch. The caller must
 * pair a constructor, kind and target that fit the callbacks the instance will later receive;
 * otherwise the first callback fails with a ClassCastException. No callback changes kind, and only
 * publish and buildNotification write into the target's own state.
 */
package app.callbacks2;

import android.app.Activity;
import android.app.Notification;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import m.ActionMenuView;
import m.Toolbar;
import androidx.fragment.app.u0_2;

import app.callbacks.WebViewProviderFactory;
import app.dashboard.LeavesListFragment;
import app.dialog.LeaveDetailDialogFragment;
import app.dialog.OtpInputDialogFragment;
import helpers.DateUtils;
import helpers.StaticHelpers;
import app.listadapters.MultiTypeListAdapter;
import app.pickers.PickerContext;
import app.tasks.TaskRunnable;

import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.fennevan.manovikas.R;
import com.fennevan.schoolgoa.Activities.AssignmentActivity;
import com.fennevan.schoolgoa.Activities.EventsActivity;
import com.fennevan.schoolgoa.Activities.HolidaysActivity;
import com.fennevan.schoolgoa.Activities.HomeworkActivity;
import com.fennevan.schoolgoa.Activities.LoginActivity;
import com.fennevan.schoolgoa.Activities.MainActivity;
import com.fennevan.schoolgoa.Activities.NoticeActivity;
import com.fennevan.schoolgoa.Activities.ResetPasswordActivity;
import com.fennevan.schoolgoa.Activities.SchoolDetailsActivity;
import com.fennevan.schoolgoa.Datatypes.Assignment;
import com.fennevan.schoolgoa.Datatypes.BaseApiResponse;
import com.fennevan.schoolgoa.Datatypes.FileDownload;
import com.fennevan.schoolgoa.Datatypes.Login;
import com.fennevan.schoolgoa.Datatypes.School;
import com.fennevan.schoolgoa.Datatypes.WebhookVehicleData;
import com.fennevan.schoolgoa.Activities.AddHomeWorkActivity;
import com.fennevan.schoolgoa.Activities.TrackVehicleActivity;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.kbeanie.multipicker.api.callbacks.FilePickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenFile;
import app.listeners.VehicleRouteHelper;
import java.util.List;
import com.fennevan.schoolgoa.Utils.AppConstants;
import com.fennevan.schoolgoa.Utils.AppDataManager;
import com.fennevan.schoolgoa.Utils.DataCallback;
import com.fennevan.schoolgoa.Utils.DownloadCallback;
import com.fennevan.schoolgoa.Utils.SimpleCallback;

import f.p0_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

import m.m1_2;
import m.q3_2;

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shared callback; {@link #kind} selects which behaviour an instance takes on.
 */
public final class MultiCallback
        implements a2.l_2, OnSuccessListener, OnFailureListener, OnCanceledListener, m1_2, q3_2, Callback,
        SimpleCallback, DataCallback, DownloadCallback, l9.d_2, i9.v_2, k0.a_2, l.k_2,
        FilePickerCallback, ValueEventListener, WebViewProviderFactory {
    /**
     * Chooses the branch taken in each switch. A value not named in a switch falls to its default
     * branch, so a kind is only valid for the callbacks whose default or named branch casts target
     * to the right type.
     */
    public final int kind;

    /**
     * The single object every branch works on, typed per kind: an activity, fragment, latch,
     * content provider client, menu view and so on. It is public and not final, so it can be
     * replaced after construction.
     */
    public Object target;

    /**
     * General form: the caller supplies both the kind and a target that matches it.
     */
    public MultiCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 29, used with buildNotification. The target is built from the application context
     * rather than the given context, with "download_channel" as its second argument.
     */
    public MultiCallback(Context context) {
        kind = 29;
        this.target = new c0.r_2(
                context.getApplicationContext(), "download_channel");
    }

    /**
     * Kind 24, used with c and close. acquireUnstableContentProviderClient returns null when no
     * provider matches the uri, which is why c and close both check for null.
     */
    public MultiCallback(Context context, Uri uri) {
        kind = 24;
        this.target = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    /**
     * Kind 4 needs a latch with a count of one, since onCanceled, onFailure(Exception) and onSuccess count
     * it down. Only the first of these releases waiters, and later countDown calls are no-ops.
     * Every other kind starts with an empty list.
     */
    public MultiCallback(int kind) {
        this.kind = kind;
        switch (kind) {
            case 4:
                this.target = new CountDownLatch(1);
                break;
            default:
                this.target = new ArrayList<>();
                break;
        }
    }

    /**
     * Sets only kind. target stays null and flag is ignored, so any callback that casts target
     * needs it assigned first through the public field.
     */
    public MultiCallback(int kind, boolean flag) {
        this.kind = kind;
    }

    /**
     * Reads p1 as a q9.r_2, gets j(requestHandle) from the target and hands both to apply's own a
     * method, returning whatever that returns.
     */
    @Override
    public Object a(i9.f_2 requestHandle, Object p1, Object apply) {
        final q9.r_2 node = (q9.r_2) p1;
        return ((i9.a_2) apply).a(((i9.f_2) target).j(requestHandle), node);
    }

    /**
     * Releases whoever waits on the kind-4 latch. The cast does not check kind, so any other
     * target throws here.
     */
    @Override
    public void onCanceled() {
        ((CountDownLatch) this.target).countDown();
    }

    /**
     * A failure releases the latch exactly as success and cancel do. Nothing records which of the
     * three happened.
     */
    @Override
    public void onFailure(Exception e) {
        ((CountDownLatch) this.target).countDown();
    }

    /**
     * Kind 27 treats target as a menu view and offers the item first to the Toolbar reached
     * through its B listener, then to the Toolbar's J callback. It returns true only when one of
     * them handles the item; a null listener, or neither handling it, gives false.
     */
    @Override
    public boolean r(l.m_2 menu, MenuItem item) {
        switch (kind) {
            case 27: {
                m.n_2 listener = ((ActionMenuView) this.target).B;
                boolean menu4 = false;
                if (listener != null) {
                    // The B listener must be a PickerContext whose target is the Toolbar, or this
                    // cast fails.
                    final Toolbar apply = (Toolbar) ((PickerContext) listener).target;
                    boolean item3;
                    if (apply.H.a(item)) {
                        item3 = true;
                    } else {
                        q3_2 menuCallback = apply.J;
                        // J must itself be a MultiCallback whose target is a p0_2. A null J counts
                        // as not handled.
                        item3 = menuCallback != null
                                ? ((p0_2) ((MultiCallback) menuCallback).target).f.onMenuItemSelected(0, item)
                                : false;
                    }
                    if (item3) {
                        menu4 = true;
                    }
                }
                return menu4;
            }
            default:
                return false;
        }
    }

    /**
     * The result value is never read. Kind 4 only counts down its latch; every other kind runs the
     * password-reset success path.
     */
    @Override
    public void onSuccess(Object apply) {
        switch (kind) {
            case 4:
                ((CountDownLatch) this.target).countDown();
                return;
            default: {
                // Shows the long toast and hides progress before leaving, so the spinner is gone
                // whatever the TaskRunnable does next.
                Activity activity = (ResetPasswordActivity) this.target;
                Toast.makeText(activity, R.string.password_set_successfully_please_login, Toast.LENGTH_LONG).show();
                DateUtils.hideProgress();
                Intent intent = new Intent(activity, LoginActivity.class);
                // The move to login is handed to TaskRunnable kind 8 together with the intent.
                // runOnUiThread runs it at once when already on the UI thread and posts it
                // otherwise.
                activity.runOnUiThread(new TaskRunnable(this, intent, 8));
                return;
            }
        }
    }

    /**
     * Target is a list adapter whose context must be a HomeworkActivity. The downloaded path is
     * opened with a chooser title from open_s and the current homework title in lower case.
     */
    @Override
    public void onDownloaded(String path) {
        HomeworkActivity activity = (HomeworkActivity) ((MultiTypeListAdapter) this.target).context;
        DateUtils.openFile(activity, path, activity.getString(R.string.open_s,
                AppDataManager.getInstance().getHomeworkTitle().toLowerCase()));
    }

    @Override
    public void onDownloadFailed(String s) { }

    /**
     * Fills the kind-29 target with the arguments and returns the Notification it builds. Every
     * call rewrites the same target, so these fields replace those left by the previous call.
     */
    public Notification buildNotification(
            Context context, int icon, String text, int titleResId, int progressMax,
            int progress, boolean indeterminate, boolean ongoing,
            boolean onlyAlertOnce) {
        final c0.r_2 target1 = (c0.r_2) this.target;

        target1.x.icon = icon;

        c0.p apply = null;
        // A titleResId of 0 means no title. Android resource ids are never 0, and getString(0)
        // would throw.
        target1.e = c0.r_2.b(titleResId == 0 ? null : context.getResources().getString(titleResId));

        target1.g = null;

        // With text null, apply stays null and f is called with null. Otherwise a fresh c0.p
        // carries the text.
        if (text != null) {
            apply = new c0.p(0);
            apply.f = c0.r_2.b(text);
        }

        target1.f(apply);

        target1.m = progressMax;
        target1.n = progress;
        target1.o = indeterminate;

        // FLAG_ONGOING_EVENT is set or cleared according to ongoing, so one target can produce
        // both ongoing and dismissable notifications.
        target1.d(Notification.FLAG_ONGOING_EVENT, ongoing);

        target1.k = onlyAlertOnce;

        // The extra m5.h_2.a step runs only on SDK 31 and above.
        if (Util.SDK_INT >= 31) {
            m5.h_2.a(target1);
        }

        return target1.a();
    }

    /**
     * Clamps m − l − n at zero. For example, m = 500, l = 100 and n = 450 give −50, so the result
     * is 0.
     */
    public int getExpandedOffset() {
        SideSheetBehavior behavior = (SideSheetBehavior) this.target;
        return Math.max(0, behavior.m - behavior.l - behavior.n);
    }

    /**
     * Kind 11 reloads events only while its activity is alive. Every other kind reloads holidays
     * without that check.
     */
    @Override
    public void onSuccess() {
        switch (kind) {
            case 11: {
                EventsActivity activity = (EventsActivity) this.target;
                // Skips populating views of an activity that is finishing or already destroyed.
                if (!activity.isDestroyed() && !activity.isFinishing()) {
                    EventsActivity.populateEvents(activity);
                }
                return;
            }
            default: {
                HolidaysActivity activity = (HolidaysActivity) this.target;
                activity.loadHolidays();
                return;
            }
        }
    }

    /**
     * Only kind 9 shows the message text itself; kinds 11 and 12 and the default show a generic
     * error. Only the default hides progress first, and it passes false where the others pass
     * true.
     */
    @Override
    public void onError(String message) {
        switch (kind) {
            case 9: {
                Toast.makeText((AddHomeWorkActivity) this.target, message, Toast.LENGTH_SHORT).show();
                return;
            }
            case 11: {
                DateUtils.showError((EventsActivity) this.target, true);
                return;
            }
            case 12: {
                DateUtils.showError((HolidaysActivity) this.target, true);
                return;
            }
            default: {
                DateUtils.hideProgress();
                DateUtils.showError((ResetPasswordActivity) this.target, false);
                return;
            }
        }
    }

    /**
     * Stores value in holder.a before calling b on each waiting entry, so those calls run after a
     * is set. The list is then cleared and holder.b nulled, so each entry is called once per
     * publish.
     */
    public void publish(n9.g value) {
        u6.f_2 holder = (u6.f_2) this.target;
        holder.a = value;

        Iterator it = holder.c.iterator();
        while (it.hasNext()) {
            ((j6.h_2) it.next()).b();
        }
        holder.c.clear();
        holder.b = null;
    }

    /**
     * Kind 27 only forwards to the menu view's w listener when it is set. The default treats
     * target as a Toolbar and does two things: it lets each registered provider see the menu
     * unless toolbar.a.u reports h() true, and it forwards to P.
     */
    @Override
    public void h(l.m_2 menu) {
        switch (kind) {
            case 27: {
                l.k_2 listener = ((ActionMenuView) this.target).w;
                if (listener != null) {
                    listener.h(menu);
                }
                return;
            }
            default: {
                Toolbar toolbar = (Toolbar) this.target;
                m.k_2 popup = toolbar.a.u;
                if (popup == null || !popup.h()) {
                    // Iterating a CopyOnWriteArrayList walks a snapshot, so providers added or
                    // removed during the loop do not break it.
                    for (n0.r_2 provider : (CopyOnWriteArrayList<n0.r_2>) toolbar.H.b) {
                        ((u0_2) provider).a.s(menu);
                    }
                }

                a2.i_2 callback = toolbar.P;
                if (callback != null) {
                    callback.h(menu);
                }
                return;
            }
        }
    }

    /**
     * Logs, stores the new token in r, and acts only when a() is true, which the checkState
     * message ties to being connected. A non-null token calls i(false). A null token sends
     * "unappcheck" with an empty map.
     */
    @Override
    public void b(String appCheckToken) {
        d8.j_2 j = (d8.j_2) this.target;
        ((p0.g) j.j).h("App check token changed, triggering app check token refresh", null);
        g9.n_2 stopListening = (g9.n_2) j.d;
        stopListening.x.h("App check token refreshed.", null);
        stopListening.r = appCheckToken;

        if (stopListening.a()) {
            if (appCheckToken != null) {
                stopListening.i(false);
                return;
            }
            // Both checks hold on this path: a() was just true, and r was set to the null token
            // two lines above before the branch.
            StaticHelpers.checkState(stopListening.a(), "Must be connected to send unauth.");
            StaticHelpers.checkState(stopListening.r == null, "App check token must not be set.");
            stopListening.m("unappcheck", false, Collections.EMPTY_MAP, null);
        }
    }

    /**
     * Looks up rows with the fixed selection "query = ?", filled from selectionArgs, and no sort
     * order. A missing client or a RemoteException from the provider gives null instead of a
     * cursor; the exception is logged under "FontsProvider".
     */
    @Override
    public Cursor c(Uri uri, String[] projection, String[] selectionArgs) {
        ContentProviderClient client = (ContentProviderClient) this.target;
        if (client == null) {
            return null;
        }
        try {
            return client.query(uri, projection, "query = ?", selectionArgs, null, null);
        } catch (RemoteException e) {
            Log.w("FontsProvider", "Unable to query the content provider", e);
            return null;
        }
    }

    /**
     * Releases the kind-24 client if there is one. ContentProviderClient implements AutoCloseable
     * from API 24, so close is tried first and release is the fallback. Anything thrown is
     * rethrown unchanged through sneakyThrow.
     */
    @Override
    public void close() {
        try {
            ContentProviderClient client = (ContentProviderClient) this.target;
            if (client != null) {
                if (client instanceof AutoCloseable) {
                    ((AutoCloseable) client).close();
                    return;
                }
                if (client instanceof ExecutorService) {
                    com.bumptech.glide.load.engine.executor.a_2.y((ExecutorService) client);
                    return;
                }
                client.release();
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns. Writing throw before it lets the compiler treat the catch
            // block as ending here.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Asks the wrapped factory for the WebView's provider, then adapts the returned object to
     * WebViewProviderBoundaryInterface through BoundaryInterfaceReflectionUtil.
     */
    @Override
    public WebViewProviderBoundaryInterface createWebView(WebView webview) {
        final WebViewProviderBoundaryInterface boundaryInterface =
                BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebViewProviderBoundaryInterface.class,
                        ((WebViewProviderFactoryBoundaryInterface) this.target).createWebView(webview));

        return boundaryInterface;
    }

    /**
     * Passes the wrapped factory's feature list through unchanged.
     */
    @Override
    public String[] getSupportedFeatures() {
        return ((WebViewProviderFactoryBoundaryInterface) this.target).getSupportedFeatures();
    }

    /**
     * Retrofit calls this when no HTTP response arrived, for example on network errors. Each kind
     * resets its own screen. Kind 16 and kind 22 do not hide the global progress, while the others
     * do.
     */
    @Override
    public void onFailure(Call call, Throwable t) {
        switch (kind) {
            case 10: {
                DateUtils.hideProgress();
                DateUtils.showError((AssignmentActivity) this.target, true);
                return;
            }
            case 13: {
                // Kind 13 is the only branch that reports the failure to Crashlytics before
                // showing the error.
                FirebaseCrashlytics.getInstance().recordException(t);
                DateUtils.hideProgress();
                LoginActivity login = (LoginActivity) this.target;
                DateUtils.showError(login, false);
                androidx.fragment.app.Fragment dialog = login.getSupportFragmentManager().findFragmentByTag("dialog");
                // A visible fragment tagged "dialog" is assumed to be the OTP dialog. Its input is
                // cleared so the next attempt starts empty.
                if (dialog != null && dialog.isVisible()) {
                    ((OtpInputDialogFragment) dialog).otpInput.setValue("");
                }
                return;
            }
            case 14: {
                DateUtils.hideProgress();
                DateUtils.showError((NoticeActivity) this.target, true);
                return;
            }
            case 16: {
                DateUtils.showError((SchoolDetailsActivity) this.target, true);
                return;
            }
            case 22: {
                LeavesListFragment leaves = (LeavesListFragment) this.target;

                // A fragment being detached or removed gets no UI update, so setLoading(false) is
                // skipped as well.
                if (!leaves.isDetached() && !leaves.isRemoving()) {
                    leaves.setLoading(false);
                    DateUtils.showError(leaves.getActivity(), true);
                }
                return;
            }
            default: {
                DateUtils.hideProgress();
                final LeaveDetailDialogFragment leaveDetail = (LeaveDetailDialogFragment) this.target;
                // sending is cleared before the attachment check, so it resets even when no toast
                // can be shown.
                leaveDetail.sending = false;

                if (!leaveDetail.isDetached() && !leaveDetail.isRemoving()) {
                    Activity at = leaveDetail.getActivity();
                    String msg = leaveDetail.getString(R.string.some_error_occured_performing_this_operation_s,
                            leaveDetail.getString(R.string.try_again));
                    Toast.makeText(at, msg, Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }

    /**
     * Retrofit calls this for every HTTP response, including error codes. For those, body() is
     * null, so the kinds that test only body() != null also skip failed statuses. Kinds 22 and the
     * default test isSuccessful explicitly.
     */
    @Override
    public void onResponse(Call call, Response response) {
        switch (kind) {
            case 10: {
                DateUtils.hideProgress();
                if (response.body() != null) {
                    // The assignment list is replaced, not appended to, so assignments left out of
                    // this response disappear.
                    AppDataManager.getInstance().setAssignments(new ArrayList<>());
                    int size = ((ArrayList) response.body()).size();
                    for (int count2 = 0; count2 < size; count2++) {
                        Assignment assignment = (Assignment) ((ArrayList) response.body()).get(count2);
                        // Status "0" excludes an assignment. For example, a response of three
                        // items with statuses "1", "0" and "2" keeps two.
                        if (!assignment.getStatus().equals("0")) {
                            AppDataManager.getInstance().getAssignments().add(assignment);
                            // Drop a cached download whose file no longer matches the assignment
                            if (!AppDataManager.getInstance().getAssignmentMap().isEmpty()
                                    && AppDataManager.getInstance().getAssignmentMap()
                                    .containsKey(assignment.getId())
                                    && !((FileDownload) AppDataManager.getInstance().getAssignmentMap()
                                    .get(assignment.getId())).getUrl()
                                    .equals(assignment.getFilePath())) {
                                // Example: a cached download for id 7 with url A, while the
                                // assignment now has file path B, is removed so the stale file is
                                // not offered.
                                AppDataManager.getInstance().getAssignmentMap().remove(assignment.getId());
                            }
                        }
                    }
                    // The screen refreshes only when a body arrived; with a null body the previous
                    // list stays on screen.
                    AssignmentActivity activity1 = (AssignmentActivity) this.target;
                    activity1.refreshAssignments();
                }
                return;
            }
            case 13: {
                DateUtils.hideProgress();

                LoginActivity activity2 = (LoginActivity) this.target;

                androidx.fragment.app.Fragment b1 = activity2.getSupportFragmentManager().findFragmentByTag("dialog");
                // The OTP input is cleared on every response, before the result is examined.
                if (b1 != null && b1.isVisible()) {
                    ((OtpInputDialogFragment) b1).otpInput.setValue("");
                }

                if (response.body() != null) {
                    Login body0 = (Login) response.body();
                    // An empty token means login failed. The server's message is shown, or the
                    // default wrong-credentials text when the message is empty.
                    if (!TextUtils.isEmpty(body0.getToken())) {
                        // Role "parent" in any case is accepted whatever its category. Any other
                        // role is accepted only if its category is in AppConstants.defaultList;
                        // the rest get the failure toast.
                        if (!body0.getRole().equalsIgnoreCase("parent")
                                && !AppConstants.defaultList.contains(body0.getRoleCategory())) {
                            Toast.makeText(activity2.getApplicationContext(),
                                    TextUtils.isEmpty(body0.getMessage())
                                            ? activity2.getString(R.string.wrong_username_or_password)
                                            : body0.getMessage(),
                                    Toast.LENGTH_LONG).show();
                        } else {
                            androidx.fragment.app.Fragment b2 = activity2.getSupportFragmentManager().findFragmentByTag("dialog");
                            if (b2 != null && b2.isVisible()) {
                                ((androidx.fragment.app.DialogFragment) b2).dismiss();
                            }
                            // The login is saved before MainActivity starts. finish then drops the
                            // login screen from the back stack, so Back does not return to it.
                            AppDataManager.getInstance().saveLogin(body0);
                            Toast.makeText(activity2, R.string.login_successful, Toast.LENGTH_LONG).show();
                            activity2.startActivity(new Intent(activity2, MainActivity.class));
                            activity2.finish();
                        }
                    } else {
                        Toast.makeText(activity2.getApplicationContext(),
                                TextUtils.isEmpty(body0.getMessage())
                                        ? activity2.getString(R.string.wrong_username_or_password)
                                        : body0.getMessage(),
                                Toast.LENGTH_LONG).show();
                    }
                } else {
                    // A null body, which includes any HTTP error, is reported as wrong
                    // credentials.
                    Toast.makeText(activity2.getApplicationContext(),
                            activity2.getString(R.string.wrong_username_or_password), Toast.LENGTH_LONG).show();
                }
                return;
            }
            case 14: {
                DateUtils.hideProgress();

                if (response.body() != null) {
                    ArrayList list = (ArrayList) response.body();
                    // Notices are saved before the pager refreshes, so its pages read the new
                    // data.
                    AppDataManager.getInstance().saveNotices(list);
                    ((NoticeActivity) this.target).monthPagerAdapter.refreshPages();
                }
                return;
            }
            case 16: {
                SchoolDetailsActivity document = (SchoolDetailsActivity) this.target;
                if (response.body() != null) {
                    document.school = (School) response.body();
                    // The school is both kept on the activity and stored in AppDataManager before
                    // the views are bound.
                    AppDataManager.getInstance().setSchoolData(document.school);
                    document.bindSchoolDetails();
                }
                return;
            }
            case 22: {
                LeavesListFragment fragment = (LeavesListFragment) this.target;
                ArrayList leaves1 = fragment.leaves;

                // A detached or removing fragment ignores the response entirely, leaving its
                // loading state and list as they were.
                if (!fragment.isDetached() && !fragment.isRemoving()) {
                    fragment.setLoading(false);

                    // The same list the fragment holds is cleared and refilled before the adapter
                    // is notified. The empty text shows only when the adapter count is 0.
                    if (response.isSuccessful() && response.body() != null) {
                        leaves1.clear();
                        leaves1.addAll((Collection) response.body());
                        fragment.adapter.notifyDataSetChanged();
                        fragment.emptyText.setVisibility(fragment.adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
                    } else {
                        Toast.makeText(fragment.getActivity(),
                                R.string.error_fetching_data, Toast.LENGTH_SHORT).show();
                    }
                }
                return;
            }
            default: {
                final LeaveDetailDialogFragment sendLeaveRequest = (LeaveDetailDialogFragment) this.target;
                // As in onFailure, sending and progress are reset before the attachment check.
                sendLeaveRequest.sending = false;
                DateUtils.hideProgress();

                if (!sendLeaveRequest.isDetached() && !sendLeaveRequest.isRemoving()) {
                    if (response.isSuccessful() && response.body() != null) {
                        // A successful response can still carry an error text. Only an empty error
                        // counts as saved and dismisses the dialog; otherwise that text is shown
                        // and the dialog stays open.
                        if (TextUtils.isEmpty(((BaseApiResponse) response.body()).getError())) {
                            Toast.makeText(sendLeaveRequest.getActivity(),
                                    R.string.saved_successfully, Toast.LENGTH_SHORT).show();
                            sendLeaveRequest.dismiss();
                        } else {
                            Toast.makeText(sendLeaveRequest.getActivity(),
                                    ((BaseApiResponse) response.body()).getError(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(sendLeaveRequest.getActivity(),
                                sendLeaveRequest.getString(R.string.some_error_occured_performing_this_operation_s,
                                        sendLeaveRequest.getString(R.string.try_again)),
                                Toast.LENGTH_SHORT).show();
                    }
                }
                return;
            }
        }
    }

    // Rethrows any throwable unchanged, including checked ones
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so thrown leaves as is. T is inferred as an
        // unchecked type at the call site, so no throws clause is needed there.
        throw (T) thrown;
    }

    /**
     * Kind 9: the PDF picked for a homework is attached the way a picked image is.
     */
    @Override
    public void onFilesChosen(List<ChosenFile> files) {
        AddHomeWorkActivity activity = (AddHomeWorkActivity) this.target;
        // Files are attached one at a time in the order the picker gave; an empty list attaches
        // nothing.
        for (ChosenFile file : files) {
            AddHomeWorkActivity.addAttachment(activity, file);
        }
    }

    /**
     * Kind 17: the bus's position at "vehicle/<number>". A new position joins that vehicle's route;
     * for the selected student's vehicle the marker moves to it (the first one places the marker).
     */
    @Override
    public void onDataChange(DataSnapshot snapshot) {
        TrackVehicleActivity activity = (TrackVehicleActivity) this.target;
        WebhookVehicleData data = snapshot.getValue(WebhookVehicleData.class);
        // Updates without coordinates, or arriving while the activity finishes, are dropped before
        // any state is touched.
        if (activity.isFinishing() || data == null || data.latitude == null || data.longitude == null) {
            return;
        }
        // The location's key is the vehicle number the listener was added for.
        String key = snapshot.getKey();
        // A vehicle gets its helper on its first update, so routes build up for every vehicle
        // listened to, not only the selected one.
        VehicleRouteHelper helper = activity.dataByStudent.get(key);
        if (helper == null) {
            helper = new VehicleRouteHelper(activity);
            activity.dataByStudent.put(key, helper);
        }
        // The same position sent again adds nothing.
        if (!helper.points.isEmpty() && helper.points.get(helper.points.size() - 1).equals(data)) {
            return;
        }
        helper.points.add(data);
        // Another student's vehicle only keeps its route until that student is selected.
        if (!key.equals(activity.students.get(activity.spStudent.getSelectedItemPosition()).getVehicleNumberLower())) {
            return;
        }
        // With no marker yet, refreshMap draws the map; later points only animate the existing
        // marker.
        if (activity.vehicleMarker == null) {
            activity.refreshMap();
        } else {
            activity.animateVehicleMarker();
        }
    }

    @Override
    public void onCancelled(DatabaseError error) {
        // Shows the database error code in the toast. Nothing here re-attaches the listener.
        DateUtils.showToast((TrackVehicleActivity) this.target, "Unable to fetch bus location (" + error.getCode() + ")");
    }
}
