/*
 * Shows a student's exam results as one tab per exam. onCreate fills a spinner with the full names
 * of the students held by AppDataManager and may preselect one from the intent; the spinner's
 * listener, with code 8, reacts to the choice. populatePager then builds one fragment per Result,
 * titles each tab with the exam name and shows the empty-state text when there are none.
 */
package com.fennevan.schoolgoa.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.dashboard.NutshellResultFragment;
import app.listadapters.TabPagerAdapter;
import app.listeners.SpinnerSelectionListener2;

import com.google.android.material.tabs.TabLayout;
import com.fennevan.manovikas.R;
import com.fennevan.schoolgoa.Datatypes.Result;
import com.fennevan.schoolgoa.Utils.AppDataManager;

import java.util.ArrayList;

public class ResultActivity extends BaseCacheActivity {

    /**
     * Static, so the value is shared by every instance of this screen and outlives each one.
     */
    public static String selectedStudentId;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public Spinner studentSpinner;
    public TextView classView;
    public TextView rollNoView;
    public TextView noDataView;
    public int selectedIndex;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);

        viewPager = findViewById(R.id.viewpager_nutshell_result);
        tabLayout = findViewById(R.id.tabs_nutshell_result);

        studentSpinner = findViewById(R.id.sp_student_result);
        classView = findViewById(R.id.tv_class_result);
        rollNoView = findViewById(R.id.tv_rollno_result);

        noDataView = findViewById(R.id.tv_no_data_ar);
        noDataView.setText(getString(R.string.no_s_added_yet, getString(R.string.result)));

        ArrayList<String> studentLabels = new ArrayList<>();
        // A null student list leaves the spinner empty rather than failing; list order gives
        // spinner positions, so position i is student i.
        if(AppDataManager.getInstance().getStudents()!=null)
        for (int i = 0; i < AppDataManager.getInstance().getStudents().size(); i++) {
            studentLabels.add(AppDataManager.getInstance().getStudents().get(i).getFullName());
        }

        ArrayAdapter<String> studentAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, studentLabels);
        studentAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        studentSpinner.setAdapter(studentAdapter);
        studentSpinner.setOnItemSelectedListener(new SpinnerSelectionListener2(this, 8));

        // Check for studentId passed in the intent
        String studentId = getIntent().getStringExtra("studentId");
        if (studentId != null) {
            // The passed value is used as the spinner position
             studentSpinner.setSelection(Integer.parseInt(studentId));
        }
    }

    /**
     * Each Result becomes a NutshellResultFragment whose KEY_DATA argument holds that exam's
     * results, added to the adapter with its exam name as the tab title in list order.
     */
    public static void populatePager(ResultActivity activity, ViewPager viewPager, ArrayList<Result> results) {
        TabPagerAdapter adapter = new TabPagerAdapter(activity.getSupportFragmentManager());

        for (int i = 0; i < results.size(); i++) {
            NutshellResultFragment resultFragment = new NutshellResultFragment();
            Bundle args = new Bundle();
            args.putSerializable("KEY_DATA", results.get(i).getExamResults());
            resultFragment.setArguments(args);
            String examName = results.get(i).getExamName();

            adapter.fragments.add(resultFragment);
            adapter.fragmentTitles.add(examName);
        }

        viewPager.setAdapter(adapter);
        activity.tabLayout.setupWithViewPager(viewPager);
        // Scrollable tabs keep a long list of exams usable instead of squeezing every tab to fit
        // the screen.
        activity.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        // An empty result list hides the pager content behind the no-data text; any result hides
        // the text.
        activity.noDataView.setVisibility(adapter.fragments.size() > 0 ? View.GONE : View.VISIBLE);
    }
}
