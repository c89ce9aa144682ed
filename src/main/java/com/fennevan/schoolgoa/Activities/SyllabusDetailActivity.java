/*
 * Shows one syllabus entry passed as a Serializable under "KEY_DATA". The title, description,
 * syllabus text, section and both dates come straight from the entry. The class label is looked up
 * in AppDataManager's class map, keyed by the entry's class field, which holds the same value
 * SyllabusActivity compares with class ids.
 */
package com.fennevan.schoolgoa.Activities;

import android.os.Bundle;
import android.widget.TextView;

import com.fennevan.manovikas.R;
import com.fennevan.schoolgoa.Datatypes.Syllabus;
import com.fennevan.schoolgoa.Utils.AppDataManager;

import listeners.BaseActivity;

public class SyllabusDetailActivity extends BaseActivity {

    public TextView descriptionView;
    public TextView classView;
    public TextView sectionView;
    public TextView syllabusView;
    public TextView createdDateView;
    public TextView updatedDateView;
    public TextView titleView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syllabus_details);

        // The title is set only when getSupportActionBar() returns something, unlike the other screens, which call
        // it unchecked.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.s_details, getString(R.string.syllabus)));
        }

        descriptionView = (TextView) findViewById(R.id.tv_description_syllabus_dialog);
        classView = (TextView) findViewById(R.id.tv_class_syllabus_dialog);
        sectionView = (TextView) findViewById(R.id.tv_section_syllabus_dialog);
        syllabusView = (TextView) findViewById(R.id.tv_syllabus_syllabus_details);
        createdDateView = (TextView) findViewById(R.id.tv_created_date_syllabus_dialog);
        updatedDateView = (TextView) findViewById(R.id.tv_updated_date_syllabus_dialog);
        titleView = (TextView) findViewById(R.id.tv_title_syllabus_dialog);

        // The extra must be present and be a Syllabus, since every line below dereferences it.
        Syllabus syllabus = (Syllabus) getIntent().getSerializableExtra("KEY_DATA");
        titleView.setText(syllabus.getTitle());
        descriptionView.setText(syllabus.getDescription());
        // The map lookup uses the entry's class field as its key and shows the name of the class
        // found.
        classView.setText(AppDataManager.getInstance().getClassesSchoolData().get(syllabus.getClassName()).getName());
        syllabusView.setText(syllabus.getSyllabus());
        sectionView.setText(syllabus.getSection());
        createdDateView.setText(syllabus.getCreatedDate());
        updatedDateView.setText(syllabus.getUpdatedDate());
    }
}
