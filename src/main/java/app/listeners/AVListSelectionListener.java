/*
 * One listener class serves all of AVListActivity's filter spinners, telling them apart by kind.
 * Every selection re-filters the list.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.fennevan.schoolgoa.Activities.AVListActivity;

/**
 * Filters the media list when a spinner changes: 0 student (whose subjects fill the subject
 * spinner first), 1 year, 2 month, 3 subject.
 */
public final class AVListSelectionListener implements AdapterView.OnItemSelectedListener {
    public final AVListActivity activity;
    public final int kind;

    public AVListSelectionListener(AVListActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Only the student spinner reloads subjects, and it does so before filtering, so the
        // filter sees the new subject list.
        if (kind == 0) {
            activity.loadSubjects();
        }
        activity.filterVideos();
    }

    /**
     * Clearing a selection leaves the current filter as it is.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
