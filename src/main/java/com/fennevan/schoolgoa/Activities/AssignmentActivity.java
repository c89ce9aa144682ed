/*
 * Lists the assignments of one class, chosen in a spinner of class names. onCreate fills the
 * spinner with class names from the cached class list, each name once, and preselects a class
 * whose id matches the intent extra. It fills the list from cached assignments through
 * refreshAssignments, then shows progress and requests assignments from the API. The adapter is
 * built on the assignments field, and refreshAssignments refills that same list in place and
 * notifies the adapter.
 */
package com.fennevan.schoolgoa.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks2.MultiCallback;
import helpers.DateUtils;
import app.listadapters.MultiTypeListAdapter;
import app.listeners.DialogDismissListener;
import app.listeners.SpinnerSelectionListener2;

import com.fennevan.manovikas.R;
import com.fennevan.schoolgoa.Datatypes.Assignment;
import com.fennevan.schoolgoa.Utils.AppConstants;
import com.fennevan.schoolgoa.Utils.AppDataManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AssignmentActivity extends BaseCacheActivity {
    public RecyclerView recyclerView;
    public Spinner classSpinner;
    /**
     * Backing list handed to the adapter in onCreate. It is final and only cleared and refilled,
     * so the adapter keeps reading the same instance.
     */
    public final ArrayList assignments;
    public MultiTypeListAdapter adapter;
    public String studentId="";
    public static final int DEFAULT_INDEX = 0;

    public AssignmentActivity() {
        assignments = new ArrayList();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_assignment);
        // Overwrites the "" default and is null when the intent has no such extra; it is compared
        // with class ids further down.
        this.studentId = this.getIntent().getStringExtra("studentId");

        this.recyclerView = (RecyclerView)this.findViewById(R.id.rv_assignment);
        this.classSpinner = (Spinner)this.findViewById(R.id.sp_class_assignment);

        // The adapter is given the shared list, this activity and view type 0.
        this.adapter = new MultiTypeListAdapter(this.assignments, this, 0);
        this.recyclerView.setAdapter(this.adapter);
        List<String> classes = new ArrayList<String>();
        int size = AppDataManager.getInstance().getClassList().size();
        for(int i = 0; i < size; ++i) {
            // Repeated names are skipped, so refreshAssignments and the preselection below find
            // the class by its name, not by the spinner position.
            if(!classes.contains(AppDataManager.getInstance().getClassList().get(i).getName())) {
                classes.add(AppDataManager.getInstance().getClassList().get(i).getName());
            }
        }

        // With no classes the spinner gets no adapter, so getSelectedItem is null and
        // refreshAssignments returns without filling the list.
        if(classes.size() <= 0) {
            DateUtils.showMessageDialog(this, this.getString(R.string.no_classes_assigned), R.string.error, new DialogDismissListener(this, 1));
        }
        else {
            ArrayAdapter classAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, classes);
            classAdapter.setDropDownViewResource(R.layout.spinner_drop_down_item);
            this.classSpinner.setAdapter(classAdapter);
            this.classSpinner.setOnItemSelectedListener(new SpinnerSelectionListener2(this, 1));

            // The loop does not break, so if several classes match, the last match sets the
            // selection. The index comes from the deduplicated names. Example: classes A(id 1),
            // B(id 2), A(id 3) give names [A, B], and an extra of "3" selects index 0.
            for (int j = 0; j < AppDataManager.getInstance().getClassList().size(); j++) {
                if (this.studentId != null && AppDataManager.getInstance().getClassList().get(j).getId().equals(this.studentId)) {
                    this.classSpinner.setSelection(classes.indexOf(AppDataManager.getInstance().getClassList().get(j).getName()));
                }
            }
        }

        // Runs on cached data before the request below, so the list first shows whatever is
        // already stored.
        this.refreshAssignments();

        DateUtils.showProgress(this, null);
        // The last-update stamp is the epoch, Date(0), formatted with the date-time format rather
        // than taken from a stored value.
        Date d = new Date(0L);
        String lastServerUpdate = DateUtils.formatDate(d, AppConstants.dateTimeFormat);
        // The response is handled by MultiCallback with code 10 on this activity.
        AppDataManager.getInstance().apiService.fetchAssignments(AppDataManager.getInstance().getLoginData().getToken(), lastServerUpdate).enqueue(new MultiCallback(this, 10));
    }

    /**
     * Keeps the assignments whose class id equals the selected class's id; the class is the first
     * one with the selected name. Returns without touching the list when nothing is selected.
     */
    public final void refreshAssignments() {
        com.fennevan.schoolgoa.Datatypes.Class selectedClass = null;
        Object selectedName = this.classSpinner.getSelectedItem();
        // The selectedClass == null condition stops the loop at the first name match.
        for(int i = 0; selectedName != null && selectedClass == null && i < AppDataManager.getInstance().getClassList().size(); i++) {
            if(selectedName.equals(AppDataManager.getInstance().getClassList().get(i).getName())) {
                selectedClass = AppDataManager.getInstance().getClassList().get(i);
            }
        }

        if(selectedClass == null) {
            return;
        }

        List<Assignment> list = new ArrayList<Assignment>();
        for(int i = 0; i < AppDataManager.getInstance().getAssignments().size(); i++) {
            if(selectedClass.getId().equals(AppDataManager.getInstance().getAssignments().get(i).getClassesId())) {
                list.add(AppDataManager.getInstance().getAssignments().get(i));
            }
        }

        // The adapter's context field gets the class name before the list changes.
        this.adapter.context = selectedClass.getName();
        // Clearing and refilling the same instance, then calling notifyDataSetChanged, refreshes
        // the view without giving the adapter a new list.
        this.assignments.clear();
        this.assignments.addAll(list);
        this.adapter.notifyDataSetChanged();

        // An empty result shows a "no assignment for selected class" message in place of the list.
        if(this.assignments.size() > 0) {
            this.findViewById(R.id.tv_no_data_aa).setVisibility(View.GONE);
        }
        else {
            this.findViewById(R.id.tv_no_data_aa).setVisibility(View.VISIBLE);
            ((TextView)this.findViewById(R.id.tv_no_data_aa)).setText(this.getString(R.string.no_s_for_selected_s, this.getString(R.string.assignment), this.getString(R.string.Class)));
        }

    }
}
