/*
 * Handles clicks that open a homework. Kind 0 starts HomeworkViewActivity in view mode from the
 * adapter's activity. Any other kind opens the homework's file: a PDF that is already downloaded
 * is opened locally, a PDF not yet downloaded is downloaded, and otherwise the file at
 * getPdfFilePath is opened directly.
 */
package app.listadapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.fennevan.manovikas.R;
import com.fennevan.schoolgoa.Activities.HomeworkActivity;
import com.fennevan.schoolgoa.Activities.HomeworkViewActivity;
import com.fennevan.schoolgoa.Datatypes.FileDownload;
import com.fennevan.schoolgoa.Datatypes.Homework;
import com.fennevan.schoolgoa.Utils.AppDataManager;

import app.callbacks2.MultiCallback;
import app.transport.MultiTaskAdapter;
import helpers.DateUtils;
import helpers.StaticHelpers;

public final class HomeworkOpenListener implements View.OnClickListener
{
    public final int kind;
    public final MultiTypeListAdapter adapter;
    public final Homework homework;

    public HomeworkOpenListener(MultiTypeListAdapter adapter, Homework homework, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.homework = homework;
    }

    @Override
    public final void onClick(View view) {
        FileDownload fileDownload;
        switch (this.kind) {
            case 0:
                MultiTaskAdapter listener = (MultiTaskAdapter) this.adapter.activity;
                if (listener != null) {
                    Context context = (HomeworkActivity) listener.target;
                    Intent intent1 = new Intent(context, HomeworkViewActivity.class);
                    // The homework is handed over through a static field, not the intent, so it
                    // must be set before startActivity.
                    HomeworkViewActivity.pendingHomework = homework;
                    intent1.putExtra("KEY_HOMEWORK_IS_VIEW", true);
                    // Sends 0 as the homework SID together with the view-mode flag.
                    intent1.putExtra("KEY_HOMEWORK_SID", 0L);
                    context.startActivity(intent1);
                }
                return;
            default:
                HomeworkActivity act4 = (HomeworkActivity) adapter.context;
                if (homework.hasPdfFile()) {
                    // Looks up an earlier download by the homework's file path; a missing record
                    // or an invalid file leads to a new download.
                    fileDownload = AppDataManager.getInstance().getDownloadedFile(this.homework.getFilePath());
                    if (fileDownload != null && fileDownload.isValidFile()) {
                        // Already downloaded: open the local copy
                        String pj = act4.getString(
                                R.string.open_s,
                                AppDataManager.getInstance().getHomeworkTitle().toLowerCase()
                        );
                        DateUtils.openFile(act4, fileDownload.getPath(), pj);
                    } else {
                        // Builds a download request of class "homework" from the file URL and
                        // homework id; the MultiCallback on the adapter is given the result.
                        fileDownload = new FileDownload();
                        fileDownload.setUrl(this.homework.getFilePath());
                        fileDownload.setClassType("homework");
                        fileDownload.setId(this.homework.getId());
                        StaticHelpers.startDownload(act4, fileDownload, new MultiCallback(adapter, 18), "pdf");
                    }
                } else {
                    // No PDF attached: opens getPdfFilePath with the same title string as a
                    // downloaded file.
                    String pj = act4.getString(
                            R.string.open_s,
                            AppDataManager.getInstance().getHomeworkTitle().toLowerCase()
                    );
                    DateUtils.openFile(act4, homework.getPdfFilePath(), pj);
                }
                return;
        }
    }
}
