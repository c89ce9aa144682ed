/*
 * Caches the subject and exam columns of one result row, and decides once, at creation, whether
 * the max-marks column is shown.
 */
package app.listadapters;

import android.view.View;
import android.widget.TextView;

import com.fennevan.manovikas.R;
import com.fennevan.schoolgoa.Datatypes.ServerSettingsData;
import com.fennevan.schoolgoa.Utils.AppDataManager;

import androidx.recyclerview.widget.RecyclerView;

public final class NutshellViewHolder extends RecyclerView.ViewHolder {
    public final TextView subjectText;
    public final TextView exam1Text;
    public final TextView exam2Text;

    public NutshellViewHolder(View view) {
        super(view);
        this.subjectText = (TextView) view.findViewById(R.id.tv_subject_nutshell_row);
        this.exam1Text = (TextView) view.findViewById(R.id.tv_exam1_nutshell_row);
        // Login settings are read each time a holder is made, so login data must be loaded before
        // the list is built. With publishMaxMarks false, the column stays gone for the holder's
        // whole life, and a later settings change will not show it.
        ServerSettingsData settings = AppDataManager.getInstance().getLoginData().getSettings();
        boolean publishMaxMarks = settings.publishMaxMarks;
        if (!publishMaxMarks) {
            this.exam1Text.setVisibility(View.GONE);
        }
        this.exam2Text = (TextView) view.findViewById(R.id.tv_exam2_nutshell_row);
        TextView exam3Text = (TextView) view.findViewById(R.id.tv_exam3_nutshell_row);
    }
}
