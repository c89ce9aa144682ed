/*
 * Reacts to the add-homework dialogs' buttons, with kind choosing the action: kind 0 leaves
 * without saving, kind 1 opens the file picker, and any other kind saves the homework. Saving
 * calls saveHomework directly when there is nothing to attach or the first attachment is a PDF.
 * Otherwise the picked image paths go to a PdfImageWorker on the activity's executor, and its
 * result comes back through a CallbackHub with kind 12.
 */
package app.listeners;

import android.content.DialogInterface;

import com.fennevan.manovikas.R;
import com.fennevan.schoolgoa.Activities.AddHomeWorkActivity;
import com.fennevan.schoolgoa.Utils.AppConstants;
import com.fennevan.schoolgoa.Utils.AppDataManager;
import com.fennevan.schoolgoa.Utils.PdfImageWorker;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import com.kbeanie.multipicker.api.entity.ChosenFile;
import config.PageConfig;
import app.callbacks.CallbackHub;
import helpers.DateUtils;
import ui.UiStep;

public final class AddHomeWorkDialogClickListener
    implements android.content.DialogInterface.OnClickListener
{

    @Override
    public final void onClick(DialogInterface dialoginterface, int which)
    {
        int i = kind;
        AddHomeWorkActivity addhomeworkactivity = activity;
        switch(i)
        {
        case 0:
            AddHomeWorkActivity.exitWithoutSaving(addhomeworkactivity);
            return;

        case 1:
            {
                addhomeworkactivity.openFilePicker();
                return;
            }

        default:
            ArrayList arraylist1 = addhomeworkactivity.attachments;
            // An empty list skips the file checks and saves with no file path.
            if(arraylist1.size() == 0)
            {
                addhomeworkactivity.saveHomework(null);
                return;
            }
            // Any attachment that can no longer be read invalidates the whole selection
            int j = 0;
            for(int k = 0; k < arraylist1.size(); k++)
            {
                File file = new File(((ChosenFile)arraylist1.get(k)).getOriginalPath());
                if(!file.exists() || !file.isFile() || !file.canRead())
                    j = 1;
            }

            // After a failed check both the chosen files and their bitmaps are cleared, and a
            // UiStep with kind 8 is posted to the UI thread; the error dialog further down then
            // asks the user to pick again.
            if(j != 0)
            {
                arraylist1.clear();
                addhomeworkactivity.attachmentBitmaps.clear();
                addhomeworkactivity.runOnUiThread(new UiStep(addhomeworkactivity, 8));
            }
            if(j == 0)
            {
                // Only the first attachment's MIME type is checked, ignoring case; if it is a PDF,
                // only that path is saved and any further attachments are not passed on.
                if(!arraylist1.isEmpty() && ((ChosenFile)arraylist1.get(0)).getMimeType().equalsIgnoreCase("application/pdf"))
                {
                    addhomeworkactivity.saveHomework(((ChosenFile)arraylist1.get(0)).getOriginalPath());
                } else
                {
                    DateUtils.showProgress(addhomeworkactivity, addhomeworkactivity.getString(R.string.saving_s_, new Object[] {
                        AppDataManager.getInstance().getHomeworkTitle().toLowerCase()
                    }));
                    ArrayList arraylist = new ArrayList();
                    for(Iterator iterator = arraylist1.iterator(); iterator.hasNext();)
                        arraylist.add(((ChosenFile)iterator.next()).getOriginalPath());

                    // The worker gets every attachment path in list order, together with the page
                    // width and height from the shared page configuration.
                    PageConfig pageConfig = AppConstants.pageConfig;
                    PdfImageWorker worker = new PdfImageWorker(addhomeworkactivity, arraylist, new CallbackHub(addhomeworkactivity, 12), pageConfig.width, pageConfig.height);
                    addhomeworkactivity.executor.execute(worker);
                }
            } else
            {
                DateUtils.showDialog(addhomeworkactivity, addhomeworkactivity.getString(R.string.unable_to_read_images_please_pick_again), R.string.error, R.string.ok, null, -1, null, null);
            }
            return;
        }
    }

    public final AddHomeWorkActivity activity;
    public final int kind;

    public AddHomeWorkDialogClickListener(AddHomeWorkActivity addhomeworkactivity, int i)
    {
        kind = i;
        activity = addhomeworkactivity;
    }
}
