/*
 * Shows the exam routine of the logged-in user's active class in a vertical list. onCreate shows a
 * progress indicator and enqueues the API request, handing the response to a CallbackHub created
 * with this activity and code 14. It then wires a MultiTypeRecyclerAdapter in mode 1 to the items
 * list.
 */
package com.fennevan.schoolgoa.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.CallbackHub;
import app.listadapters.MultiTypeRecyclerAdapter;

import com.fennevan.manovikas.R;
import com.fennevan.schoolgoa.Utils.AppConstants;
import com.fennevan.schoolgoa.Utils.AppDataManager;

import java.util.ArrayList;
import java.util.Date;

import androidx.recyclerview.widget.DefaultItemAnimator;

import helpers.DateUtils;

public class ExamRoutineActivity extends BaseCacheActivity {
    public RecyclerView recyclerView;
    public final ArrayList items = new ArrayList();
    public MultiTypeRecyclerAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_routine);
        this.recyclerView = findViewById(R.id.rv_exam_routine);
        Spinner sp_class_exam_routine = findViewById(R.id.sp_class_exam_routine);
        DateUtils.showProgress(this, null);

        // Request everything since the epoch
        Date date = new Date(0L);
        // The zero instant, formatted with the app's date-time pattern, is sent as the lower bound
        // of the request. The class id comes from the stored login data, which must already be
        // present when this screen opens.
        String date_time = DateUtils.formatDate(date, AppConstants.dateTimeFormat);
        AppDataManager.getInstance().apiService.getExamRoutine(AppDataManager.getInstance().getLoginData().getActiveClassId(), date_time).enqueue(new CallbackHub(this, 14));


        this.adapter = new MultiTypeRecyclerAdapter(this.items, this, 1);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        this.recyclerView.setAdapter(this.adapter);
        // The empty-state label reflects items as they stand while onCreate runs, because enqueue
        // returns before the response arrives.
        if (this.items.size() > 0) {
            findViewById(R.id.tv_no_data_aer).setVisibility(View.GONE);
        } else {
            findViewById(R.id.tv_no_data_aer).setVisibility(View.VISIBLE);
        }
    }
}
