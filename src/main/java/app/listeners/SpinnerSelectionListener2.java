/*
 * Reloads or reshapes a screen when one of its spinners changes, with mode choosing the screen and
 * target holding it. Several modes read the selected student from AppDataManager's student list by
 * position, so those spinners must list students in that list's order. Some modes start network
 * requests whose replies go to CallbackHub, ApiCallback or PickerContext instances with fixed mode
 * numbers, while others just call the activity's own reload method. Mode 11 also keeps per-vehicle
 * route state in TrackVehicleActivity.dataByStudent. onNothingSelected does nothing, so clearing a
 * selection leaves every screen as it was.
 */
package app.listeners;

import android.animation.ValueAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import m.SearchView;

import com.fennevan.manovikas.R;
import com.fennevan.schoolgoa.Activities.ApplyLeaveActivity;
import com.fennevan.schoolgoa.Activities.AssignmentActivity;
import com.fennevan.schoolgoa.Activities.AttendanceActivity;
import com.fennevan.schoolgoa.Activities.EventsActivity;
import com.fennevan.schoolgoa.Activities.FeeListActivity;
import com.fennevan.schoolgoa.Activities.HolidaysActivity;
import com.fennevan.schoolgoa.Activities.HomeworkActivity;
import com.fennevan.schoolgoa.Activities.HomeworkTeacherActivity;
import com.fennevan.schoolgoa.Activities.ResultActivity;
import com.fennevan.schoolgoa.Activities.SyllabusActivity;
import com.fennevan.schoolgoa.Activities.TimeTableActivity;
import com.fennevan.schoolgoa.Activities.TrackVehicleActivity;
import com.fennevan.schoolgoa.Datatypes.LeaveSettingsData;
import com.fennevan.schoolgoa.Datatypes.Student;
import com.fennevan.schoolgoa.Datatypes.VehicleTrackingData;
import com.fennevan.schoolgoa.Utils.AppDataManager;
import com.fennevan.schoolgoa.Utils.ApiCallback;

import java.util.ArrayList;
import java.util.HashMap;

import app.callbacks.CallbackHub;
import helpers.DateUtils;
import app.pickers.PickerContext;
import m.h2_2;
import m.x1_2;
import com.google.android.gms.maps.model.Polyline;
import ui.UiStep;

// Shared selection handler; the mode picks the screen it serves.
public final class SpinnerSelectionListener2 implements AdapterView.OnItemSelectedListener {
    /**
     * Chooses a case in onItemSelected; values 0 to 12 name specific screens, and any other value
     * treats target as a SearchView.
     */
    public final int mode;
    /**
     * The screen or view the selection acts on; it must be of the class that the mode casts to, or
     * the cast throws.
     */
    public final Object target;

    public SpinnerSelectionListener2(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int i, long j) {
        int i2 = this.mode;
        int i4 = 0;
        Object obj = this.target;
        switch (i2) {
            case 0:
                // Exactly one of halfDayLayout and endDateLayout is visible: a duration whose code
                // is half_day shows the half-day choice and hides the end date, and any other code
                // does the reverse.
                ApplyLeaveActivity applyLeaveActivity = (ApplyLeaveActivity) obj;
                applyLeaveActivity.halfDayLayout.setVisibility(((LeaveSettingsData.Entity) applyLeaveActivity.leaveSettings.getDuration().get(applyLeaveActivity.durationSpinner.getSelectedItemPosition())).getCode().equalsIgnoreCase("half_day") ? View.VISIBLE : View.GONE);
                applyLeaveActivity.endDateLayout.setVisibility(!((LeaveSettingsData.Entity) applyLeaveActivity.leaveSettings.getDuration().get(applyLeaveActivity.durationSpinner.getSelectedItemPosition())).getCode().equalsIgnoreCase("half_day") ? View.VISIBLE : View.GONE);
                return;
            case 1:
                // Modes 1, 4, 5, 7 and 9 only delegate to the activity's own refresh method and
                // ignore the position.
                AssignmentActivity assignmentActivity = (AssignmentActivity) obj;
                assignmentActivity.refreshAssignments();
                return;
            case 2:
                AttendanceActivity attendanceActivity = (AttendanceActivity) obj;
                // Uses the spinner position directly as an index into the stored students and
                // keeps the activity's current month.
                AttendanceActivity.loadAttendance(attendanceActivity, AppDataManager.getInstance().getStudents().get(i).getStudentId(), attendanceActivity.month);
                return;
            case 3:
                EventsActivity. populateEvents(((EventsActivity) obj));
                return;
            case 4:
                FeeListActivity feeListActivity = (FeeListActivity) obj;
                feeListActivity.filterFees();
                return;
            case 5:
                HolidaysActivity holidaysActivity = (HolidaysActivity) obj;
                holidaysActivity.loadHolidays();
                return;
            case 6:
                HomeworkActivity homeworkActivity = (HomeworkActivity) obj;
                // Both lists are cleared first, so each ends up holding only the class and section
                // of the selected student, read through studentSpinner rather than the position
                // argument.
                homeworkActivity.classIds.clear();
                homeworkActivity.sectionIds.clear();
                int selectedItemPosition = homeworkActivity.studentSpinner.getSelectedItemPosition();
                homeworkActivity.classIds.add(AppDataManager.getInstance().getStudents().get(selectedItemPosition).getClassesId());
                homeworkActivity.sectionIds.add(AppDataManager.getInstance().getStudents().get(selectedItemPosition).getSectionId());
                return;
            case 7:
                HomeworkTeacherActivity homeworkTeacherActivity = (HomeworkTeacherActivity) obj;
                homeworkTeacherActivity.toggleLayouts();
                return;
            case 8:
                // The student id is stored in a static field of ResultActivity, so it outlives
                // this activity instance; the reply goes to CallbackHub mode 18.
                ResultActivity.selectedStudentId = AppDataManager.getInstance().getStudents().get(i).getStudentId();
                ResultActivity resultActivity = (ResultActivity) obj;
                resultActivity.selectedIndex = i;
                DateUtils.showProgress(resultActivity, null);
                AppDataManager.getInstance().apiService.getResults(AppDataManager.getInstance().getLoginData().getToken(), ResultActivity.selectedStudentId).enqueue(new CallbackHub(resultActivity, 18));
                // The class label joins class name and section with one space; for example, a
                // class named 5 in section B shows as 5 B.
                resultActivity.classView.setText(AppDataManager.getInstance().getStudents().get(resultActivity.selectedIndex).getClassName() + " " + AppDataManager.getInstance().getStudents().get(resultActivity.selectedIndex).getSection());
                resultActivity.rollNoView.setText(AppDataManager.getInstance().getStudents().get(resultActivity.selectedIndex).getRollNo());
                return;
            case 9:
                SyllabusActivity syllabusActivity = (SyllabusActivity) obj;
                syllabusActivity.showSyllabusForSelectedClass();
                return;
            case 10:
                TimeTableActivity timeTableActivity = (TimeTableActivity) obj;
                DateUtils.showProgress(timeTableActivity, timeTableActivity.getString(R.string.fetching_data));
                AppDataManager instance = AppDataManager.getInstance();
                PickerContext pickerContext = new PickerContext(timeTableActivity, 17);
                // Class and section come from the student selected in studentSpinner. The reply
                // goes through ApiCallback mode 8 to PickerContext mode 17.
                String classId = AppDataManager.getInstance().getStudents().get(timeTableActivity.studentSpinner.getSelectedItemPosition()).getClassesId();
                String sectionId = AppDataManager.getInstance().getStudents().get(timeTableActivity.studentSpinner.getSelectedItemPosition()).getSectionId();
                instance.apiService.getTimeTable("0000-00-00 00:00:00",classId ,  sectionId).enqueue(new ApiCallback(instance, pickerContext, 8));
                return;
            case 11:
                TrackVehicleActivity trackVehicleActivity = (TrackVehicleActivity) obj;
                ArrayList arrayList = trackVehicleActivity.students;
                String vehicleNumberLower = ((Student) arrayList.get(trackVehicleActivity.spStudent.getSelectedItemPosition())).getVehicleNumberLower();
                HashMap hashMap = trackVehicleActivity.dataByStudent;
                // One helper per getVehicleNumberLower value is cached in dataByStudent and
                // created on first selection, so switching back to a student reuses its stored
                // route points.
                VehicleRouteHelper helper = (VehicleRouteHelper) hashMap.get(vehicleNumberLower);
                if (helper == null) {
                    helper = new VehicleRouteHelper(trackVehicleActivity);
                    hashMap.put(vehicleNumberLower, helper);
                }
                ArrayList arrayList2 = new ArrayList();
                ArrayList arrayList3 = helper.points;
                TrackVehicleActivity trackVehicleActivity2 = helper.activity;
                ValueAnimator valueAnimator = trackVehicleActivity2.markerAnimator;
                // A running marker animation is ended before the route is redrawn from the stored
                // points.
                if (valueAnimator != null && valueAnimator.isRunning()) {
                    trackVehicleActivity2.markerAnimator.end();
                }
                // routeIndex is set to the number of stored points; with three stored points it
                // becomes 3, and the polyline gets those three positions in stored order.
                helper.routeIndex = arrayList3.size();
                while (i4 < arrayList3.size()) {
                    arrayList2.add(((VehicleTrackingData) arrayList3.get(i4)).getLatLng());
                    i4++;
                }
                Polyline overlay = trackVehicleActivity2.routeOverlay;
                if (overlay != null) {
                    overlay.setPoints(arrayList2);
                }
                // UiStep mode 10 is posted to the UI thread with this listener before the vehicle
                // check.
                trackVehicleActivity.runOnUiThread(new UiStep(this, 10));
                // For an empty vehicle number, a dialog reports transport as unavailable instead
                // of starting listenToVehicleLocation.
                if (TextUtils.isEmpty(((Student) arrayList.get(trackVehicleActivity.spStudent.getSelectedItemPosition())).getVehicleNumberLower())) {
                    DateUtils.showDialog(trackVehicleActivity, trackVehicleActivity.getString(R.string.transport_services_unavailable_for_selected_student), R.string.data_unavailable, R.string.ok, null, -1, null, null);
                    return;
                } else {
                    trackVehicleActivity.listenToVehicleLocation();
                    return;
                }
            case 12:
                // A position of INVALID_POSITION is ignored; for any other position, list
                // selection on the popup's d field is un-hidden when that field is set.
                if (i != AdapterView.INVALID_POSITION) {
                    h2_2 popup = (h2_2) obj;
                    x1_2 listView = popup.d;
                    if (listView != null) {
                        listView.setListSelectionHidden(false);
                        return;
                    }
                    return;
                }
                return;
            default:
                ((SearchView) obj).o(i);
                return;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
    }

}
