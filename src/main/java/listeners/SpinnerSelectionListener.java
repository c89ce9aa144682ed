/*
 * Keeps the screen's chosen class and section in step with its two spinners. Picking a class
 * rebuilds the shared sectionBuffer and the parallel sectionNames list that feeds the section
 * spinner, so position i in one matches position i in the other; picking a section reads that
 * buffer by position. Any change clears the loaded students and disables save.
 */
package listeners;

import android.view.View;
import android.widget.AdapterView;

import com.fennevan.manovikas.R;
import com.fennevan.schoolgoa.Activities.AttendanceTeacherActivity;
import com.fennevan.schoolgoa.Datatypes.Section;

import java.util.Collections;

import comparators.DateComparator;
import helpers.DateUtils;

/**
 * AttendanceTeacherActivity's spinners: 0 class (offers its sections with access), 1 section.
 * Either choice empties the list until attendance is marked again.
 */
public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final AttendanceTeacherActivity activity;
    public final int kind;

    public SpinnerSelectionListener(AttendanceTeacherActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (kind == 0) {
            // position indexes classes directly, so the class spinner's items must be in the same
            // order as activity.classes.
            activity.selectedClass = activity.classes.get(position);
            // The old section belonged to the old class, so it is dropped before the new list is
            // built.
            activity.selectedSection = null;
            activity.sectionBuffer.clear();
            activity.sectionNames.clear();
            if (activity.selectedClass.getSection() != null) {
                for (Object section : activity.selectedClass.getSection()) {
                    // Sections the teacher has no access to are not offered.
                    if (((Section) section).getHasAccess() != 0) {
                        activity.sectionBuffer.add((Section) section);
                    }
                }
            }
            if (activity.sectionBuffer.size() > 1) {
                Collections.sort(activity.sectionBuffer, new DateComparator(7));
            }
            // Names are copied after sorting, so sectionNames[i] always names sectionBuffer[i].
            for (Section section : activity.sectionBuffer) {
                activity.sectionNames.add(section.getSectionName());
            }
            activity.sectionAdapter.notifyDataSetChanged();
            if (activity.sectionBuffer.isEmpty()) {
                // With no accessible section, selectedSection stays null and an error dialog is
                // shown instead.
                DateUtils.showDialog(activity, activity.getString(R.string.no_sections_for_class), R.string.error, R.string.ok, null, -1, null, null);
            } else {
                // The first section is set in code as well, since the spinner may not report a
                // selection when it already stands at 0.
                activity.sectionSpinner.setSelection(0);
                activity.selectedSection = activity.sectionBuffer.get(0);
            }
        } else {
            activity.selectedSection = activity.sectionBuffer.get(position);
        }
        activity.saveButton.setEnabled(false);
        activity.clearStudents();
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
