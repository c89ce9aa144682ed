/*
 * Shows one student's name, roll number and class with section, and sends five feature buttons to
 * their screens. onCreate reads a list position from the intent, uses it to index AppDataManager's
 * shared student list, and resolves the class and section names by matching the student's ids
 * against the shared class list. onClick checks a login-data flag for each feature: a nonzero
 * value opens the screen, and zero shows a "not available" toast. Both methods read the student at
 * the same position, so that position only means something against the shared list's current
 * order.
 */
package com.fennevan.schoolgoa.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.fennevan.manovikas.R;
import com.fennevan.schoolgoa.Datatypes.Section;
import com.fennevan.schoolgoa.Datatypes.Student;
import com.fennevan.schoolgoa.Utils.AppDataManager;
import com.fennevan.schoolgoa.Utils.AppConstants;

import listeners.BaseActivity;

import mehdi.sakout.fancybuttons.FancyButton;

public class StudentDetailsActivity extends BaseActivity implements View.OnClickListener {

    public FancyButton assignmentButton;
    public FancyButton examButton;
    public FancyButton attendanceButton;
    public FancyButton resultButton;
    public FancyButton homeworkButton;
    public TextView studentNameView;
    public TextView rollNoView;
    public TextView classView;
    /**
     * Index into AppDataManager's student list, taken from the "position" extra. The attendance,
     * result and homework screens receive it as a decimal string under "studentId".
     */
    public int studentPosition;
    /**
     * Set in onCreate by matching ids. The loop does not break, so if several classes carry the
     * student's class id, the last one wins.
     */
    public String className;
    public String sectionName;

    @Override
    public void onClick(View v) {
        // View.equals is identity here, so each branch fires only for its own button instance, and
        // a click on any other view does nothing.
        if (v.equals(assignmentButton)) {
            // Every branch follows the same rule: the feature key is read from login data as an
            // int, and any nonzero value enables it.
            if (AppDataManager.getInstance().getIntFromLoginData("WF_ASSIGNMENTS") != 0) {
                Intent intent = new Intent(StudentDetailsActivity.this, AssignmentActivity.class);
                intent.putExtra("studentId", AppDataManager.getInstance().getStudents().get(studentPosition).getClassesId());
                startActivity(intent);
            } else {
                Toast.makeText(this, "This feature not available", Toast.LENGTH_LONG).show();
            }
        } else if (v.equals(examButton)) {
            if (AppDataManager.getInstance().getIntFromLoginData("WF_EXAM_ROUTINE") != 0)
                startActivity(new Intent(StudentDetailsActivity.this, ExamRoutineActivity.class));
            else
                Toast.makeText(this, "This feature not available", Toast.LENGTH_LONG).show();
        } else if (v.equals(attendanceButton)) {
            if (AppDataManager.getInstance().getIntFromLoginData("WF_ATTENDANCE") != 0) {
                Intent intent;
                // Parent logins get the student attendance screen and all other logins get the
                // teacher screen. Both get the same string position extra.
                if (AppConstants.isParentLogin()) {
                    intent = new Intent(StudentDetailsActivity.this, AttendanceActivity.class);
                } else {
                    intent = new Intent(StudentDetailsActivity.this, AttendanceTeacherActivity.class);
                }
                intent.putExtra("studentId", String.valueOf(studentPosition));
                startActivity(intent);
            } else {
                Toast.makeText(this, "This feature not available", Toast.LENGTH_LONG).show();
            }
        } else if (v.equals(resultButton)) {
            if (AppDataManager.getInstance().getIntFromLoginData("WF_RESULT") != 0) {
                Intent intent = new Intent(StudentDetailsActivity.this, ResultActivity.class);
                intent.putExtra("studentId", String.valueOf(studentPosition));
                startActivity(intent);
            } else {
                Toast.makeText(this, "This feature not available", Toast.LENGTH_LONG).show();
            }
        } else if (v.equals(homeworkButton)) {
            if (AppDataManager.getInstance().getIntFromLoginData("WF_HOMEWORK") != 0) {
                Intent intent = new Intent(StudentDetailsActivity.this, HomeworkActivity.class);
                intent.putExtra("studentId", String.valueOf(studentPosition));
                startActivity(intent);
            } else {
                Toast.makeText(this, "This feature not available", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // setContentView must run before the findViewById calls below, or they would find nothing
        // in this layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_details);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Student Details");
        studentNameView = (TextView) findViewById(R.id.tv_student_name_student_details);
        classView = (TextView) findViewById(R.id.tv_class_student_details);
        rollNoView = (TextView) findViewById(R.id.tv_roll_no_student_details);

        assignmentButton = (FancyButton) findViewById(R.id.tv_assignment_student_details);
        examButton = (FancyButton) findViewById(R.id.tv_exam_student_details);
        attendanceButton = (FancyButton) findViewById(R.id.tv_attendance_student_details);
        resultButton = (FancyButton) findViewById(R.id.tv_result_student_details);
        homeworkButton = (FancyButton) findViewById(R.id.tv_homework_student_details);
        // The listeners are set only after all five buttons are looked up, since each call needs a
        // non-null view.
        homeworkButton.setOnClickListener(this);
        resultButton.setOnClickListener(this);
        attendanceButton.setOnClickListener(this);
        examButton.setOnClickListener(this);
        assignmentButton.setOnClickListener(this);

        getIntent().getStringExtra("rollno");
        // Defaults to 0, so an intent without "position" shows the first student in the shared
        // list.
        studentPosition = getIntent().getIntExtra("position", 0);
        // Look up the names of the student's class and section
        for (int i = 0; i < AppDataManager.getInstance().getClassList().size(); i++) {
            if (AppDataManager.getInstance().getClassList().get(i).getId().equals(AppDataManager.getInstance().getStudents().get(studentPosition).getClassesId())) {
                className = AppDataManager.getInstance().getClassList().get(i).getName();
                for (int j = 0; j < AppDataManager.getInstance().getClassList().get(i).getSection().size(); j++) {
                    // Sections are searched only inside a class whose id matched, and the last
                    // section with the student's section id sets sectionName.
                    if (((Section) AppDataManager.getInstance().getClassList().get(i).getSection().get(j)).getSectionId().equals(AppDataManager.getInstance().getStudents().get(studentPosition).getSectionId()))
                        sectionName = ((Section) AppDataManager.getInstance().getClassList().get(i).getSection().get(j)).getSectionName();
                }
            }
        }
        studentNameView.setText(AppDataManager.getInstance().getStudents().get(studentPosition).getFullName());
        rollNoView.setText(AppDataManager.getInstance().getStudents().get(studentPosition).getRollNo());
        // The two names are joined by a single space: class "5" with section "A" reads "5 A".
        classView.setText(className + " " + sectionName);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            Log.d("", "home pressed");
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
