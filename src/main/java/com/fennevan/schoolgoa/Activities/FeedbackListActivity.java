/*
 * Lists feedback entries in one of two modes, chosen by the optional FeedbackData passed under
 * KEY_PARENT_DATA. Without it, the screen shows top-level feedback fetched through
 * AppDataManager.fetchFeedbacks, with a button for adding new feedback. With it, the screen shows
 * that entry followed by its replies, taken from the cached feedback map, plus a reply input and a
 * send button. Both paths end in onSuccess, which rebuilds the list on each onPostResume.
 */
package com.fennevan.schoolgoa.Activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listadapters.AttendanceFeedbackAdapter;
import app.listeners.FeedbackListClickListener;

import comparators.DateComparator;

import com.fennevan.manovikas.R;
import com.fennevan.schoolgoa.Datatypes.FeedbackData;
import com.fennevan.schoolgoa.Utils.AppDataManager;
import com.fennevan.schoolgoa.Utils.DataCallback;

import listeners.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Objects;

import helpers.DateUtils;

public class FeedbackListActivity extends BaseActivity implements DataCallback {

    public static final int NO_PARENT = 0;
    public RecyclerView recyclerView;
    public final ArrayList feedbacks = new ArrayList();

    public EditText replyInput;
    public TextView emptyView;
    public AttendanceFeedbackAdapter feedbackAdapter;
    /**
     * Null selects the top-level list mode. Otherwise it is the feedback whose replies are shown,
     * and it heads the list.
     */
    public FeedbackData parentData;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_list);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        this.parentData = (FeedbackData) getIntent().getSerializableExtra("KEY_PARENT_DATA");
        emptyView = findViewById(R.id.tv_no_data_afl);
        replyInput = findViewById(R.id.et_input_afl);
        if (this.parentData != null) {
            setTitle(this.parentData.getMsg());
            findViewById(R.id.lyt_reply_input_afl).setVisibility(View.VISIBLE);
            findViewById(R.id.fab_add_afl).setVisibility(View.GONE);
            emptyView.setText(getString(R.string.no_s_added_yet, getString(R.string.replies)));
            findViewById(R.id.btn_send_afl).setOnClickListener(new FeedbackListClickListener(this, 0));
        } else {
            findViewById(R.id.lyt_reply_input_afl).setVisibility(View.GONE);
            findViewById(R.id.fab_add_afl).setVisibility(View.VISIBLE);
            emptyView.setText(R.string.click_plus_to_add_feedback);
            findViewById(R.id.fab_add_afl).setOnClickListener(new FeedbackListClickListener(this, 1));
        }


        // The third argument is true only in reply mode.
        this.feedbackAdapter = new AttendanceFeedbackAdapter(this.feedbacks, this, this.parentData != null);
        this.recyclerView = findViewById(R.id.rv_data_afl);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        this.recyclerView.setAdapter(this.feedbackAdapter);
    }

    @Override
    public final void onPostResume() {
        super.onPostResume();
        // Emptied before new data arrives so entries from an earlier resume are not kept alongside
        // the new ones.
        this.feedbacks.clear();
        DateUtils.showProgress(this, null);

        if (this.parentData != null) {
            // Collect the replies whose parent is the shown feedback
            AppDataManager instance = AppDataManager.getInstance();
            String mainId = this.parentData.getMainId();
            AppDataManager appDataManager = instance;
            ArrayList arrayList = new ArrayList();
            Iterator it = instance.data.allFdbks.keySet().iterator();
            while (it.hasNext()) {
                String next = (String) it.next();
                // Appending to an empty prefix turns the parent id into text whatever its type,
                // with null becoming "null", before the case-insensitive comparison with mainId.
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("");
                stringBuilder.append(appDataManager.data.allFdbks.get(next).getParentId());
                if (mainId.equalsIgnoreCase(stringBuilder.toString())) {
                    arrayList.add((FeedbackData) appDataManager.data.allFdbks.get(next));
                }
            }
            // In reply mode, replies come only from the local cache and no fetch is started. The
            // sorted list goes through onSuccess just like fetched data.
            Collections.sort(arrayList, new DateComparator(4));
            onSuccess(arrayList);
            return;
        }
        AppDataManager.getInstance().fetchFeedbacks(this);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            // Up navigation closes the screen; super still runs afterwards.
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onSuccess(Object data) {
        ArrayList<FeedbackData> f = (ArrayList<FeedbackData>) data;
        DateUtils.hideProgress();
        // View updates are skipped while the activity is finishing; the progress indicator has
        // already been hidden above.
        if (!isFinishing()) {
            this.feedbacks.clear();
            if (this.parentData != null) {
                // In reply mode the parent entry sits at position 0 ahead of its replies. The list
                // is therefore never empty, and the no-data label stays hidden in that mode.
                this.feedbacks.add(this.parentData);
                this.recyclerView.scrollToPosition(this.feedbacks.size() - 1);
            }
            this.feedbacks.addAll(f);
            this.feedbackAdapter.notifyDataSetChanged();
            this.emptyView.setVisibility(this.feedbacks.size() > 0 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public final void onError(String errorMsg) {
        DateUtils.hideProgress();
        DateUtils.showError(this, true);
        // Because onPostResume emptied feedbacks before fetching, a failed fetch normally leaves
        // the no-data label visible.
        this.emptyView.setVisibility(this.feedbacks.size() > 0 ? View.GONE : View.VISIBLE);
    }
}
