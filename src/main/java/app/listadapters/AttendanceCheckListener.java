/*
 * Writes the radio button choice of an attendance row back to its Student and then recolors the
 * row. AttendanceFeedbackAdapter attaches a fresh instance on each bind, after restoring the saved
 * choice, so student and holder are those of the latest bind.
 */
package app.listadapters;

import android.widget.RadioGroup;

import com.fennevan.manovikas.R;
import com.fennevan.schoolgoa.Datatypes.Student;

public final class AttendanceCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final Student student;
    public final AttendanceViewHolder holder;

    public AttendanceCheckListener(Student student, AttendanceViewHolder holder) {
        this.student = student;
        this.holder = holder;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        Student student = this.student;
        // Reset first, so an id other than the three buttons leaves the status at -1; the mapping
        // is absent 0, present 1, not applicable 3.
        student.setAttendanceStatus(-1);
        switch (checkedId) {
            case R.id.rb_absent:
                student.setAttendanceStatus(0);
                break;
            case R.id.rb_na:
                student.setAttendanceStatus(3);
                break;
            case R.id.rb_present:
                student.setAttendanceStatus(1);
                break;
            default:
                break;
        }
        // The color comes from the student's predicates after the update, not from checkedId.
        boolean present = student.isPresent();
        boolean naSelected = student.isNotApplicable();
        this.holder.updateRowColor(present, naSelected);
    }
}
