/*
 * Lets the user pick a student by full name from a spinner filled from AppDataManager's shared
 * student list, and finishes on the action bar's Up arrow. Selection handling is passed to
 * SpinnerSelectionListener2 with this activity.
 */
package com.fennevan.schoolgoa.Activities;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.fennevan.manovikas.R;
import com.fennevan.schoolgoa.Utils.AppDataManager;

import listeners.BaseActivity;

import app.listeners.SpinnerSelectionListener2;

import java.util.ArrayList;

public class TimeTableActivity extends BaseActivity {
    public static final int NO_SELECTION = 0;
    public ViewGroup dataContainer;
    public Spinner studentSpinner;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_table);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.time_table));
        dataContainer = findViewById(R.id.ll_data_att);
        studentSpinner = findViewById(R.id.sp_student_att);

        ArrayList<String> studentsList = new ArrayList<>();
        // Adds one entry per student in list order and keeps duplicate names, so spinner position
        // i always matches student index i.
        for (int i = 0; i < AppDataManager.getInstance().getStudents().size(); i++) {
            studentsList.add(AppDataManager.getInstance().getStudents().get(i).getFullName());
        }
        ArrayAdapter adapter = new ArrayAdapter<String>(TimeTableActivity.this, R.layout.spinner_item, studentsList);
        adapter.setDropDownViewResource(R.layout.spinner_drop_down_item);
        studentSpinner.setAdapter(adapter);
        // Set after the adapter, so handling works on a spinner already filled with names.
        studentSpinner.setOnItemSelectedListener(new SpinnerSelectionListener2(this, 10));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Up finishes the screen, and the item still goes to the superclass, whose result is
        // returned.
        if (id == android.R.id.home) {
            Log.d("", "home pressed");
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
