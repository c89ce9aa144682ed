/*
 * Tests the leave module around LeaveListActivity, whose view pager holds LeavesListFragment pages
 * told apart by leaveType, plus a LeaveBalanceFragment. As teacher1, the tests apply through
 * ApplyLeaveActivity and see the new leave and the lower balance, withdraw a pending leave of
 * teacher1's own, and approve or reject teacher2's pending leave from the detail dialog. Each
 * outcome is then confirmed by logging in as teacher2. Date ordering and the server's refusal of a
 * half day are checked on the form alone. Pages are found through the fragment manager and read by
 * their shown text, so a page must exist before it is read.
 */
package com.fennevan.schoolgoa.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fennevan.manovikas.R;
import com.fennevan.schoolgoa.Datatypes.LeaveData;
import com.fennevan.schoolgoa.Utils.AppDataManager;

import app.dashboard.LeaveBalanceFragment;
import app.dashboard.LeavesListFragment;
import app.dialog.LeaveDetailDialogFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.List;

/**
 * Leaves: applying (dates kept in order, the server's refusal shown), my leaves, the balance, withdrawing
 * one's own pending leave, and a manager approving or rejecting a pending leave.
 */
public class LeaveJobTest extends DashboardTest {

    /**
     * Every test starts as teacher1; the approve and reject tests log out and switch to teacher2
     * only at the end.
     */
    @Before
    public void signIn() {
        dashboardAs("teacher1", "teacher123");
    }

    /**
     * Returns the first fragment of the given type. The leaveType filter applies only to
     * LeavesListFragment, so for other types any value matches, which the balance lookups rely on
     * when they pass 0. It returns null while the pager has not created the page, which is why
     * callers test for null before reading.
     */
    private static <T extends Fragment> T fragment(LeaveListActivity activity, Class<T> type, int leaveType) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && (!(f instanceof LeavesListFragment) || ((LeavesListFragment) f).leaveType == leaveType)) {
                return type.cast(f);
            }
        }
        return null;
    }

    private static String listText(Fragment f) {
        return textOf(f.getView());
    }

    /**
     * Reads the pending leaves straight from the server, bypassing the screens.
     */
    private static List<LeaveData> pendingOnServer() throws Exception {
        return AppDataManager.getInstance().apiService.getPendingLeaves().execute().body();
    }

    @Test
    public void teacherAppliesForLeaveAndSeesItWithTheBalance() {
        ActivityController<LeaveListActivity> list = Robolectric.buildActivity(LeaveListActivity.class).setup();
        // The page for leaveType 1, the teacher's own leaves, must exist right after setup, since
        // it is used without a null check.
        LeavesListFragment mine = fragment(list.get(), LeavesListFragment.class, 1);
        waitFor(() -> listText(mine).contains("Casual Leave"));

        list.get().findViewById(R.id.btn_apply_leave_all).performClick();
        Intent next = nextStarted(list.get());
        ApplyLeaveActivity apply = Robolectric.buildActivity(ApplyLeaveActivity.class, next).setup().get();
        // Index 1 of the type spinner is the type that later shows as Sick Leave.
        apply.typeSpinner.setSelection(1);
        type(apply, R.id.et_description_aal, "Fever");
        apply.findViewById(R.id.btn_save_aal).performClick();
        waitFor(() -> apply.getString(R.string.saved_successfully).equals(dialogMessage()));
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(apply.isFinishing());

        // Back on the list: my leaves reload with the new one, the balance counts it.
        list.pause().resume();
        // mine is the same fragment object as before, so the resumed screen must refresh that page
        // in place.
        waitFor(() -> listText(mine).contains("Sick Leave"));
        ((ViewPager) list.get().findViewById(R.id.vp_content_all)).setCurrentItem(2);
        // Moving to page 2 makes the pager create the balance page, so the wait first checks that
        // it is not null.
        waitFor(() -> fragment(list.get(), LeaveBalanceFragment.class, 0) != null
                && listText(fragment(list.get(), LeaveBalanceFragment.class, 0)).contains("Sick Leave\n9"));
        // After the application, the balance shows Sick Leave at 9 and Casual Leave, which was not
        // used, at 10.
        assertTrue(listText(fragment(list.get(), LeaveBalanceFragment.class, 0)).contains("Casual Leave\n10"));
    }

    /**
     * Moves to page 1, where the pending page (leaveType 2) lives, and taps its first row. It
     * returns the detail dialog shown under the tag "dialog", once that dialog shows a balance of
     * 9.
     */
    private LeaveDetailDialogFragment openPendingLeave(ActivityController<LeaveListActivity> list) {
        ((ViewPager) list.get().findViewById(R.id.vp_content_all)).setCurrentItem(1);
        waitFor(() -> fragment(list.get(), LeavesListFragment.class, 2) != null
                && listText(fragment(list.get(), LeavesListFragment.class, 2)).contains("Rohan Pai"));
        // Only the first row is tapped, so Rohan Pai's leave has to be the first pending one.
        LeavesListFragment pending = fragment(list.get(), LeavesListFragment.class, 2);
        ((RecyclerView) pending.getView().findViewById(R.id.list_content_fmll))
                .findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> list.get().getSupportFragmentManager().findFragmentByTag("dialog") != null);
        LeaveDetailDialogFragment dialog = (LeaveDetailDialogFragment) list.get().getSupportFragmentManager().findFragmentByTag("dialog");
        // The balance of the leave's owner comes with the record or is asked for.
        waitFor(() -> "9".equals(dialog.tvBalance.getText().toString()));
        return dialog;
    }

    @Test
    public void managerApprovesAPendingLeave() throws Exception {
        ActivityController<LeaveListActivity> list = Robolectric.buildActivity(LeaveListActivity.class).setup();
        LeaveDetailDialogFragment dialog = openPendingLeave(list);
        assertEquals("Sick Leave", ((TextView) dialog.getView().findViewById(R.id.tv_type_pld)).getText().toString());

        dialog.getView().findViewById(R.id.btn_approve_pld).performClick();
        // The positive button confirms the approval; the server is checked only after the dialog
        // has closed.
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> dialog.getDialog() == null || !dialog.getDialog().isShowing());
        assertTrue(pendingOnServer().isEmpty());
        LeavesListFragment pending = fragment(list.get(), LeavesListFragment.class, 2);
        waitFor(() -> !listText(pending).contains("Rohan Pai"));
        // The owner sees the leave approved.
        AppDataManager.getInstance().logout();
        // teacher2 owns the leave, so their own list shows the status the owner sees.
        loginAs("teacher2", "teacher234");
        assertEquals("approved", AppDataManager.getInstance().apiService.getMyLeaves().execute().body().get(0).getStatus());
    }

    @Test
    public void managerRejectsAPendingLeaveWithAReason() throws Exception {
        ActivityController<LeaveListActivity> list = Robolectric.buildActivity(LeaveListActivity.class).setup();
        LeaveDetailDialogFragment dialog = openPendingLeave(list);

        dialog.getView().findViewById(R.id.btn_reject_pld).performClick();
        // The first positive click confirms the rejection and opens a second dialog for the
        // reason, whose EditText is found in the latest dialog's views. The second positive click
        // submits it.
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        EditText reason = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class);
        reason.setText("Exams that week");
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(pendingOnServer().isEmpty());
        // The owner sees the leave rejected, with the reason.
        AppDataManager.getInstance().logout();
        loginAs("teacher2", "teacher234");
        LeaveData leave = AppDataManager.getInstance().apiService.getMyLeaves().execute().body().get(0);
        assertEquals("rejected", leave.getStatus());
        assertEquals("Exams that week", leave.getRejectReason());
    }

    @Test
    public void teacherWithdrawsAPendingLeave() throws Exception {
        // A pending leave is created through the API before the screen opens, so the list loads it
        // next to teacher1's existing leave.
        AppDataManager.getInstance().apiService.applyLeave("1", "1", "2030-01-07", "2030-01-08", "forenoon", "Travel").execute();
        ActivityController<LeaveListActivity> list = Robolectric.buildActivity(LeaveListActivity.class).setup();
        LeavesListFragment mine = fragment(list.get(), LeavesListFragment.class, 1);
        waitFor(() -> listText(mine).contains("pending"));
        RecyclerView rows = mine.getView().findViewById(R.id.list_content_fmll);
        // Every visible row that shows pending is clicked; with only one such row, only one dialog
        // opens.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (textOf(rows.getChildAt(i)).contains("pending")) {
                rows.getChildAt(i).performClick();
            }
        }
        settle();
        LeaveDetailDialogFragment dialog = (LeaveDetailDialogFragment) list.get().getSupportFragmentManager().findFragmentByTag("dialog");
        TextView withdraw = dialog.getView().findViewById(R.id.btn_reject_pld);
        // For the teacher's own pending leave, the reject button reads withdraw.
        assertEquals(list.get().getString(R.string.withdraw), withdraw.getText().toString());
        withdraw.performClick();
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> listText(mine).contains("cancelled"));
        // The withdrawn leave is read at index 1, after the leave teacher1 already had.
        assertEquals("cancelled", AppDataManager.getInstance().apiService.getMyLeaves().execute().body().get(1).getStatus());
    }

    @Test
    public void anEndDateBeforeTheStartDateFollowsTheStart() {
        ApplyLeaveActivity apply = Robolectric.buildActivity(ApplyLeaveActivity.class).setup().get();
        // On a fresh form the end date shows today; it is read before the start date changes.
        String today = apply.endDateView.getText().toString();
        apply.startDateView.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar later = Calendar.getInstance();
        later.add(Calendar.DAY_OF_MONTH, 3);
        // A start three days ahead falls after the current end date, so the form must move the end
        // to the same day as the start.
        picker.updateDate(later.get(Calendar.YEAR), later.get(Calendar.MONTH), later.get(Calendar.DAY_OF_MONTH));
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        String start = apply.startDateView.getText().toString();
        assertFalse(today.equals(start));
        assertEquals(start, apply.endDateView.getText().toString());
    }

    @Test
    public void halfDayOfALeaveTypeWithoutHalfDaysShowsTheServersRefusal() throws Exception {
        ApplyLeaveActivity apply = Robolectric.buildActivity(ApplyLeaveActivity.class).setup().get();
        apply.typeSpinner.setSelection(1);
        // Duration index 1 hides the end date layout, as the next assert checks.
        apply.durationSpinner.setSelection(1);
        settle();
        assertEquals(View.GONE, apply.endDateLayout.getVisibility());
        type(apply, R.id.et_description_aal, "Check-up");
        apply.findViewById(R.id.btn_save_aal).performClick();
        // The server refuses the half day, and its message is shown while the form stays open.
        // teacher1 still has just the one leave on the server.
        waitFor(() -> "Sick Leave cannot be taken for half a day".equals(dialogMessage()));
        assertFalse(apply.isFinishing());
        assertEquals(1, AppDataManager.getInstance().apiService.getMyLeaves().execute().body().size());
    }
}
