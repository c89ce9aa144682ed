package com.fennevan.schoolgoa.Activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import listeners.BaseActivity;

import com.fennevan.manovikas.R;
import com.fennevan.schoolgoa.Datatypes.FeedbackData;
import com.fennevan.schoolgoa.Utils.ActionClickListener;
import com.fennevan.schoolgoa.Utils.AppDataManager;

import helpers.DateUtils;

/**
 * Lets the user send feedback with a title and a required description.
 */
public class AddFeedbackActivity extends BaseActivity implements View.OnClickListener {
    public EditText titleInput;
    public EditText descriptionInput;
    public static final int DEFAULT_CODE = 0;

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        // Only the description is required. The title may be empty.
        if (descriptionInput.getText().toString().trim().isEmpty()) {
            descriptionInput.setError(getString(R.string.invalid_input));
            descriptionInput.requestFocus();
            return;
        }

        // Both fields are trimmed before sending. The sender is the fixed label "Me".
        AppDataManager.getInstance().sendFeedback(new FeedbackData(descriptionInput.getText().toString().trim(), "Me", titleInput.getText().toString().trim()));
        DateUtils.showDialog(this, getString(R.string.s_added_successfully, getString(R.string.feedback)), R.string.success, R.string.ok, new ActionClickListener(this, 1), -1, null, null);
    }

    /**
     * Called when the activity is first created.
     *
     * @param savedInstanceState If the activity is being re-initialized after
     *     previously being shut down then this Bundle contains the data it most
     *     recently supplied in {@link #onSaveInstanceState}.  <b><i>Note: Otherwise it is null.</i></b>
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_feedback);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The listener is set before the fields are assigned. That is fine because clicks only
        // arrive after onCreate returns.
        findViewById(R.id.btn_save_aaf).setOnClickListener(this);
        titleInput = (EditText) findViewById(R.id.et_title_aaf);
        descriptionInput = (EditText) findViewById(R.id.et_description_aaf);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // There is no break, so home falls through to the superclass call after finishing.
            case android.R.id.home:
                finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
