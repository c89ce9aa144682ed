/*
 * Shows the school's organisation, city, email, first contact number, address and a list of head
 * details. onCreate asks the API for school details through a MultiCallback with code 16 and at
 * once binds whatever school data AppDataManager already holds, so the screen shows stored values
 * before any reply. bindSchoolDetails rebuilds every view from AppDataManager each time it runs.
 */
package com.fennevan.schoolgoa.Activities;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import listeners.BaseActivity;
import app.callbacks2.MultiCallback;

import com.fennevan.manovikas.R;
import com.fennevan.schoolgoa.Datatypes.School;
import com.fennevan.schoolgoa.Utils.AppDataManager;

import java.util.HashMap;
import java.util.Objects;

public class SchoolDetailsActivity extends BaseActivity {

    public School school;
    public TextView organisationView;
    public TextView cityView;
    public TextView mailView;
    public TextView phoneView;
    public TextView addressView;
    public LinearLayout headDetailsContainer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school);
        // requireNonNull makes a missing action bar fail right here rather than later when setting
        // the title.
        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.school));

        organisationView = findViewById(R.id.tv_organisation_school);
        cityView = findViewById(R.id.tv_city_school);
        mailView = findViewById(R.id.tv_mail_school);
        phoneView = findViewById(R.id.tv_phone_school);
        addressView = findViewById(R.id.tv_address_school);
        headDetailsContainer = findViewById(R.id.lyt_head_details_parent);

        // The request uses the stored login token; its reply is handled by MultiCallback.
        AppDataManager.getInstance().apiService.getSchoolDetails(AppDataManager.getInstance().getLoginData().getToken())
                .enqueue(new MultiCallback(this, 16));

        bindSchoolDetails();
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // Home finishes the screen but still falls through to the superclass handler below.
            case android.R.id.home:
                Log.d("", "home pressed");
                finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    public final void bindSchoolDetails() {
        organisationView.setText(AppDataManager.getInstance().getSchool().getOrganisation());
        cityView.setText(AppDataManager.getInstance().getSchool().getCity());
        mailView.setText(AppDataManager.getInstance().getSchool().getEmail());
        phoneView.setText(AppDataManager.getInstance().getSchool().getContact1());

        // The address is only set, and trimmed, when present; otherwise the view keeps its layout
        // text.
        if (AppDataManager.getInstance().getSchool().getAddress() != null)
            addressView.setText(AppDataManager.getInstance().getSchool().getAddress().trim());

        // Old rows are removed first, so calling this again replaces the head details instead of
        // adding a second copy.
        headDetailsContainer.removeAllViews();
        HashMap<String, String> headDetailsMap = AppDataManager.getInstance().getSchool().getHeadDetails();

        // One row is inflated per map entry, key as label and value as text; a HashMap gives no
        // set order, so row order can differ from the data's order.
        for (String key : headDetailsMap.keySet()) {
            String value = headDetailsMap.get(key);
            View headDetailView = getLayoutInflater().inflate(R.layout.head_detail_item, null);

            TextView headDetailLabel = headDetailView.findViewById(R.id.tv_head_element_label);
            TextView headDetailValue = headDetailView.findViewById(R.id.tv_head_element_value);

            headDetailLabel.setText(key);
            headDetailValue.setText(value);

            headDetailsContainer.addView(headDetailView);
        }
    }
}
