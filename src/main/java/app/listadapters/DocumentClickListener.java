/*
 * Handles taps on a document row of a MultiTypeListAdapter in one of two modes, set by kind. In
 * kind 0 it shows a dialog with the document's name as the title and its description as the
 * message. Otherwise it opens a recorded local copy if that copy is valid, or else builds a
 * FileDownload and starts a download whose result goes to a FileCallback.
 */
package app.listadapters;

import android.view.View;
import android.widget.TextView;

import com.fennevan.manovikas.R;
import com.fennevan.schoolgoa.Activities.BaseDocumentActivity;
import com.fennevan.schoolgoa.Datatypes.BaseDocumentData;
import com.fennevan.schoolgoa.Datatypes.FileDownload;
import com.fennevan.schoolgoa.Utils.AppDataManager;
import com.fennevan.schoolgoa.Utils.DialogButtonListener;

import callbacks.FileCallback;
import androidx.appcompat.app.AlertDialog;
import files.FileNameUtils;
import helpers.DateUtils;
import helpers.StaticHelpers;

public final class DocumentClickListener implements View.OnClickListener {
    // 0 shows the document details dialog, anything else opens or downloads the file
    public final int kind;
    public final MultiTypeListAdapter owner;
    public final BaseDocumentData document;

    public DocumentClickListener(MultiTypeListAdapter owner, BaseDocumentData data, int i) {
        this.kind = i;
        this.owner = owner;
        this.document = data;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MultiTypeListAdapter adapter = this.owner;
                AlertDialog.Builder builder = new AlertDialog.Builder((BaseDocumentActivity) adapter.activity);
                // The name is set both on the builder and in this custom title's text view.
                View titleView = View.inflate(builder.getContext(), R.layout.custom_dialog_title, null);
                TextView textView = (TextView) titleView.findViewById(R.id.tv_cdt);
                builder.setCustomTitle(titleView);
                BaseDocumentData document = this.document;
                builder.setTitle(document.getName());
                textView.setText(document.getName());
                builder.setMessage(document.getDescription());
                builder.setPositiveButton(R.string.ok, new DialogButtonListener(1));
                builder.create().show();
                return;
            default:
                BaseDocumentData data = this.document;
                MultiTypeListAdapter listAdapter = this.owner;
                BaseDocumentActivity baseDocumentActivity = (BaseDocumentActivity) listAdapter.activity;
                FileDownload download = AppDataManager.getInstance().getDownloadedFile(data.getFilePath());
                // A recorded download counts only if isValidFile passes; a null lookup or an
                // invalid file falls through to a new download.
                boolean downloaded = download != null ? download.isValidFile() : false;
                if (downloaded) {
                    DateUtils.openFile(baseDocumentActivity, download.getPath(), "");
                    return;
                }
                FileDownload fileDownload = new FileDownload();
                fileDownload.setFileName(data.getFileName());
                fileDownload.setUrl(data.getFilePath());
                // The owner's context field must hold a String here; it becomes the download's
                // class type.
                fileDownload.setClassType((String) listAdapter.context);
                // When canDownload refuses, the tap does nothing more.
                if (FileNameUtils.canDownload(baseDocumentActivity)) {
                    StaticHelpers.startDownload(baseDocumentActivity, fileDownload, new FileCallback(listAdapter, data, 16, false), "pdf");
                    return;
                }
                return;
        }
    }
}
