/*
 * Reacts to a row's file download finishing. onDownloaded redraws the whole list through the
 * adapter, then opens the saved file with a chooser title picked by kind. onDownloadFailed shows
 * the message as a toast. Both find their activity through activity().
 */
package downloads;

import android.app.Activity;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.fennevan.manovikas.R;

import app.listadapters.MultiTypeListAdapter;
import app.listadapters.MultiTypeRecyclerAdapter;
import helpers.DateUtils;

/**
 * A row's file download: kind 11 an assignment and 13 a syllabus (adapter a MultiTypeListAdapter),
 * 12 an exam routine (adapter a MultiTypeRecyclerAdapter). The ResponseHandler has recorded the
 * file by then, so redrawing the rows turns the row's icon to "view"; the file then opens.
 */
public final class DownloadCallback implements com.fennevan.schoolgoa.Utils.DownloadCallback {
    public final RecyclerView.Adapter adapter;
    public final Object holder;
    public final Object item;
    public final int kind;

    public DownloadCallback(RecyclerView.Adapter adapter, Object holder, Object item, int kind) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
        this.kind = kind;
    }

    private Activity activity() {
        // Kind 12 expects a MultiTypeRecyclerAdapter and takes its extra; every other kind expects
        // a MultiTypeListAdapter. A mismatched adapter fails with a ClassCastException.
        return (Activity) (kind == 12 ? ((MultiTypeRecyclerAdapter) adapter).extra : ((MultiTypeListAdapter) adapter).activity);
    }

    @Override
    public void onDownloaded(String path) {
        Activity activity = activity();
        adapter.notifyDataSetChanged();
        // Kinds 11 and 12 get their own titles; any other kind, 13 included, gets the syllabus
        // title.
        int title = kind == 11 ? R.string.open_assignment : kind == 12 ? R.string.open_exam_routine : R.string.open_syllabus;
        DateUtils.openFile(activity, path, activity.getString(title));
    }

    @Override
    public void onDownloadFailed(String message) {
        Toast.makeText(activity(), message, Toast.LENGTH_LONG).show();
    }
}
