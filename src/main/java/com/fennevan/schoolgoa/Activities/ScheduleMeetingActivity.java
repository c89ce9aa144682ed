/*
 * Builds the form to schedule an online meeting for a class, section, subject and optional
 * subject, with a URL, a description and start and end times. The class list is filtered to
 * accessible classes and drives cascading spinners: a class choice fills sections, refreshSubjects
 * fills subjects for the chosen section and refreshOptSubjects fills optional subjects for the
 * chosen subject. The subject and optional subject name lists start with a "select" placeholder,
 * while the sections list has none, so indexes differ between spinners. All taps and selections
 * are handled by listener classes that take a code and this activity.
 */
package com.fennevan.schoolgoa.Activities;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import comparators.DateComparator;
import helpers.DateUtils;
import listeners.BaseActivity;
import app.listeners.DatePickedListener;
import app.listeners.DialogDismissListener;
import app.listeners.InputTextWatcher;
import app.listeners.ScheduleMeetingClickListener;
import app.listeners.ScheduleMeetingSpinnerListener;

import com.fennevan.manovikas.R;
import com.fennevan.schoolgoa.Datatypes.Class;
import com.fennevan.schoolgoa.Datatypes.OptionalSubjectData;
import com.fennevan.schoolgoa.Datatypes.Section;
import com.fennevan.schoolgoa.Datatypes.SubjectData;
import com.fennevan.schoolgoa.Utils.AppConstants;
import com.fennevan.schoolgoa.Utils.AppDataManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class ScheduleMeetingActivity extends BaseActivity {
    public Spinner classSpinner;
    public Spinner sectionSpinner;
    public Spinner subjectSpinner;
    public Spinner optSubjectSpinner;
    public EditText urlInput;
    public TextView startDateView;
    public TextView endDateView;
    public EditText descriptionInput;

    /**
     * Each object list runs in step with its names list: a spinner position maps to the object
     * list, shifted by one where the names list has a placeholder.
     */
    public final ArrayList<Class> classes = new ArrayList<>();

    public final ArrayList<Section> sections = new ArrayList<>();
    public final ArrayList<SubjectData> subjects = new ArrayList<>();
    public final ArrayList<OptionalSubjectData> optSubjects = new ArrayList<>();

    public final ArrayList<String> classNames = new ArrayList<>();
    public final ArrayList<String> sectionNames = new ArrayList<>();
    public final ArrayList<String> subjectNames = new ArrayList<>();
    public final ArrayList<String> optSubjectNames = new ArrayList<>();

    public ArrayAdapter sectionAdapter;
    public ArrayAdapter subjectAdapter;
    public ArrayAdapter optSubjectAdapter;

    public SubjectData selectedSubject;
    public OptionalSubjectData selectedOptSubject;

    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule_meeting);

        classSpinner = findViewById(R.id.sp_class_asm);
        sectionSpinner = findViewById(R.id.sp_section_asm);
        subjectSpinner = findViewById(R.id.sp_subject_asm);
        optSubjectSpinner = findViewById(R.id.sp_opt_subject_asm);

        urlInput = findViewById(R.id.et_url_asm);
        endDateView = findViewById(R.id.tv_end_date_asm);

        ImageView pasteView = findViewById(R.id.iv_paste_asm);
        pasteView.setOnClickListener(new ScheduleMeetingClickListener(this, 0));
        findViewById(R.id.btn_save_asm).setOnClickListener(new ScheduleMeetingClickListener(this, 1));
        // The watcher gets the paste icon so it can react to what is typed in the URL field.
        urlInput.addTextChangedListener(new InputTextWatcher(this, pasteView));

        startDateView = findViewById(R.id.tv_date_asm);

        Calendar calendar = Calendar.getInstance();
        // The default start is one hour from now and the end one hour later, e.g. at 10:15 they
        // show 11:15 and 12:15; the lenient Calendar rolls 23:30 plus one hour into the next day.
        calendar.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY) + 1);
        String startDate = DateUtils.formatDate(calendar.getTime(), AppConstants.displayDateTimeFormat);
        calendar.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY) + 1);
        String endDate = DateUtils.formatDate(calendar.getTime(), AppConstants.displayDateTimeFormat);
        startDateView.setText(startDate);
        endDateView.setText(endDate);
        startDateView.setOnClickListener(new ScheduleMeetingClickListener(this, 2));
        endDateView.setOnClickListener(new ScheduleMeetingClickListener(this, 3));

        descriptionInput = findViewById(R.id.et_description_asm);

        classes.clear();
        classNames.clear();

        sections.clear();
        sectionNames.clear();

        for (String classId : AppDataManager.getInstance().getClassesSchoolData().keySet()) {
            Class clazz = AppDataManager.getInstance().getClassesSchoolData().get(classId);

            //here we are checking which classes are accessible
            if (clazz != null && (clazz.getClassAccess() != 0 || clazz.getHasAccess() != 0))
                classes.add(clazz);
        }

        // Sorting is skipped for zero or one class, where order cannot change.
        if (classes.size() > 1)
            Collections.sort(classes, new DateComparator(20));

        for (Class clazz : classes)
            classNames.add(clazz.getName());

        // With no accessible class the user only sees an error dialog; the adapters below are then
        // never created, and the refresh methods need the subject and optional subject adapters
        // from this branch.
        if (classes.size() <= 0) {
            DateUtils.showMessageDialog(this, getString(R.string.no_classes_assigned), R.string.error, new DialogDismissListener(this, 4));
        } else {
            ArrayAdapter<String> classAdapter = new ArrayAdapter<>
                    (this, android.R.layout.simple_spinner_item, classNames);
            classAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            classSpinner.setAdapter(classAdapter);
            classSpinner.setOnItemSelectedListener(new ScheduleMeetingSpinnerListener(this, 0));

            sectionAdapter = new ArrayAdapter<>
                    (this, android.R.layout.simple_spinner_item, sectionNames);
            sectionAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sectionSpinner.setAdapter(sectionAdapter);
            sectionSpinner.setOnItemSelectedListener(new ScheduleMeetingSpinnerListener(this, 1));

            subjectAdapter = new ArrayAdapter<>
                    (this, android.R.layout.simple_spinner_item, subjectNames);
            subjectAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            subjectSpinner.setAdapter(subjectAdapter);
            subjectSpinner.setOnItemSelectedListener(new ScheduleMeetingSpinnerListener(this, 2));

            optSubjectAdapter = new ArrayAdapter<>
                    (this, android.R.layout.simple_spinner_item, optSubjectNames);
            optSubjectAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            optSubjectSpinner.setAdapter(optSubjectAdapter);
            optSubjectSpinner.setOnItemSelectedListener(new ScheduleMeetingSpinnerListener(this, 3));

            // The first class is selected so that the dependent spinners can be filled from it.
            classSpinner.setSelection(DEFAULT_INDEX);
        }
    }
    /**
     * Rebuilds the subject list from the selected section's subject ids, skipping ids with no
     * entry in the stored subject list, and puts the placeholder first. It then resets the subject
     * choice to the placeholder before calling refreshOptSubjects, so that method reads position 0
     * and clears the optional subjects down to their placeholder. With no section chosen only the
     * placeholder remains.
     */
    public final void refreshSubjects() {
        subjectNames.clear();
        subjects.clear();
        subjectNames.add(getString(R.string.select));

        Section section = getSelectedSection();

        if (section != null) {
            List<String> subjectIds = section.getSubjects();

            for (String subId : subjectIds) {
                SubjectData subData = AppDataManager.getInstance().data.getSubjectsList().get(subId);

                if (subData != null)
                    subjects.add(subData);
            }

            if (subjects.size() > 1) {
                Collections.sort(subjects, new DateComparator(21));
            }

            for (SubjectData subData : subjects) {
                subjectNames.add(subData.getSubject());
            }
        }

        selectedSubject = null;
        subjectSpinner.setSelection(0);
        refreshOptSubjects();

        subjectAdapter.notifyDataSetChanged();
    }

    /**
     * The sections list has no placeholder entry, so the spinner position indexes it directly.
     * With no section listed (a class without sections) it returns null.
     */
    public final Section getSelectedSection() {
        int index = sectionSpinner.getSelectedItemPosition();
        if (index < 0 || index >= sections.size())
            return null;
        return sections.get(index);
    }

    /**
     * Position 0 is the placeholder and means no subject; any other position is shifted by one,
     * e.g. position 2 picks subjects index 1.
     */
    public final void refreshOptSubjects() {
        int index = subjectSpinner.getSelectedItemPosition();

        if (index == 0)
            selectedSubject = null;
        else
            selectedSubject = subjects.get(index - 1);

        optSubjectNames.clear();
        optSubjectNames.add(getString(R.string.select));
        optSubjects.clear();

        if (selectedSubject != null) {
            String subId = selectedSubject.getId();
            Section section = getSelectedSection();

            if (section != null) {
                // Optional subjects are looked up by the chosen subject's id in the section's map;
                // a subject with no entry adds nothing beyond the placeholder.
                if (section.getOptSubjects().containsKey(subId)) {
                    List<String> optSubIds = getSelectedSection().getOptSubjects().get(subId);

                    if (optSubIds != null) {
                        for (int i = 0; i < optSubIds.size(); i++) {
                            OptionalSubjectData optSub =
                                    AppDataManager.getInstance().data.getOptionalSubjectsList().get(optSubIds.get(i));

                            if (optSub != null)
                                optSubjects.add(optSub);
                        }
                    }
                }

                if (optSubjects.size() > 1) {
                    Collections.sort(optSubjects, new DateComparator(19));
                }

                for (OptionalSubjectData subData : optSubjects) {
                    optSubjectNames.add(subData.getSubjectName());
                }
            }
        }

        selectedOptSubject = null;

        // The spinner is reset to the placeholder only when at least one optional subject was
        // found.
        if (optSubjects.size() > 0)
            optSubjectSpinner.setSelection(0);

        optSubjectAdapter.notifyDataSetChanged();
    }


    /**
     * Opens a date picker starting at the date currently shown in the given view, so start and end
     * can share this method. The picked date goes to DatePickedListener together with the target
     * view and a calendar holding the parsed time.
     */
    public final void showDatePicker(TextView targetView) {
        Date date = DateUtils.parseDate(targetView.getText().toString(), AppConstants.displayDateTimeFormat);
        Calendar initMyCalendar = Calendar.getInstance();
        initMyCalendar.setTime(date);

        DatePickerDialog dialog = new DatePickerDialog(this,
                new DatePickedListener(this, targetView, initMyCalendar),
                initMyCalendar.get(Calendar.YEAR),
                initMyCalendar.get(Calendar.MONTH),
                initMyCalendar.get(Calendar.DAY_OF_MONTH));
        // The minimum is the current moment, so days before today cannot be picked.
        dialog.getDatePicker().setMinDate(Calendar.getInstance().getTimeInMillis());
        dialog.show();
    }
}
