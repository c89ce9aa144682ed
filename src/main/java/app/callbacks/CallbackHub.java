/*
 * Bundles many unrelated callback roles into one class: the int type chooses the branch in the
 * methods that switch on it, and target holds the object each callback reads or updates, cast to
 * whatever that role expects. Network, data and download results arrive through onResponse,
 * onFailure, onSuccess and onError, which hide progress, refresh activity or fragment state, and
 * show errors. Other methods walk HTML nodes into a StringBuilder, forward WebView messages, relay
 * menu and insets events, detach sync listeners, or build a LocalStore. Most methods cast target
 * without a type check, so an instance must only receive the callbacks that match the object and
 * type it was built with, or a ClassCastException follows.
 */
package app.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.view.ViewCompat;

import app.coordinator.CoordinatorLayout;

import app.async.AppData;
import app.async.ResultHolder;
import app.async.ResultSink;
import app.async.SuccessListener;
import app.commands.ViewCommand;
import app.compat.ToolbarHost;
import app.compat.WindowDelegate;
import app.coordinator.ChildLayoutParams;
import app.dashboard.MeetingListFragment;
import app.dialog.OtpInputDialogFragment;
import helpers.DateUtils;
import app.engine.SyncEngine;
import app.factory.InstanceFactory;
import app.holder.QueryEntry;
import app.holder.QueryRef;
import app.html.HtmlElement;
import app.html.HtmlNode;
import app.html.HtmlText;
import app.htmlparse.TagInfo;
import app.insets.InsetsImpl;
import app.insets.InsetsListener;
import app.insets.InsetsState;
import app.lazy.LazyValue;
import app.media.SubtitleSource;
import app.menu.MenuActionListener;
import app.menu.MenuCloseListener;
import app.menu.MenuModel;
import app.pickers.PickerContext;
import comparators.DateComparator;
import app.store.LocalStore;
import app.store.StoreConfig;
import app.store.StoreSchema;
import app.sync.ApiCallback;
import app.sync.CompletionHandle;
import app.sync.ListenTask;
import app.sync.RetrofitClient;
import app.sync.SyncContext;
import app.sync.SyncNode;
import app.sync.SyncPath;
import app.sync.TagRef;
import app.tasks.TaskRunnable;
import app.time.TickSource;
import app.time.TimeSource;
import app.traversal.NodeWalker;
import app.tree.SerialExecutor;
import app.tree.TreeVisitor;
import app.values.ValueFactory;
import app.webmessage.MessageListener;
import app.webmessage.PostedMessage;

import com.goodiebag.pinview.Pinview;
import com.google.android.exoplayer2.util.Assertions;
import app.coordinator.SwipeDismissBehavior;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.fennevan.manovikas.R;
import com.fennevan.schoolgoa.Activities.AVListActivity;
import com.fennevan.schoolgoa.Activities.AttendanceActivity;
import com.fennevan.schoolgoa.Activities.ExamRoutineActivity;
import com.fennevan.schoolgoa.Activities.HomeworkViewActivity;
import com.fennevan.schoolgoa.Activities.LoginActivity;
import com.fennevan.schoolgoa.Activities.PaymentActivity;
import com.fennevan.schoolgoa.Activities.ResetPasswordActivity;
import com.fennevan.schoolgoa.Activities.ResultActivity;
import com.fennevan.schoolgoa.Activities.SyllabusActivity;
import com.fennevan.schoolgoa.Activities.VerifyOtpActivity;
import com.fennevan.schoolgoa.Datatypes.BaseApiResponse;
import com.fennevan.schoolgoa.Datatypes.BaseApiResponseWithData;
import com.fennevan.schoolgoa.Datatypes.CreatePaymentResponse;
import com.fennevan.schoolgoa.Datatypes.ExamResult;
import com.fennevan.schoolgoa.Datatypes.ExamRoutine;
import com.fennevan.schoolgoa.Datatypes.FileDownload;
import com.fennevan.schoolgoa.Datatypes.MeetingData;
import com.fennevan.schoolgoa.Datatypes.Result;
import com.fennevan.schoolgoa.Datatypes.Syllabus;
import com.fennevan.schoolgoa.Utils.AppDataManager;
import com.fennevan.schoolgoa.Utils.DataCallback;
import com.fennevan.schoolgoa.Utils.DownloadCallback;

import java.lang.reflect.InvocationHandler;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface;
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements all these listener interfaces at once so one object can be handed to any of the APIs;
 * which methods give meaningful results depends on the object stored in target and on type.
 */
public final class CallbackHub implements WebMessageListenerBoundaryInterface, InsetsListener, SubtitleSource,
        com.google.android.gms.common.internal.e_2, SuccessListener, MenuCloseListener, MenuActionListener,
        DataCallback, Callback, DownloadCallback, LazyValue, RetrofitClient, TreeVisitor, ViewCommand,
        InstanceFactory, ValueFactory, NodeWalker, Pinview.PinViewEventListener {
    // Selects which of the callback behaviours this instance provides.
    public final int type;
    /**
     * The object each callback acts on; the class it must have depends on the callback and, for
     * the methods that switch on type, on type as well. The (int, boolean) constructor leaves it
     * null.
     */
    public Object target;

    /**
     * Builds an instance that creates its own target: type 7 gets a Handler bound to the main
     * looper, so anything posted to it runs on the UI thread; every other type gets a fresh
     * ResultHolder.
     */
    public CallbackHub(int type) {
        this.type = type;
        switch (type) {
            case 7:
                this.target = new Handler(Looper.getMainLooper());
                return;
            default:
                this.target = new ResultHolder();
                return;
        }
    }

    @Override
    public final boolean perform(View view) {
        // Target must be a SwipeDismissBehavior. The view is moved only when the behaviour's check
        // on it passes; otherwise false tells the caller the command was not handled and the view
        // is left untouched.
        SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) this.target;
        if (swipeDismissBehavior.s(view)) {
            boolean isRtl = view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
            // Worked example for a view 300 px wide: left-to-right with direction 1 shifts it by
            // -300 (off the left edge), left-to-right with direction 0 shifts by +300, and
            // right-to-left with direction 0 shifts by -300.
            int direction = swipeDismissBehavior.d_3;
            // Move the view off screen on the side it would be swiped towards.
            ViewCompat.offsetLeftAndRight(view, ((direction == 0 && isRtl) || (direction == 1 && !isRtl)) ? -view.getWidth() : view.getWidth());
            // Fully transparent as well as displaced, so the view cannot be seen even if part of
            // it still overlaps the screen.
            view.setAlpha(0.0f);
            return true;
        }
        return false;
    }

    @Override
    public final void afterNode(HtmlNode node, int depth) {
        // Target must be the StringBuilder collecting plain text. After a block element, one space
        // is added when the next node is text and the buffer does not already end in whitespace;
        // e.g. for "<p>a</p>b" the buffer "a" becomes "a " before "b" is appended, giving "a b"
        // rather than "ab".
        StringBuilder sb2 = (StringBuilder) this.target;
        if ((node instanceof HtmlElement) && ((HtmlElement) node).tag.block) {
            HtmlNode nextNode = node.nextNode();
            if ((nextNode instanceof HtmlText) && !HtmlText.endsWithSpace(sb2)) {
                sb2.append(' ');
            }
        }
    }

    /**
     * Returns true whether or not the window has a callback. The feature id is the one
     * used in onMenuModeChanged.
     */
    @Override
    public final boolean onSubMenuOpened(MenuModel menu) {
        // Target must be a WindowDelegate; the window is read through it each call, so a callback
        // set later on the window is still picked up.
        Window.Callback callback = ((WindowDelegate) this.target).window.getCallback();
        if (callback == null) {
            return true;
        }
        callback.onMenuOpened(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu);
        return true;
    }

    @Override
    public final void onMenuModeChanged(MenuModel menu) {
        // Target must be a ToolbarHost. This acts as a toggle: if the toolbar menu is already
        // showing, the callback hears that the panel closed; otherwise the options panel is
        // prepared first and opened only when onPreparePanel returns true, so the callback can
        // veto showing it.
        ToolbarHost toolbarHost = (ToolbarHost) this.target;
        Window.Callback callback = toolbarHost.windowCallback;
        if (toolbarHost.decor.toolbar.isMenuShowing()) {
            callback.onPanelClosed(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu);
        } else if (callback.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu)) {
            callback.onMenuOpened(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu);
        }
    }

    /**
     * Stop requests are ignored in this role.
     */
    @Override
    public final void stopListening(QueryRef query) {
    }

    @Override
    public final Object visit(SyncPath path, Object obj, Object obj2) {
        // Target must be an ApiCallback. Each query found is detached locally first and then its
        // normalized form is passed to the client's stopListening, so the client only ever sees
        // normalized queries.
        SyncNode syncNode = (SyncNode) obj;
        ApiCallback apiCallback = (ApiCallback) this.target;
        RetrofitClient firebaseRetrofitInterface = apiCallback.client;
        // At the root (empty path) or at a node with no value of its own, every child entry is
        // released; otherwise only the node's own value query is, and its children are left alone.
        if (path.isEmpty() || !syncNode.hasValue()) {
            ArrayList<QueryEntry> arrayList = (ArrayList) syncNode.getChildren();
            for (QueryEntry entry : arrayList) {
                QueryRef query = entry.query;
                QueryRef normalized = ApiCallback.normalize(query);
                apiCallback.detach(query);
                firebaseRetrofitInterface.stopListening(normalized);
            }
            return null;
        }
        QueryRef valueQuery = syncNode.getValue().query;
        QueryRef normalizedValue = ApiCallback.normalize(valueQuery);
        apiCallback.detach(valueQuery);
        firebaseRetrofitInterface.stopListening(normalizedValue);
        return null;
    }

    @Override
    public final int getNextEventIndex(long timeUs) {
        // A single cue sits at time 0, so index 0 is next for any time before 0 and -1 (no more
        // events) from 0 onwards; e.g. timeUs -5 gives 0 and timeUs 1000 gives -1.
        return timeUs < 0 ? 0 : -1;
    }

    @Override
    public final InsetsState onApplyInsets(View view, InsetsState insets) {
        int hasTopInset;
        InsetsImpl impl = insets.impl;
        // Target must be a CoordinatorLayout. Work is done only when the incoming insets differ
        // from the ones last stored on the layout, so repeated identical dispatches skip the
        // relayout.
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.target;
        if (!Objects.equals(coordinatorLayout.o, insets)) {
            coordinatorLayout.o = insets;
            // The layout records whether the top inset is positive; with no top inset and no
            // background there is nothing for the layout itself to draw, so setWillNotDraw(true)
            // lets it skip its own drawing pass.
            int topInset = insets.getTopInset();
            boolean willNotDraw = false;
            if (topInset > 0) {
                hasTopInset = 1;
            } else {
                hasTopInset = 0;
            }
            coordinatorLayout.p = hasTopInset != 0;
            if (hasTopInset == 0) {
                if (coordinatorLayout.getBackground() == null) {
                    willNotDraw = true;
                }
            }
            coordinatorLayout.setWillNotDraw(willNotDraw);
            if (!impl.isConsumed()) {
                int childCount = coordinatorLayout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childAt = coordinatorLayout.getChildAt(i);
                    if (childAt.getFitsSystemWindows()) {
                        ChildLayoutParams layoutParams = (ChildLayoutParams) childAt.getLayoutParams();
                        if (layoutParams.behavior != null && impl.isConsumed()) {
                            break;
                        }
                    }
                }
            }
            // A relayout is requested so children are measured again against the new insets.
            coordinatorLayout.requestLayout();
        }
        // The insets are returned as received.
        return insets;
    }

    @Override
    public final boolean onItemSelected(MenuModel menu, MenuItem menuItem) {
        // Returns false, so a selection is never reported as handled by this role.
        return false;
    }

    /**
     * Forwards the close to the WindowDelegate in target; allMenusAreClosing is not consulted.
     */
    @Override
    public final void onMenuClosed(MenuModel menu, boolean allMenusAreClosing) {
        ((WindowDelegate) this.target).closeMenu(menu);
    }

    @Override
    public final long getEventTime(int index) {
        // Only index 0 exists; Assertions.checkArgument throws IllegalArgumentException for any
        // other index, and the one event time is 0.
        Assertions.checkArgument(index == 0);
        return 0L;
    }

    @Override
    public final int getType() {
        return 1;
    }

    @Override
    public final List getCues(long timeUs) {
        // Target holds the cue list; it applies from time 0 onwards, and before that no cues are
        // shown.
        if (timeUs >= 0) {
            return (List) this.target;
        }
        return Collections.EMPTY_LIST;
    }

    @Override
    public final void onError(String str) {
        boolean hasMeetings;
        // Type 11 reports to an AVListActivity, 20 shows the message in a VerifyOtpActivity, 21
        // wraps the message in an Exception for a ResultSink, and any other type is treated as a
        // MeetingListFragment.
        switch (this.type) {
            case 11:
                DateUtils.hideProgress();
                DateUtils.showError((AVListActivity) this.target, true);
                return;
            case 20:
                DateUtils.hideProgress();
                DateUtils.showMessage((VerifyOtpActivity) this.target, str);
                return;
            case 21:
                ((ResultSink) this.target).setError(new Exception(str));
                return;
            default:
                DateUtils.hideProgress();
                // Meetings already in the list stay on screen after a failed refresh; only the
                // error is shown on top.
                MeetingListFragment meetingListFragment = (MeetingListFragment) this.target;
                if (meetingListFragment.meetings.size() > 0) {
                    hasMeetings = true;
                } else {
                    hasMeetings = false;
                }
                // The empty text is shown only when no meetings are held.
                meetingListFragment.emptyText.setVisibility(hasMeetings ? View.GONE : View.VISIBLE);
                DateUtils.showError(meetingListFragment.getActivity(), true);
                return;
        }
    }

    /**
     * Download failures are ignored in this role.
     */
    @Override
    public final void onDownloadFailed(String str) {
    }

    @Override
    public final String[] getSupportedFeatures() {
        // Declares the one support-library boundary feature this listener implements, matching
        // onPostMessage below.
        return new String[]{"WEB_MESSAGE_LISTENER"};
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        // Retrofit calls onFailure for network or processing errors, not for HTTP error codes;
        // type picks the screen: 13 attendance, 14 exam routine, 16 login, 17 payment, 18 results,
        // anything else syllabus.
        switch (this.type) {
            case 13:
                Log.d("AttendanceActivity", "onFailure");
                AttendanceActivity attendanceActivity = (AttendanceActivity) this.target;
                // Clears the reloading flag and redraws the calendar from the records it already
                // holds before showing the error.
                attendanceActivity.reloading = false;
                DateUtils.hideProgress();
                AttendanceActivity.refreshCalendar(attendanceActivity);
                DateUtils.showError(attendanceActivity, true);
                return;
            case 14:
                DateUtils.hideProgress();
                DateUtils.showError((ExamRoutineActivity) this.target, true);
                return;
            case 16:
                // Login failures are also sent to Crashlytics as non-fatal exceptions before the
                // error is shown.
                FirebaseCrashlytics.getInstance().recordException(throwable);
                DateUtils.hideProgress();
                DateUtils.showError((LoginActivity) this.target, false);
                return;
            case 17:
                PaymentActivity paymentActivity = (PaymentActivity) this.target;
                paymentActivity.progressDialog.hide();
                // The failure is recorded on the fee data as well as shown, so the payment's
                // stored state carries the error and its message.
                paymentActivity.feeData.setPaymentStatus("error");
                paymentActivity.feeData.setPaymentErrorMessage("Network error. Please check your connection and try again.");
                Log.e("PaymentActivity", "Payment API call failed", throwable);
                paymentActivity.showErrorAndExit("Network error. Please check your connection and try again.");
                return;
            case 18:
                DateUtils.hideProgress();
                DateUtils.showError((ResultActivity) this.target, true);
                return;
            default:
                DateUtils.hideProgress();
                DateUtils.showError((SyllabusActivity) this.target, true);
                return;
        }
    }

    public final void onDataEntered(Pinview pinview, boolean fromUser) {
        // Target is the OTP dialog. A trimmed PIN shorter than 4 characters only shows a toast;
        // otherwise the login request is sent again with the username and password still held in
        // the host activity plus the PIN, and the reply goes to that activity's loginCallback.
        OtpInputDialogFragment otpInputDialogFragment = (OtpInputDialogFragment) this.target;
        OtpInputDialogFragment.hideKeyboard(otpInputDialogFragment.requireActivity());
        if (otpInputDialogFragment.otpInput.getValue().trim().length() < 4) {
            Toast.makeText(otpInputDialogFragment.getContext(), R.string.please_provide_valid_input, Toast.LENGTH_SHORT).show();
        } else {
            // The cast requires the dialog to be hosted by LoginActivity; requireActivity throws
            // IllegalStateException if the fragment is not attached.
            LoginActivity loginActivity = (LoginActivity) otpInputDialogFragment.requireActivity();
            String pin = otpInputDialogFragment.otpInput.getValue().trim();
            DateUtils.showProgress(loginActivity, null);
            AppDataManager.getInstance().apiService.login(loginActivity.usernameInput.getText().toString().trim(),
                    loginActivity.passwordInput.getText().toString().trim(), pin).enqueue(loginActivity.loginCallback);
        }
        Log.d("TAG", "onDataEntered() called with: pinview = [" + pinview + "], fromUser = [" + fromUser + "]");
    }

    @Override
    public final void onPostMessage(WebView webView, InvocationHandler invocationHandler, Uri uri, boolean isMainFrame, InvocationHandler invocationHandler2) {
        int i;
        // The support library hands over raw InvocationHandlers; each is cast to its boundary
        // interface before the message data and ports can be read.
        WebMessageBoundaryInterface webMessageBoundaryInterface = BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebMessageBoundaryInterface.class, invocationHandler);
        String data = webMessageBoundaryInterface.getData();
        InvocationHandler[] ports = webMessageBoundaryInterface.getPorts();
        PickerContext[] portArr = new PickerContext[ports.length];
        for (i = 0; i < ports.length; i++) {
            InvocationHandler webMessagePortBoundaryInterface = ports[i];
            PickerContext wrapper = new PickerContext(1);
            wrapper.delegate = BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebMessagePortBoundaryInterface.class, webMessagePortBoundaryInterface);
            portArr[i] = wrapper;
        }
        PostedMessage message = new PostedMessage();
        message.data = data;
        IsomorphicObjectBoundaryInterface replyProxyBoundaryInterface = BoundaryInterfaceReflectionUtil.castToSuppLibClass(JsReplyProxyBoundaryInterface.class, invocationHandler2);
        // getOrCreatePeer returns the peer already attached to this reply handler or builds one
        // with the factory, so the same handler always maps to the same ReplyProxy passed to the
        // MessageListener in target.
        ReplyProxy replyProxy = (ReplyProxy) replyProxyBoundaryInterface.getOrCreatePeer(new ReplyProxyFactory(replyProxyBoundaryInterface, 0));
        ((MessageListener) this.target).onPostMessage(webView, message, uri, isMainFrame, replyProxy);
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // Retrofit success path, branching on type the same way as onFailure. Retrofit gives a
        // null body for non-2xx statuses; for attendance, exam routine, results and syllabus a
        // null body just returns after hiding progress, while login and payment report it to the
        // user.
        switch (this.type) {
            case 13:
                DateUtils.hideProgress();
                AttendanceActivity attendanceActivity = (AttendanceActivity) this.target;
                attendanceActivity.reloading = false;
                if (response.body() != null) {
                    // The records are replaced, not appended, so reloading does not duplicate
                    // entries.
                    attendanceActivity.attendanceRecords.clear();
                    attendanceActivity.attendanceRecords.addAll((Collection) response.body());
                    AttendanceActivity.refreshCalendar(attendanceActivity);
                    return;
                }
                return;
            case 14:
                // items is the list the adapter displays; it is refilled from the shared
                // AppDataManager list once filtering is done.
                ArrayList arrayList = ((ExamRoutineActivity) this.target).items;
                DateUtils.hideProgress();
                if (response.body() != null) {
                    // A fresh shared list is started; routines whose status is "0" are left out
                    // and every other one is kept.
                    AppDataManager.getInstance().setExamRoutines(new ArrayList<>());
                    int size = ((ArrayList) response.body()).size();
                    for (int i = 0; i < size; i++) {
                        if (!((ExamRoutine) ((ArrayList) response.body()).get(i)).getStatus().equals("0")) {
                            AppDataManager.getInstance().getExamRoutines().add((ExamRoutine) ((ArrayList) response.body()).get(i));
                            // Forget a cached download whose file no longer matches the routine.
                            if (!AppDataManager.getInstance().getExamRoutineMap().isEmpty()
                                    && AppDataManager.getInstance().getExamRoutineMap().containsKey(((ExamRoutine) ((ArrayList) response.body()).get(i)).getId())
                                    && !((FileDownload) AppDataManager.getInstance().getExamRoutineMap()
                                    .get(((ExamRoutine) ((ArrayList) response.body()).get(i)).getId())).getUrl()
                                    .equals(((ExamRoutine) ((ArrayList) response.body()).get(i)).getFilePath())) {
                                // E.g. a cached download for id 7 whose url differs from routine
                                // 7's current file path is removed from the map, while a matching
                                // url keeps its entry.
                                AppDataManager.getInstance().getExamRoutineMap().remove(((ExamRoutine) ((ArrayList) response.body()).get(i)).getId());
                            }
                        }
                    }
                    arrayList.clear();
                    arrayList.addAll(AppDataManager.getInstance().getExamRoutines());
                    ((ExamRoutineActivity) this.target).adapter.notifyDataSetChanged();
                    // The no-data label shows only when the filtered list is empty, whether
                    // nothing came back or every routine had status "0".
                    if (arrayList.size() > 0) {
                        ((ExamRoutineActivity) this.target).findViewById(R.id.tv_no_data_aer).setVisibility(View.GONE);
                        return;
                    } else {
                        ((ExamRoutineActivity) this.target).findViewById(R.id.tv_no_data_aer).setVisibility(View.VISIBLE);
                        return;
                    }
                }
                return;
            case 16:
                LoginActivity loginActivity = (LoginActivity) this.target;
                DateUtils.hideProgress();
                if (response.body() != null) {
                    // Success means an OTP step follows: the dialog gets the username, password
                    // and server message through its arguments under KEY_DATA, KEY_DATA2 and
                    // KEY_DATA3.
                    if (((BaseApiResponse) response.body()).getSuccess()) {
                        String username = loginActivity.usernameInput.getText().toString().trim();
                        String password = loginActivity.passwordInput.getText().toString().trim();
                        String message = ((BaseApiResponse) response.body()).getMessage();
                        OtpInputDialogFragment otpInputDialogFragment = new OtpInputDialogFragment();
                        otpInputDialogFragment.detached = false;
                        Bundle bundle = new Bundle();
                        bundle.putString("KEY_DATA", username);
                        bundle.putString("KEY_DATA2", password);
                        bundle.putString("KEY_DATA3", message);
                        otpInputDialogFragment.setArguments(bundle);
                        otpInputDialogFragment.show(loginActivity.getSupportFragmentManager(), "dialog");
                        return;
                    } else if (!TextUtils.isEmpty(((BaseApiResponse) response.body()).getError())) {
                        Toast.makeText(loginActivity.getApplicationContext(), ((BaseApiResponse) response.body()).getError(), Toast.LENGTH_LONG).show();
                        return;
                    } else {
                        DateUtils.showError(loginActivity, false);
                        return;
                    }
                } else {
                    // A null body is reported to the user as a wrong username or password.
                    Toast.makeText(loginActivity.getApplicationContext(), loginActivity.getString(R.string.wrong_username_or_password), Toast.LENGTH_LONG).show();
                    return;
                }
            case 17:
                PaymentActivity paymentActivity = (PaymentActivity) this.target;
                // An HTTP error status or an empty body both end the payment attempt after
                // recording the error on the fee data.
                if (!response.isSuccessful() || response.body() == null) {
                    paymentActivity.progressDialog.hide();
                    paymentActivity.feeData.setPaymentStatus("error");
                    paymentActivity.feeData.setPaymentErrorMessage("Failed to initialize payment. Please try again.");
                    paymentActivity.showErrorAndExit("Failed to initialize payment. Please try again.");
                    return;
                }
                CreatePaymentResponse paymentResponse = (CreatePaymentResponse) response.body();
                Log.d("PaymentActivity", "Payment response received for request: " + paymentResponse.getRequestId() + ", order_id: " + paymentResponse.getOrderId());
                // The payment flow continues only when the server reports success and supplies a
                // payload; the payload is re-parsed from its string form into a JSONObject and
                // handed to a TaskRunnable run on the UI thread.
                if (paymentResponse.isSuccess() && paymentResponse.getSdkPayload() != null) {
                    try {
                        Log.d("PaymentActivity", "Server generated order_id: " + paymentResponse.getOrderId());
                        JSONObject payload = new JSONObject(paymentResponse.getSdkPayload().toString());
                        paymentActivity.runOnUiThread(new TaskRunnable(paymentActivity, payload, 7));
                        return;
                    } catch (JSONException e) {
                        paymentActivity.progressDialog.hide();
                        Log.e("PaymentActivity", "Error parsing SDK payload for request: " + paymentResponse.getRequestId(), e);
                        paymentActivity.showErrorAndExit("Error processing payment data. Please try again.");
                        return;
                    }
                }
                // Reached when success is false or the payload is missing; the server's error text
                // is appended to the message shown.
                paymentActivity.progressDialog.hide();
                paymentActivity.showErrorAndExit("Payment initialization failed: " + paymentResponse.getError());
                return;
            case 18:
                DateUtils.hideProgress();
                if (response.body() != null) {
                    try {
                        // Each Result carries its marks as a JSON array string; it is expanded
                        // into ExamResult objects and stored back on the same Result before the
                        // pager is built, e.g. a two-element array gives a list of two
                        // ExamResults.
                        for (int i = 0; i < ((ArrayList) response.body()).size(); i++) {
                            JSONArray results = new JSONArray(((Result) ((ArrayList) response.body()).get(i)).getResultData());
                            ArrayList examResults = new ArrayList();
                            for (int j = 0; j < results.length(); j++) {
                                JSONObject item = results.getJSONObject(j);
                                ExamResult examResult = new ExamResult();
                                examResult.setExamMarks(item.getString("exam_marks"));
                                examResult.setGrade(item.getString("grade"));
                                examResult.setMaxMarks(item.getString("max_marks"));
                                examResult.setSubject(item.getString("subject"));
                                examResult.setSubjectId(item.getString("subject_id"));
                                // getString throws JSONException for a missing key and getInt also
                                // for a value that is not numeric, which jumps straight to the
                                // catch below.
                                examResult.setShowGrade(item.getInt("show_grade"));
                                examResults.add(examResult);
                            }
                            ((Result) ((ArrayList) response.body()).get(i)).setExamResults(examResults);
                        }
                        ResultActivity resultActivity = (ResultActivity) this.target;
                        ResultActivity.populatePager(resultActivity, resultActivity.viewPager, (ArrayList) response.body());
                    } catch (JSONException jsonException) {
                        jsonException.printStackTrace();
                        DateUtils.showError((ResultActivity) this.target, false);
                    }
                    return;
                }
                return;
            default:
                DateUtils.hideProgress();
                if (response.body() != null) {
                    // Rebuilds the shared syllabus list and drops stale download-cache entries by
                    // the same rules as the exam routine branch: status "0" is skipped, and a
                    // cached url differing from the file path is removed.
                    AppDataManager.getInstance().setSyllabus(new ArrayList<>());
                    int count = ((ArrayList) response.body()).size();
                    for (int i = 0; i < count; i++) {
                        if (!((Syllabus) ((ArrayList) response.body()).get(i)).getStatus().equals("0")) {
                            AppDataManager.getInstance().getSyllabus().add((Syllabus) ((ArrayList) response.body()).get(i));
                            // Forget a cached download whose file no longer matches the syllabus.
                            if (!AppDataManager.getInstance().getSyllabusMap().isEmpty()
                                    && AppDataManager.getInstance().getSyllabusMap().containsKey(((Syllabus) ((ArrayList) response.body()).get(i)).getId())
                                    && !((FileDownload) AppDataManager.getInstance().getSyllabusMap()
                                    .get(((Syllabus) ((ArrayList) response.body()).get(i)).getId())).getUrl()
                                    .equals(((Syllabus) ((ArrayList) response.body()).get(i)).getFilePath())) {
                                AppDataManager.getInstance().getSyllabusMap().remove(((Syllabus) ((ArrayList) response.body()).get(i)).getId());
                            }
                        }
                    }
                    // Display is left to the activity once the shared list has been rebuilt.
                    SyllabusActivity syllabusActivity = (SyllabusActivity) this.target;
                    syllabusActivity.showSyllabusForSelectedClass();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        boolean hasMeetings;
        // Type 5 signals completion to the owner's listener, 11 fills the video list, 20 completes
        // OTP verification, and any other type refreshes the meeting list.
        switch (this.type) {
            case 5:
                ((AppData) this.target).owner.listener.onDone();
                return;
            case 11:
                Collection collection = (Collection) obj;
                DateUtils.hideProgress();
                ((AVListActivity) this.target).allVideos.clear();
                if (collection.size() > 0) {
                    ((AVListActivity) this.target).allVideos.addAll(collection);
                }
                ((AVListActivity) this.target).filterVideos();
                return;
            case 20:
                BaseApiResponse baseApiResponse = (BaseApiResponse) obj;
                DateUtils.hideProgress();
                // The same result object is also read as BaseApiResponseWithData whose data is a
                // map holding user_id; that id goes to ResetPasswordActivity, and finishing this
                // activity keeps back navigation from returning to OTP entry.
                VerifyOtpActivity verifyOtpActivity = (VerifyOtpActivity) this.target;
                Toast.makeText(verifyOtpActivity, baseApiResponse.getMessage(), Toast.LENGTH_LONG).show();
                // The verified user sets the new password next.
                verifyOtpActivity.startActivity(new Intent(verifyOtpActivity, ResetPasswordActivity.class)
                        .putExtra("KEY_USER_ID", (String) ((HashMap) ((BaseApiResponseWithData) obj).getData()).get("user_id")));
                verifyOtpActivity.finish();
                return;
            default:
                Collection collection2 = (Collection) obj;
                MeetingListFragment meetingListFragment = (MeetingListFragment) this.target;
                meetingListFragment.firstResume = false;
                DateUtils.hideProgress();
                ArrayList arrayList = meetingListFragment.meetings;
                arrayList.clear();
                Iterator it = collection2.iterator();
                while (it.hasNext()) {
                    MeetingData meetingData = (MeetingData) it.next();
                    // The reference date is AppDataManager's currentDate rather than the device
                    // clock; a meeting with no start time is dropped, and one starting exactly at
                    // currentDate is too, since after is strict.
                    Date date = AppDataManager.getInstance().currentDate;
                    Date meetingDate = meetingData.getStartDateTime();
                    // Keep only meetings that are still ahead.
                    if (meetingDate != null && meetingDate.after(date)) {
                        arrayList.add(meetingData);
                    }
                }
                // Sorting is skipped for zero or one meeting, where there is nothing to order.
                if (arrayList.size() > 1) {
                    Collections.sort(arrayList, new DateComparator(23));
                }
                meetingListFragment.adapter.notifyDataSetChanged();
                if (arrayList.size() > 0) {
                    hasMeetings = true;
                } else {
                    hasMeetings = false;
                }
                meetingListFragment.emptyText.setVisibility(hasMeetings ? View.GONE : View.VISIBLE);
                return;
        }
    }

    @Override
    public final void onDownloaded(String str) {
        // Runs once the homework file has downloaded: the view is rebound, then the file at path
        // str is opened with a label built from R.string.open_s and the lower-cased homework
        // title.
        HomeworkViewActivity homeworkViewActivity = (HomeworkViewActivity) this.target;
        homeworkViewActivity.bindHomework();
        DateUtils.openFile(homeworkViewActivity, str, homeworkViewActivity.getString(R.string.open_s, AppDataManager.getInstance().getHomeworkTitle().toLowerCase()));
    }

    @Override
    public final void onSuccess(String str) {
        ((ResultSink) this.target).setResult(str);
    }

    @Override
    public final void appendNode(HtmlNode node, int depth) {
        // Target must be the StringBuilder collecting plain text. Text nodes are appended via
        // HtmlElement.appendText; a block element or <br> adds one space only when the buffer is
        // non-empty and does not end in whitespace, e.g. "Hello" then <br> then "world" gives
        // "Hello world", and no space is ever added at the very start.
        StringBuilder sb2 = (StringBuilder) this.target;
        if (node instanceof HtmlText) {
            HtmlElement.appendText(sb2, (HtmlText) node);
        } else if (node instanceof HtmlElement) {
            HtmlElement element = (HtmlElement) node;
            if (sb2.length() > 0) {
                TagInfo tagInfo = element.tag;
                if ((tagInfo.block || tagInfo.name.equals("br")) && !HtmlText.endsWithSpace(sb2)) {
                    sb2.append(' ');
                }
            }
        }
    }

    @Override
    public final void startListening(QueryRef query, TagRef tag, CompletionHandle handle, CompletionHandle onComplete) {
        // Target must be a SyncEngine. Listening is not started here: a ListenTask carrying this
        // hub, the query and onComplete is queued on the executor held by the engine's runtime;
        // tag and handle are not used.
        SyncEngine syncEngine = (SyncEngine) this.target;
        ListenTask listenTask = new ListenTask(this, query, onComplete);
        ((SerialExecutor) ((SyncContext) syncEngine.context).runtime.executor).execute(listenTask);
    }

    /**
     * Wraps an existing object; the caller must pair the type with a target of the class that
     * type's branches cast to, e.g. type 13 with an AttendanceActivity.
     */
    public CallbackHub(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    /**
     * Leaves target null, so only callbacks that never read target are usable until it is
     * assigned.
     */
    public CallbackHub(int type, boolean unused) {
        this.type = type;
    }

    @Override
    public final Object get() {
        // Builds a new LocalStore on every call from fresh time and tick sources,
        // StoreConfig.DEFAULT and the schema obtained from the PickerContext in target; nothing is
        // kept between calls.
        TimeSource timeSource = new TimeSource(2);
        TickSource tickSource = new TickSource(1);
        StoreSchema schema = (StoreSchema) ((PickerContext) this.target).get();
        StoreConfig config = StoreConfig.DEFAULT;
        return new LocalStore(timeSource, tickSource, config, schema);
    }
}
