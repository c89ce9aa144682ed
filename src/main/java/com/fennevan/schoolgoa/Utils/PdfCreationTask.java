/*
 * Writes the homework PDF off the main thread, then hands its path back to AddHomeWorkActivity.
 * doInBackground creates a folder under the app's files directory named after the app and the PDF
 * title. It builds a timestamped file name from the subject and class and lets PdfHelper draw into
 * an A4 iText document. onPostExecute runs on the main thread, hides the loading view, and either
 * reports failure or calls saveHomework with the file path.
 */
package com.fennevan.schoolgoa.Utils;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import app.callbacks.CallbackHub;
import app.transport.MultiTaskAdapter;

import com.itextpdf.text.pdf.PdfWriter;

import com.fennevan.schoolgoa.Activities.AddHomeWorkActivity;

import com.fennevan.manovikas.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import files.FileNameUtils;
import helpers.DateUtils;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;

public final class PdfCreationTask extends AsyncTask {

    public final Context context;
    public final PdfData pdfContent;
    public final MultiTaskAdapter callback;
    public File pdfFile;

    public PdfCreationTask(PdfData pdfContent, Context context, MultiTaskAdapter callback) {
        this.pdfContent = pdfContent;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public Object doInBackground(Object[] objs) {

        // renderPdfContent reads appContext and pdfWriter from PdfHelper's statics, so both are
        // assigned here before the document is opened and drawn.
        PdfHelper.appContext = context;
        File pdfRoot = new File(context.getFilesDir(), context.getResources().getString(R.string.app_name) + "/" + pdfContent.title);
        boolean success2 = (pdfRoot.exists() && pdfRoot.isDirectory()) ? true : pdfRoot.mkdirs();
        if (pdfRoot.canRead()) {
            pdfRoot.canWrite();
        }
        String fileName = System.currentTimeMillis() + "_" + pdfContent.subjectName + "_" + pdfContent.className;
        // Every character other than a letter, digit, dot or hyphen becomes an underscore, e.g.
        // "123_Maths_Class 5 A" becomes "123_Maths_Class_5_A".
        fileName = (fileName).replaceAll("[^a-zA-Z0-9.\\-]", "_");

        File file = new File(pdfRoot, FileNameUtils.buildFileName(fileName, ".pdf"));
        FileOutputStream output = null;
        boolean written = false;
        // Failures are printed and leave pdfFile null, so the activity is told the PDF failed.
        try {
            file.createNewFile();
            output = new FileOutputStream(file);
            // An A4 page with margins of 5 points left, 5 right, 20 top and 5 bottom.
            Document document = new Document(com.itextpdf.text.PageSize.A4, 5f, 5f, 20f, 5f);
            PdfHelper.pdfWriter = PdfWriter.getInstance(document, output);
            document.open();
            PdfHelper.renderPdfContent(document,pdfContent);
            document.close();
            output.close();
            written = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (DocumentException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (output != null) {
                    // Closing again here releases the stream when an exception skipped the earlier
                    // close. A repeat close after success does no harm.
                    output.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        pdfFile = written ? file : null;
        return null;
    }

    @Override
    public void onPostExecute(Object result) {
        super.onPostExecute(result);

        if (callback != null) {
            File pdf = pdfFile;
            CallbackHub hub = (CallbackHub) callback.target;
            Log.d("AddHomeWorkActivity", "file pdf = " + pdf);
            // The adapter's target is the CallbackHub, whose own target must be the
            // AddHomeWorkActivity.
            AddHomeWorkActivity activity = (AddHomeWorkActivity) hub.target;
            activity.hideLoading();
            if (pdf == null) {
                DateUtils.showErrorDialog(activity, activity.getString(R.string.unable_to_read_images_please_pick_again));
                return;
            }
            activity.saveHomework(pdf.getAbsolutePath());
            DateUtils.hideProgress();
        }
    }
}
