/*
 * Handles clicks for several lists, with mMode deciding how target and mData are cast and what the
 * click opens. Dashboard tiles pass their Dashboard to MainActivity, and assignment and syllabus
 * rows open their detail screens with the item under KEY_DATA. Exam routine rows show a dialog of
 * title and updated date, and feedback rows open FeedbackListActivity with KEY_PARENT_DATA. Leave
 * rows open the fragment's leave dialog, and other modes open a link. A mismatch between a mode
 * and the actual types throws ClassCastException at click time.
 */
package app.listeners;

import listeners.BaseActivity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.fennevan.manovikas.R;
import com.fennevan.schoolgoa.Activities.AssignmentActivity;
import com.fennevan.schoolgoa.Activities.AssignmentDetailActivity;
import com.fennevan.schoolgoa.Activities.ExamRoutineActivity;
import com.fennevan.schoolgoa.Activities.FeedbackListActivity;
import com.fennevan.schoolgoa.Activities.SyllabusActivity;
import com.fennevan.schoolgoa.Activities.SyllabusDetailActivity;
import com.fennevan.schoolgoa.Datatypes.Assignment;
import com.fennevan.schoolgoa.Datatypes.Dashboard;
import com.fennevan.schoolgoa.Datatypes.ExamRoutine;
import com.fennevan.schoolgoa.Datatypes.FeedbackData;
import com.fennevan.schoolgoa.Datatypes.LeaveData;
import com.fennevan.schoolgoa.Datatypes.Syllabus;

import app.listadapters.AttendanceFeedbackAdapter;
import app.listadapters.MultiTypeListAdapter;
import app.listadapters.MultiTypeRecyclerAdapter;
import helpers.DateUtils;
import app.dialog.SocialLinksDialogFragment;
import app.dashboard.LeavesListFragment;
import app.dashboard.MyLeaveViewHolder;
import app.dashboard.PendingLeaveViewHolder;

public final class ItemClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; together with the types of target and mData, it must match one of the
     * cases in onClick.
     */
    public final int mMode;
    /**
     * The adapter, view holder or fragment that owns the clicked row; each mode reaches the
     * Context it needs through this object's activity, extra or fragment field.
     */
    public final Object target;
    /**
     * The row's item, passed on unchanged as an intent extra, dialog text or a link.
     */
    public final Object mData;

    public ItemClickListener(Object obj, Object mData, int i) {
        this.mMode = i;
        this.target = obj;
        this.mData = mData;
    }

    @Override
    public final void onClick(View view) {
        switch (mMode) {
            case 0:
                DashboardViewHolder holder = (DashboardViewHolder) target;
                Dashboard mData = (Dashboard) this.mData;
                // Selection handling stays in MainActivity; the holder only forwards the tile it
                // was bound to.
                holder.activity.onDashboardSelected(mData);
                return;
            case 1:
                MultiTypeListAdapter multiTypeListAdapter = (MultiTypeListAdapter) target;
                Assignment mData2 = (Assignment) this.mData;
                BaseActivity baseActivity = (AssignmentActivity) multiTypeListAdapter.activity;
                Intent intent = new Intent(baseActivity, AssignmentDetailActivity.class);
                // putExtra accepts the Assignment only through its Serializable or Parcelable
                // overload; the detail screen reads it back under the same KEY_DATA key.
                intent.putExtra("KEY_DATA", mData2);
                baseActivity.startActivity(intent);
                return;
            case 2:
                MultiTypeRecyclerAdapter multiTypeRecyclerAdapter = (MultiTypeRecyclerAdapter) target;
                ExamRoutine mData3 = (ExamRoutine) this.mData;
                String title = mData3.getTitle();
                String updatedDate = mData3.getUpdatedDate();
                // Any exception while building or showing the dialog is printed and the click is
                // dropped, so a failed dialog does not crash the list; the OK button has no
                // listener and only closes the dialog.
                try {
                    new AlertDialog.Builder((ExamRoutineActivity) multiTypeRecyclerAdapter.extra).setTitle(title).setMessage(updatedDate).setPositiveButton(R.string.ok, null).setCancelable(true).show();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 3:
                AttendanceFeedbackAdapter attendanceFeedbackAdapter = (AttendanceFeedbackAdapter) target;
                FeedbackData mData4 = (FeedbackData) this.mData;
                Context context = (FeedbackListActivity) attendanceFeedbackAdapter.activity;
                // Opens FeedbackListActivity from within a FeedbackListActivity, passing the
                // clicked FeedbackData under KEY_PARENT_DATA.
                Intent intent2 = new Intent(context, FeedbackListActivity.class);
                intent2.putExtra("KEY_PARENT_DATA", mData4);
                context.startActivity(intent2);
                return;
            case 4:
                MultiTypeListAdapter multiTypeListAdapter2 = (MultiTypeListAdapter) target;
                Syllabus mData5 = (Syllabus) this.mData;
                BaseActivity baseActivity2 = (SyllabusActivity) multiTypeListAdapter2.activity;
                Intent intent3 = new Intent(baseActivity2, SyllabusDetailActivity.class);
                intent3.putExtra("KEY_DATA", mData5);
                baseActivity2.startActivity(intent3);
                return;
            case 5:
                MyLeaveViewHolder myLeaveViewHolder = (MyLeaveViewHolder) target;
                LeaveData mData6 = (LeaveData) this.mData;
                LeavesListFragment leavesListFragment = myLeaveViewHolder.fragment;
                // Modes 5 and 6 differ only in the holder type and the last argument to
                // showLeaveDialog: 1 for MyLeaveViewHolder rows and 2 for PendingLeaveViewHolder
                // rows.
                LeavesListFragment.showLeaveDialog(leavesListFragment, mData6, 1);
                return;
            case 6:
                PendingLeaveViewHolder pendingLeaveViewHolder = (PendingLeaveViewHolder) target;
                LeaveData mData7 = (LeaveData) this.mData;
                LeavesListFragment mFragment = pendingLeaveViewHolder.fragment;
                LeavesListFragment.showLeaveDialog(mFragment, mData7, 2);
                return;
            default:
                // Any other mode expects a SocialLinksDialogFragment and a link string. getActivity()
                // returns null once the fragment is detached.
                Fragment fragment = (SocialLinksDialogFragment) target;
                String it = (String) this.mData;
                DateUtils.openUrl(fragment.getActivity(), it);
                return;
        }

    }
}
