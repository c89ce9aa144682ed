/*
 * Lists one student's fees, split by payment status. onCreate fills the spinner with a prompt
 * followed by every student name, preselects the first student when one exists, and attaches the
 * tab and spinner listeners. Each onResume shows a progress indicator and refetches all fees with
 * this activity as the DataCallback. onSuccess replaces the fee cache, and filterFees rebuilds
 * filteredFees from the selected student and tab. openFee sends a chosen fee either to
 * PaymentActivity or to its external payment URL.
 */
package com.fennevan.schoolgoa.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import listeners.BaseActivity;
import app.listeners.MultiListAdapter;
import app.listeners.SpinnerSelectionListener2;
import app.listeners.TabSelectionListener;

import com.google.android.material.tabs.TabLayout;
import com.fennevan.manovikas.R;
import com.fennevan.schoolgoa.Datatypes.FeeData;
import com.fennevan.schoolgoa.Datatypes.Student;
import com.fennevan.schoolgoa.Utils.AppDataManager;
import com.fennevan.schoolgoa.Utils.DataCallback;
import com.fennevan.schoolgoa.Utils.ApiCallback;

import java.util.ArrayList;
import java.util.Collection;

import helpers.DateUtils;

/**
 * Displays Fees of students
 *
 * Shows fees for the student chosen in the spinner. The first tab shows pending fees and any
 * other tab shows paid ones.
 */

public class FeeListActivity extends BaseActivity implements DataCallback {

    public static final int NO_SELECTION = 0;
    public Spinner studentSpinner;
    /**
     * Every fee from the last successful fetch, across all students and statuses; filterFees picks
     * from it.
     */
    public final ArrayList fees = new ArrayList();
    /**
     * The shown subset: fees whose status matches the selected tab and whose student id matches
     * the selected student.
     */
    public final ArrayList filteredFees = new ArrayList();
    public TextView emptyView;
    public TabLayout tabLayout;
    public MultiListAdapter feeAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fee_list);
        this.studentSpinner = findViewById(R.id.sp_student_afl);
        this.emptyView = findViewById(R.id.tv_no_data_afl);
        this.emptyView.setVisibility(View.GONE);
        this.tabLayout = findViewById(R.id.tb_content_afl);
        // Register the tab listener once
        TabSelectionListener tabListener = new TabSelectionListener(this, 0);
        this.tabLayout.addOnTabSelectedListener(tabListener);

        this.feeAdapter = new MultiListAdapter(this, 2);
        ((RecyclerView) findViewById(R.id.list_content_afl)).setAdapter(this.feeAdapter);
        // Spinner position 0 is the "select student" prompt, so student i of getStudents() sits at
        // position i + 1. getSelectedStudent relies on this offset.
        ArrayList studentList = new ArrayList();
        studentList.add(getString(R.string.select_student));
        if (AppDataManager.getInstance().getStudents() != null) {
            for (int i = 0; i < AppDataManager.getInstance().getStudents().size(); i++) {
                studentList.add(((Student) AppDataManager.getInstance().getStudents().get(i)).getFullName());
            }
        }
        ArrayAdapter spinnerAdapter = new ArrayAdapter(this, R.layout.spinner_item, studentList);
        spinnerAdapter.setDropDownViewResource(R.layout.spinner_drop_down_item);
        this.studentSpinner.setAdapter(spinnerAdapter);
        this.studentSpinner.setOnItemSelectedListener(new SpinnerSelectionListener2(this, 4));
        // Selecting index 1 picks the first real student so the screen does not open on the
        // prompt. With no students only the prompt remains, and getSelectedStudent returns null.
        if (studentList.size() > 1) {
            this.studentSpinner.setSelection(1);
        }
    }

    /**
     * Returns null when the spinner is missing or the prompt is chosen. Otherwise position minus
     * one indexes getStudents(), which must still hold the list the spinner was built from.
     */
    public final Student getSelectedStudent() {
        if (this.studentSpinner == null) {
            return null;
        }
        if (this.studentSpinner.getSelectedItemPosition() == 0) {
            return null;
        }
        // Position 0 is the "select student" entry
        return (Student) AppDataManager.getInstance().getStudents().get(this.studentSpinner.getSelectedItemPosition() - 1);
    }

    public final void filterFees() {
        this.filteredFees.clear();
        if (getSelectedStudent() != null) {
            // Tab 0 means pending and every other tab means paid. Status and student id are both
            // compared ignoring case, so on the second tab with student id S12 only fees marked
            // paid for S12 remain.
            String showStatus = this.tabLayout.getSelectedTabPosition() == 0 ? "pending" : "paid";
            for (int i = 0; i < this.fees.size(); i++) {
                if (showStatus.equalsIgnoreCase(((FeeData) this.fees.get(i)).getStatus()) && getSelectedStudent().getStudentId().equalsIgnoreCase(((FeeData) this.fees.get(i)).getStudentId())) {
                    this.filteredFees.add((FeeData) this.fees.get(i));
                }
            }
        }
        // Runs even when no student is selected; filteredFees then stays empty and the no-data
        // label shows.
        this.feeAdapter.notifyDataSetChanged();
        this.emptyView.setText(R.string.no_data_found);
        this.emptyView.setVisibility(this.filteredFees.size() > 0 ? View.GONE : View.VISIBLE);
    }

    public final void openFee(FeeData feeData) {
        // Only in-app payments need a selected student; redirect fees skip that check and go to
        // their URL.
        if (!feeData.isRedirectPayment()) {
            if (getSelectedStudent() == null) {
                Toast.makeText(this, "Please select a student first", Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent(this, PaymentActivity.class);
            intent.putExtra("fee_data", feeData);
            startActivity(intent);
            return;
        }

        String paymentUrl = feeData.getUrl();
        // A null or empty URL shows a toast instead of opening anything.
        if (paymentUrl != null && !paymentUrl.isEmpty()) {
            DateUtils.openUrl(this, paymentUrl);
        } else {
            Toast.makeText(this, "Payment URL not available", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public final void onResume() {
        super.onResume();
        DateUtils.showProgress(this, null);
        AppDataManager instance = AppDataManager.getInstance();
        // The fixed timestamp string is sent with every request. Because the fetch repeats on
        // every resume, returning from PaymentActivity reloads the fees.
        instance.apiService.getFees("0000-00-00 00:00:00").enqueue(new ApiCallback(instance, this, 5));
        if (this.feeAdapter != null) {
            this.feeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onSuccess(Object data) {
        Collection fdata = (Collection) data;
        DateUtils.hideProgress();
        // Clearing before addAll replaces the cache rather than appending, so repeated resumes do
        // not duplicate fees.
        this.fees.clear();
        this.fees.addAll(fdata);
        filterFees();
    }

    @Override
    public final void onError(String errorMsg) {
        // On failure the previous fees and filtered list are kept; only the progress indicator is
        // hidden.
        DateUtils.hideProgress();
    }
}
