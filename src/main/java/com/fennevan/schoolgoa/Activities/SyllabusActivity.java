/*
 * Shows syllabus entries for a class picked from a spinner. onCreate shows progress and enqueues
 * the syllabus request with the login token. It then fills the spinner with distinct class names
 * from the shared class list, or shows an error dialog when there are none, and renders once.
 * showSyllabusForSelectedClass maps the chosen name back to a class, keeps the shared syllabus
 * entries whose class field equals that class's id, and refills syllabusItems in place before
 * notifying the adapter.
 */
package com.fennevan.schoolgoa.Activities;

import app.callbacks.CallbackHub;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennevan.manovikas.R;
import com.fennevan.schoolgoa.Datatypes.Syllabus;
import com.fennevan.schoolgoa.Utils.AppDataManager;

import app.listeners.DialogDismissListener;
import app.listeners.SpinnerSelectionListener2;

import app.listadapters.MultiTypeListAdapter;

import java.util.ArrayList;

import helpers.DateUtils;

public class SyllabusActivity extends BaseCacheActivity {

    public Spinner classSpinner;
    public RecyclerView syllabusList;
    public MultiTypeListAdapter syllabusAdapter;
    /**
     * The adapter is built over this same list object, so it is cleared and refilled rather than
     * replaced.
     */
    public final ArrayList syllabusItems = new ArrayList();
    public static final int NO_SELECTION = 0;


    // Shows the syllabus entries of the class selected in the spinner
    public final void showSyllabusForSelectedClass() {
        com.fennevan.schoolgoa.Datatypes.Class selectedClass = null;
        // onCreate skips repeated names, so the class is the first one with the selected name,
        // not the one at the spinner position. With nothing selected this returns without
        // changing the shown list.
        Object selectedName = classSpinner.getSelectedItem();
        for (int i = 0; selectedName != null && selectedClass == null && i < AppDataManager.getInstance().getClassList().size(); i++)
            if (selectedName.equals(AppDataManager.getInstance().getClassList().get(i).getName()))
                selectedClass = AppDataManager.getInstance().getClassList().get(i);

        if (selectedClass == null)
            return;

        // This local shadows the syllabusList field and holds only the entries that match.
        ArrayList<Syllabus> syllabusList = new ArrayList<>();
        for (int i = 0; i < AppDataManager.getInstance().getSyllabus().size(); i++) {
            // Syllabus.getClassName() is compared with a class id, so that field carries the id
            // and not a display name.
            if (selectedClass.getId().equals(AppDataManager.getInstance().getSyllabus().get(i).getClassName()))
                syllabusList.add(AppDataManager.getInstance().getSyllabus().get(i));
        }
        // Set before notifyDataSetChanged, so any rebinding that reads it sees the selected class
        // name.
        syllabusAdapter.context = selectedClass.getName();
        syllabusItems.clear();
        syllabusItems.addAll(syllabusList);
        syllabusAdapter.notifyDataSetChanged();
        // A non-empty result hides the label. An empty one shows a message built from the syllabus
        // and class strings.
        if (syllabusItems.size() > 0)
            findViewById(R.id.tv_no_data_as).setVisibility(View.GONE);
        else {
            findViewById(R.id.tv_no_data_as).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_no_data_as)).setText(
                    getString(R.string.no_s_for_selected_s,
                            getString(R.string.syllabus), getString(R.string.Class)));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syllabus);
        syllabusList = findViewById(R.id.rv_syllabus);
        classSpinner = findViewById(R.id.sp_class_syllabus);
        DateUtils.showProgress(this, null);

        // The response is handled by the CallbackHub built from this activity, not in this method,
        // and the spinner setup below runs without waiting for it.
        AppDataManager.getInstance().apiService
                .getSyllabus(AppDataManager.getInstance().getLoginData().getToken(),
                        "2017-04-18 00:00:00")
                .enqueue(new CallbackHub(this, 19));
        // The contains check drops repeated names: classes named 5, 5 and 6 give spinner entries 5
        // and 6.
        final ArrayList<String> classesList = new ArrayList<>();
        for (int i = 0; i < AppDataManager.getInstance().getClassList().size(); i++) {
            if (!classesList.contains(AppDataManager.getInstance().getClassList().get(i).getName()))
                classesList.add(AppDataManager.getInstance().getClassList().get(i).getName());
        }

        if (classesList.size() <= 0) {
            DateUtils.showMessageDialog(this, getString(R.string.no_classes_assigned), R.string.error, new DialogDismissListener(this, 5));

        } else {
            ArrayAdapter classSpinnerAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, classesList);
            classSpinnerAdapter.setDropDownViewResource(R.layout.spinner_drop_down_item);
            classSpinner.setAdapter(classSpinnerAdapter);
            classSpinner.setOnItemSelectedListener(new SpinnerSelectionListener2(this, 9));
        }

        // Created whether or not classes exist, so the list view always has an adapter.
        syllabusAdapter = new MultiTypeListAdapter(syllabusItems, this, 4);
        syllabusList.setAdapter(syllabusAdapter);
        // This first call uses the spinner's default selection, which is the first item once an
        // adapter is set. With no classes it returns without changes.
        showSyllabusForSelectedClass();
    }
}
