/*
 * Holds one attendance row: the roll number, the name, the three-option radio group and the row
 * layout whose background shows the chosen status. AttendanceFeedbackAdapter fills it in kind 0,
 * and AttendanceCheckListener calls updateRowColor when the choice changes.
 */
package app.listadapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fennevan.manovikas.R;
import com.fennevan.schoolgoa.Activities.AttendanceTeacherActivity;

import androidx.recyclerview.widget.RecyclerView;

public final class AttendanceViewHolder extends RecyclerView.ViewHolder {
    public final AttendanceFeedbackAdapter adapter;
    public final TextView rollText;
    public final TextView nameText;
    public final RadioGroup radioGroup;
    public final LinearLayout rowLayout;

    public AttendanceViewHolder(AttendanceFeedbackAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.rollText = (TextView) view.findViewById(R.id.tv_roll_mark_attendance);
        this.nameText = (TextView) view.findViewById(R.id.tv_name_mark_attendance);
        this.radioGroup = (RadioGroup) view.findViewById(R.id.rg_attendance_teacher_attendance);
        // Present is preselected before any bind; the adapter then replaces it with the student's
        // saved status.
        this.radioGroup.check(R.id.rb_present);
        this.rowLayout = (LinearLayout) view.findViewById(R.id.ll_root_mark_attendance);
    }

    /**
     * Present is tested before not applicable, so if both are true the row gets the present color.
     * The adapter's activity is cast to AttendanceTeacherActivity, so this works only for the
     * attendance kind.
     */
    public final void updateRowColor(boolean present, boolean naSelected) {
        AttendanceTeacherActivity activity = (AttendanceTeacherActivity) this.adapter.activity;
        View rowLayout = this.rowLayout;
        if (present) {
            rowLayout.setBackgroundColor(activity.getResources().getColor(R.color.present_color));
        } else if (naSelected) {
            rowLayout.setBackgroundColor(activity.getResources().getColor(R.color.attendance_na_color));
        } else {
            rowLayout.setBackgroundColor(activity.getResources().getColor(R.color.absent_color));
        }
    }
}
