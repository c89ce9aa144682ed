/*
 * Lists the shared students from AppDataManager in a vertical RecyclerView through a
 * MultiTypeRecyclerAdapter. A no-data label is shown in their place when there is nothing to list.
 */
package com.fennevan.schoolgoa.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevan.manovikas.R;
import com.fennevan.schoolgoa.Utils.AppDataManager;

import listeners.BaseActivity;

import app.listadapters.MultiTypeRecyclerAdapter;

import androidx.recyclerview.widget.DefaultItemAnimator;

public class StudentListActivity extends BaseActivity {
    public RecyclerView studentList;
    public MultiTypeRecyclerAdapter studentAdapter;
    public TextView emptyView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_list);
        studentList = findViewById(R.id.rvStudentList);
        emptyView = findViewById(R.id.tv_no_data_asl);

        // With no student list, no layout manager or adapter is set and studentAdapter stays null.
        // The visibility check below counts on that to show the no-data label.
        if (AppDataManager.getInstance().getStudents() != null) {
            studentAdapter = new MultiTypeRecyclerAdapter(AppDataManager.getInstance().getStudents(), this, 4);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            studentList.setLayoutManager(layoutManager);
            studentList.setItemAnimator(new DefaultItemAnimator());
            studentList.setAdapter(studentAdapter);
        }
        // The empty view is hidden only when an adapter exists and its item count is positive.
        emptyView.setVisibility(studentAdapter != null && studentAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
    }
}
