/*
 * Lets a teacher mark or view attendance for one class section on one day. onCreate fills the date
 * with today, builds the class list from the classes the user has access to, starts a roster fetch
 * and selects the first class. loadAttendance then looks for a saved record matching the date,
 * class and section. A match is shown read-only with its sync status on the toolbar button. With
 * no match, a new editable record is built and every student is preset from the slot-type spinner.
 * The students list is shared: the adapter draws it, and clearStudents and loadAttendance rebuild
 * it.
 */
package com.fennevan.schoolgoa.Activities;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevan.schoolgoa.Utils.StudentRosterCallback;
import com.fennevan.manovikas.R;
import com.fennevan.schoolgoa.Datatypes.AttendanceSaveData;
import com.fennevan.schoolgoa.Datatypes.Section;
import com.fennevan.schoolgoa.Datatypes.Student;
import com.fennevan.schoolgoa.Utils.AppConstants;
import com.fennevan.schoolgoa.Utils.AppDataManager;

import listeners.BaseActivity;

import listeners.ClickDispatcher;
import listeners.DateSetDispatcher;
import app.listeners.DialogDismissListener;
import listeners.SpinnerSelectionListener;

import app.listadapters.AttendanceFeedbackAdapter;


import comparators.DateComparator;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.Objects;

import helpers.DateUtils;

public class AttendanceTeacherActivity extends BaseActivity {
    public static final int DEFAULT_SELECTION = 0;
    private static final int DATE_DIALOG_ID = 999;
    public RecyclerView attendanceList;
    public Button saveButton;
    public Spinner classSpinner;
    public Spinner sectionSpinner;
    public Spinner slotTypeSpinner;
    public AttendanceFeedbackAdapter attendanceAdapter;
    public Section selectedSection;
    public com.fennevan.schoolgoa.Datatypes.Class selectedClass;
    public TextView noDataText;
    public String selectedDate = "";
    public int selectedYear;
    public int selectedMonth;
    public int selectedDay;
    public TextView dateText;
    /**
     * Date picks from the dialog made in onCreateDialog go to this dispatcher with id 0, which
     * routes them back to this activity.
     */
    public final DateSetDispatcher datePickerListener = new DateSetDispatcher(this, 0);
    public AttendanceSaveData saveData;

    /**
     * classes and classNames stay index-aligned, since both are filled from the same sorted list
     * in onCreate. The classSpinner position therefore indexes classes directly.
     */
    public final ArrayList<com.fennevan.schoolgoa.Datatypes.Class> classes = new ArrayList<>();
    public final ArrayList<Student> students = new ArrayList<>();
    public final ArrayList<Section> sectionBuffer = new ArrayList<>();
    public final ArrayList<String> classNames = new ArrayList<>();
    public final ArrayList<String> sectionNames = new ArrayList<>();
    public ArrayAdapter sectionAdapter;

    /**
     * Empties the roster and shows the no-data text. noDataText must already be bound. The adapter
     * check is needed because onCreate calls this before the adapter exists.
     */
    public final void clearStudents() {
        students.clear();
        if (attendanceAdapter != null)
            attendanceAdapter.notifyDataSetChanged();
        noDataText.setVisibility(students.size() > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Builds the attendance view for the selected date, class and section. A saved record is
     * matched on two date keys. sDate is the selected date in AppConstants.dateFormat. slotIdx is
     * year-month-day, with Calendar's zero-based month plus one and no zero padding, so month
     * index 2 and day 5 give "...-3-5". selectedClass must be non-null when selectedSection is
     * set.
     */
    public final void loadAttendance() {
        if (selectedSection == null) {
            Toast.makeText(this, R.string.select_valid_section, Toast.LENGTH_SHORT).show();
            return;
        }
        boolean isNew = false;

        Calendar c = Calendar.getInstance();
        c.setTime(DateUtils.parseDate(selectedDate, AppConstants.displayDateFormat));

        String sDate = DateUtils.formatDate(c.getTime(), AppConstants.dateFormat);
        String slotIdx = c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH);


        AppDataManager dataManager = AppDataManager.getInstance();
        String classId = selectedClass.getId();
        String selectedSectionId = selectedSection.getSectionId();

        AttendanceSaveData result = null;
        // The first stored record that matches date, class and section wins; any later duplicates
        // are ignored.
        for (AttendanceSaveData data : dataManager.data.getAttendanceSaveData()) {
            if (data.matchesDateClassSection(sDate, slotIdx, classId, selectedSectionId)) {
                result = data;
                break;
            }
        }

        saveData = result;

        // With no saved record, a new unsaved one is created for this class, section and date. It
        // is editable only if the student cache already holds students; otherwise the roster is
        // fetched again with the flag set to true.
        if (saveData == null) {
            isNew = true;
            saveData = new AttendanceSaveData();
            saveData.setClassId(selectedClass.getId());
            saveData.setSectionId(selectedSection.getSectionId());
            saveData.setAttendanceDate(sDate);
            saveButton.setText(R.string.save);
            if (AppDataManager.getInstance().getStudentTeachers().size() > 0) {
                attendanceAdapter.enabled = true;
                saveButton.setEnabled(true);
            } else {
                fetchAttendance(true);
            }
        } else {
            // An existing record is locked: the adapter and save button are disabled, and the
            // button shows the record's sync status instead of a save label.
            attendanceAdapter.enabled = false;
            saveButton.setEnabled(false);
            if (saveData != null) {
                saveButton.setText(saveData.getSyncStatus());
            }
        }

        if (saveData != null) {

            // Keeps only cached students whose class and section ids equal the current selection.
            // Each gets its saved status from saveData, or 1 when the record has no entry for that
            // student id. The status is written onto the shared Student objects in the cache.
            students.clear();
            for (int i = 0; i < AppDataManager.getInstance().getStudentTeachers().size(); i++) {
                if (selectedClass.getId().equals(AppDataManager.getInstance().getStudentTeachers().get(i).getClassesId())
                        && selectedSection.getSectionId().equals(AppDataManager.getInstance().getStudentTeachers().get(i).getSectionId())) {
                    students.add(AppDataManager.getInstance().getStudentTeachers().get(i));

                    String studentId = AppDataManager.getInstance().getStudentTeachers().get(i).getStudentId();
                    int status = saveData.getStudents().containsKey(studentId) ?
                            saveData.getStudents().get(studentId) : 1;

                    AppDataManager.getInstance().getStudentTeachers().get(i).setAttendanceStatus(status);
                }
            }
            // For a new record, the saved statuses are replaced. Slot-type position 0 sets status
            // 1, position 1 sets 0 and position 2 sets 2. Any other position leaves the -1 written
            // first. A null spinner counts as position 0.
            if (isNew) {
                // preset every status from the selected slot type
                int slotType = slotTypeSpinner == null ? 0 : slotTypeSpinner.getSelectedItemPosition();
                for (int i = 0; i < students.size(); i++) {
                    students.get(i).setAttendanceStatus(-1);
                    if (slotType == 0) {
                        students.get(i).setAttendanceStatus(1);
                    } else if (slotType == 1) {
                        students.get(i).setAttendanceStatus(0);
                    } else if (slotType == 2) {
                        students.get(i).setAttendanceStatus(2);
                    }
                }
            }
        } else {
            DateUtils.showDialog(this,
                    getString(R.string.data_not_found),
                    R.string.error, R.string.ok, null,
                    -1, null, null);
        }

        attendanceAdapter.notifyDataSetChanged();
        noDataText.setVisibility(students.size() > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Shows the progress indicator and requests the whole student roster with the login token. The
     * result goes to StudentRosterCallback, which gets this activity and the flag. loadAttendance
     * passes true; onCreate passes false.
     */
    public final void fetchAttendance(final boolean isLoadSelectedAttendance) {
        DateUtils.showProgress(this, null);

        AppDataManager dataManager = AppDataManager.getInstance();
        dataManager.apiService.getStudentRoster(AppDataManager.getInstance().getLoginData().getToken(), "0000-00-00 00:00:00")
                .enqueue(new StudentRosterCallback(this, isLoadSelectedAttendance));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_teacher);

        Toolbar toolbar = findViewById(R.id.tb_teacher_attendance);
        setSupportActionBar(toolbar);
        // A custom toolbar view carries the title, the back image and the save button. All three
        // are looked up in that view, not in the activity layout.
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(R.layout.toolbar_custom_view);
        View customView = getSupportActionBar().getCustomView();
        TextView tv_toolbar_title = customView.findViewById(R.id.tv_tb_title);
        tv_toolbar_title.setText(R.string.student_attendance);
        customView.findViewById(R.id.img_back).setOnClickListener(new ClickDispatcher(this, 0));
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        final Button btn_mark_attendance = findViewById(R.id.btn_mark_attendance);
        dateText = findViewById(R.id.tv_date);
        noDataText = findViewById(R.id.tv_no_data_aat);
        classSpinner = findViewById(R.id.sp_class_attendance);
        sectionSpinner = findViewById(R.id.sp_section_attendance);
        final Spinner lectureSpinner = findViewById(R.id.sp_lecture_attendance);
        slotTypeSpinner = findViewById(R.id.sp_slot_type_attendance);
        attendanceList = findViewById(R.id.rv_mark_attendance);

        LinearLayout lyt_date = findViewById(R.id.ll_date_attendance);

        lyt_date.setOnClickListener(new ClickDispatcher(this, 2));
        noDataText.setText(R.string.click_on_mark_attendance_button_to_start);

        saveButton = Objects.requireNonNull(getSupportActionBar()).getCustomView().findViewById(R.id.btn_tb_add);
        // Clicks on back, the date row, the save button and mark attendance all go to
        // ClickDispatcher, each with its own id (0, 2, 3, 1).
        saveButton.setOnClickListener(new ClickDispatcher(this, 3));
        saveButton.setText(R.string.save);
        // Saving stays disabled until loadAttendance finds no record and students are present.
        saveButton.setEnabled(false);


        Calendar cal = Calendar.getInstance();
        // Today's date is stored as a zero-based month, the form DatePickerDialog takes.
        // selectedDate holds the display-format string that loadAttendance parses back.
        selectedYear = cal.get(Calendar.YEAR);
        selectedMonth = cal.get(Calendar.MONTH);
        selectedDay = cal.get(Calendar.DAY_OF_MONTH);
        Calendar c = Calendar.getInstance();
        c.set(selectedYear, selectedMonth, selectedDay);
        selectedDate = DateUtils.formatDate(c.getTime(), AppConstants.displayDateFormat);
        dateText.setText(selectedDate);

        clearStudents();

        attendanceAdapter = new AttendanceFeedbackAdapter(students, this);
        RecyclerView.LayoutManager mRvClassesLayoutManager = new LinearLayoutManager(getApplicationContext());

        attendanceList.setLayoutManager(mRvClassesLayoutManager);
        attendanceList.setItemAnimator(new DefaultItemAnimator());
        attendanceList.setAdapter(attendanceAdapter);

        classes.clear();
        classNames.clear();

        sectionBuffer.clear();
        sectionNames.clear();
        // Only classes whose access flag is non-zero are offered. They are sorted with
        // DateComparator(12) before their names are taken, so spinner order follows that
        // comparator.
        for (Iterator i = AppDataManager.getInstance().getClassesSchoolData().keySet().iterator(); i.hasNext(); ) {
            com.fennevan.schoolgoa.Datatypes.Class curClass = (com.fennevan.schoolgoa.Datatypes.Class) AppDataManager.getInstance().getClassesSchoolData().get((String) i.next());
            if (curClass.getHasAccess() != 0) {
                classes.add(curClass);
            }
        }
        if (classes.size() > 0) {
            Collections.sort(classes, new DateComparator(12));
            for (com.fennevan.schoolgoa.Datatypes.Class curClass : classes) {
                classNames.add(curClass.getName());
            }
        }

        // Without accessible classes, the mark button is disabled, no roster is fetched, and an
        // error dialog appears. Its dismiss listener gets this activity with id 2. The early
        // return leaves both spinners without adapters.
        if (classes.size() > 0) {
            btn_mark_attendance.setOnClickListener(new ClickDispatcher(this, 1));
            fetchAttendance(false);
        } else {
            btn_mark_attendance.setEnabled(false);
        }

        if (classes.size() <= 0) {
            DateUtils.showMessageDialog(this,
                    getString(R.string.no_classes_assigned_for_attendance),
                    R.string.error, new DialogDismissListener(this, 2));
            return;

        } else {
            ArrayAdapter<String> adapterClass = new ArrayAdapter<>(this, R.layout.spinner_item, classNames);
            adapterClass.setDropDownViewResource(R.layout.spinner_drop_down_item);
            classSpinner.setAdapter(adapterClass);
            classSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 0));

            // sectionAdapter wraps sectionNames, which is empty at this point. The field stays
            // reachable so the section list can be refilled after a class is chosen.
            sectionAdapter = new ArrayAdapter<String>(this,
                    R.layout.spinner_item, sectionNames);
            sectionAdapter.setDropDownViewResource(R.layout.spinner_drop_down_item);
            sectionSpinner.setAdapter(sectionAdapter);
            sectionSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 1));

            // select the first class
            classSpinner.setSelection(0);
        }
    }


    @Override
    public final Dialog onCreateDialog(int id) {
        switch (id) {
            case DATE_DIALOG_ID: {
                DatePickerDialog datePickerDialog = new DatePickerDialog(this, datePickerListener, selectedYear, selectedMonth, selectedDay);
                datePickerDialog.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());
                return datePickerDialog;
            }
        }
        return super.onCreateDialog(id);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // After finishing on the home item, the item is still passed to the superclass.
        if (item.getItemId() == android.R.id.home) {
            Log.d("", "home pressed");
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


}
