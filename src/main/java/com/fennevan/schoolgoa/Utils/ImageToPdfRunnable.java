/*
 * Runs on the main thread after PdfImageWorker finishes and continues the homework PDF flow in
 * AddHomeWorkActivity. Mode 0, from the one-argument constructor, collects the prepared image
 * paths, builds a PdfData header from today's date, the selected class and section and the chosen
 * subject, then starts PdfCreationTask. Mode 1, from the constructor taking the IOException, shows
 * an error instead. Both modes do nothing when the worker has no callback.
 */
package com.fennevan.schoolgoa.Utils;

import android.util.Log;

import app.callbacks.CallbackHub;
import app.transport.MultiTaskAdapter;

import com.fennevan.manovikas.R;
import com.fennevan.schoolgoa.Activities.AddHomeWorkActivity;
import com.fennevan.schoolgoa.Datatypes.OptionalSubjectData;
import com.fennevan.schoolgoa.Datatypes.SubjectData;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;

import helpers.DateUtils;

public final class ImageToPdfRunnable implements Runnable {
    public final PdfImageWorker worker;
    public final int mode;


    public ImageToPdfRunnable(PdfImageWorker worker) {
        this.mode = 0;
        this.worker = worker;
    }

    /**
     * The exception only selects mode 1; it is neither stored nor shown.
     */
    public ImageToPdfRunnable(PdfImageWorker worker, IOException ex) {
        this.mode = 1;
        this.worker = worker;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                CallbackHub callback = worker.callback;
                if (callback != null) {
                    ArrayList<File> files = worker.imageFiles;
                    // The callback's target must be an AddHomeWorkActivity, otherwise this cast
                    // throws.
                    AddHomeWorkActivity act = (AddHomeWorkActivity) callback.target;
                    ArrayList<String> path = new ArrayList<>();
                    for (int i=0;i<files.size();i++){
                        path.add(files.get(i).getAbsolutePath());
                    }
                    Log.d("AddHomeWorkActivity", "convertImageToPdf: " + path.size());
                    String dateText = DateUtils.formatDate(new Date(), AppConstants.displayDateFormat);
                    String className = act.selectedClass.getName() + " " + act.getSelectedSection().getSectionName();
                    String subjectName = "";
                    OptionalSubjectData optionalSubjectData = act.selectedOptionalSubject;
                    // An optional subject takes precedence. With neither kind of subject chosen,
                    // the subject name stays empty.
                    if (optionalSubjectData != null)
                        subjectName = optionalSubjectData.getSubjectName();
                    else {
                        SubjectData selectedSubject = act.selectedSubject;
                        if (selectedSubject != null)
                            subjectName = selectedSubject.getSubject();
                    }

                    PdfData pdfData = new PdfData(className, subjectName, dateText);
                    pdfData.imagePaths = path;
                    pdfData.title = AppDataManager.getInstance().getHomeworkTitle();

                    // The adapter wraps the same callback hub, and PdfCreationTask later unwraps
                    // that hub from it to reach the activity.
                    new PdfCreationTask(pdfData, act, new MultiTaskAdapter(callback, 14)).execute();
                }
                break;
            default:
                // A failed image preparation closes the progress and asks for the images again.
                if (worker.callback != null) {
                    AddHomeWorkActivity activity = (AddHomeWorkActivity) worker.callback.target;
                    activity.hideLoading();
                    DateUtils.showErrorDialog(activity, activity.getString(R.string.unable_to_read_images_please_pick_again));
                }
                break;
        }
    }
}
