/*
 * Handles clicks on a fee row in one of two modes, fixed by the type given at construction. Type 0
 * opens a detail dialog fragment, passing it the fee's details map and the index of the tab
 * selected at that moment. Any other type deals with the fee's receipt. If a download record for
 * the receipt URL exists and its file is still valid, that file is opened; otherwise a new record
 * is built from the URL and fee id and handed to the download helper as a PDF.
 */
package app.listeners;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.fennevan.manovikas.R;
import com.fennevan.schoolgoa.Activities.FeeListActivity;
import com.fennevan.schoolgoa.Datatypes.FeeData;
import com.fennevan.schoolgoa.Datatypes.FileDownload;
import com.fennevan.schoolgoa.Utils.AppDataManager;

import app.dialog.FeeDetailDialogFragment;
import callbacks.ActivityCallback;
import helpers.DateUtils;
import helpers.StaticHelpers;

import java.util.TreeMap;

public final class FeeClickListener implements View.OnClickListener {
    public final FeeViewHolder holder;
    public final FeeData fee;
    public final int type;

    public FeeClickListener(FeeViewHolder holder, FeeData fee, int type) {
        this.type = type;
        this.holder = holder;
        this.fee = fee;
    }

    @Override
    public final void onClick(View v) {
        if (type == 0) {
            FeeListActivity activity = holder.activity;
            int viewType = activity.tabLayout.getSelectedTabPosition();
            TreeMap details = fee.getDetails();
            FragmentManager fm = activity.getSupportFragmentManager();
            FeeDetailDialogFragment fragment = new FeeDetailDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("KEY_DATA", details);
            // The tab index is read at click time, so the dialog follows whichever tab is selected
            // when the row is tapped, not the one shown when the row was bound.
            bundle.putInt("KEY_TYPE", viewType);
            fragment.setArguments(bundle);
            fragment.show(fm, "dialog");
        } else {
            FeeListActivity activity = holder.activity;
            String url = fee.getReceiptUrl();
            AppDataManager dataManager = AppDataManager.getInstance();
            FileDownload download = dataManager.getDownloadedFile(url);
            // A null record means nothing was downloaded for this URL, and an invalid file is
            // downloaded again, so both cases lead to a fresh download.
            if (download != null && download.isValidFile()) {
                DateUtils.openFile(activity, download.getPath(),
                        activity.getString(R.string.open_s, "receipt"));
            } else {
                download = new FileDownload();
                download.setUrl(url);
                download.setClassType("fee_receipt");
                download.setId(fee.getFeeId());
                StaticHelpers.startDownload(activity, download, new ActivityCallback(activity, 12), "pdf");
            }
        }
    }
}
