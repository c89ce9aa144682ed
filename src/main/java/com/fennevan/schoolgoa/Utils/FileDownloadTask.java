/*
 * Downloads one URL to a named file on device storage with AsyncTask, showing a cancellable
 * progress dialog and holding a partial wake lock while it runs. onPreExecute takes the lock and
 * shows the dialog. doInBackground picks the folder, streams the body to the file and publishes
 * percent progress. onPostExecute or onCancelled then releases the lock. The background result is
 * a string holding either the saved file's absolute path or an error text, and onPostExecute tells
 * them apart by checking that the path exists before reporting to the ResponseHandler.
 */
package com.fennevan.schoolgoa.Utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.PowerManager;
import android.widget.Toast;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import com.fennevan.manovikas.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import helpers.DateUtils;

public final class FileDownloadTask extends AsyncTask {
    public final Activity activity;
    /**
     * May be null; onPostExecute checks it before each call.
     */
    public final ResponseHandler callback;
    public final String fileName;
    public final ProgressDialog progressDialog;
    /**
     * Set in onPreExecute and released in onPostExecute or onCancelled, so it is null until the
     * task starts.
     */
    public PowerManager.WakeLock wakeLock;

    public FileDownloadTask(Activity activity, ResponseHandler callback, String fileName) {
        this.activity = activity;
        this.callback = callback;
        this.fileName = fileName;
        this.progressDialog = new ProgressDialog(activity);
        this.progressDialog.setMessage("Downloading...");
        this.progressDialog.setIndeterminate(true);
        this.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        this.progressDialog.setCancelable(true);
        // Cancelling the dialog calls cancel(true) on this task, which the read loop in
        // doInBackground notices through isCancelled.
        this.progressDialog.setOnCancelListener(new CancelTaskListener(this));
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        // Only the first URL is used, so execute must be given at least one String.
        String[] urls = (String[]) objArr;
        Context context = this.activity;
        File file;
        try {
            // This block makes sure the app-named folder on external storage exists; its result
            // does not pick the save folder, and errors here are only printed.
            file = new File(Environment.getExternalStorageDirectory(), context.getString(R.string.app_name));
            boolean found = file.exists() && file.isDirectory();
            try {
                if (!found) {
                    file.mkdirs();
                }
                if (file.canRead()) {
                    file.canWrite();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Save into Documents/<app name> when it exists, else into the app's files folder
            file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), context.getString(R.string.app_name));
            found = file.exists() && file.isDirectory();
            if (!found) {
                // If Documents has no app-named folder, the file goes to the app's internal files
                // folder instead.
                file = context.getFilesDir();
                found = file.exists() && file.isDirectory();
            }
            if (!found) {
                FirebaseCrashlytics.getInstance().recordException(new Exception("Unable to create folder " + file.getAbsolutePath()));
                // This and the other error returns are plain strings, which onPostExecute treats
                // as failures because no file exists at such a path.
                return "Unable to write to storage.";
            }
        } catch (Exception e2) {
            System.out.println("e: " + e2);
            FirebaseCrashlytics.getInstance().recordException(e2);
            return e2.toString();
        }
        try {
            File outputFile = new File(file, this.fileName);
            // Creates an empty file first; the FileOutputStream below truncates it and fills it.
            outputFile.createNewFile();
            HttpURLConnection httpURLConnection = null;
            InputStream inputStream = null;
            OutputStream outputStream = null;
            String serverError = null;
            boolean cancelled = false;
            try {
                httpURLConnection = (HttpURLConnection) new URL(urls[0]).openConnection();
                httpURLConnection.connect();
                // Only 200 is accepted; any other code, including an unfollowed redirect, yields
                // text such as Server returned HTTP 404 Not Found.
                if (httpURLConnection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    serverError = "Server returned HTTP " + httpURLConnection.getResponseCode() + " " + httpURLConnection.getResponseMessage();
                } else {
                    // getContentLength is -1 when the server sends no length; no progress is then
                    // published and the dialog stays indeterminate.
                    int contentLength = httpURLConnection.getContentLength();
                    inputStream = httpURLConnection.getInputStream();
                    outputStream = new FileOutputStream(outputFile);
                    byte[] buffer = new byte[4096];
                    long total = 0;
                    while (true) {
                        int read = inputStream.read(buffer);
                        if (read == -1) {
                            break;
                        }
                        // Cancellation is checked after each read of up to 4096 bytes. When
                        // cancelled, the partial file is deleted and the task returns null.
                        if (isCancelled()) {
                            inputStream.close();
                            cancelled = true;
                            break;
                        }
                        total += read;
                        if (contentLength > 0) {
                            // Percent of bytes so far, computed in long: 8192 of 32768 bytes gives
                            // 819200 / 32768 = 25.
                            publishProgress(new Integer[]{Integer.valueOf((int) ((100 * total) / contentLength))});
                        }
                        outputStream.write(buffer, 0, read);
                    }
                }
            } catch (Exception e3) {
                String str = e3.toString();
                try {
                    if (outputStream != null) {
                        outputStream.close();
                    }
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (IOException unused) {
                }
                if (httpURLConnection != null) {
                    httpURLConnection.disconnect();
                }
                return str;
            } catch (Throwable th) {
                try {
                    if (outputStream != null) {
                        outputStream.close();
                    }
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (IOException unused2) {
                }
                if (httpURLConnection != null) {
                    httpURLConnection.disconnect();
                }
                throw th;
            }
            // With a non-200 response no streams were opened, so only the connection is closed.
            if (serverError != null) {
                httpURLConnection.disconnect();
                return serverError;
            }
            try {
                outputStream.close();
                inputStream.close();
            } catch (IOException unused3) {
            }
            httpURLConnection.disconnect();
            if (cancelled) {
                outputFile.delete();
            }
            // null marks cancellation; for a cancelled task AsyncTask calls onCancelled instead of
            // onPostExecute.
            return cancelled ? null : outputFile.getAbsolutePath();
        } catch (Exception e4) {
            System.out.println("ex: " + e4);
            FirebaseCrashlytics.getInstance().recordException(e4);
            return e4.toString();
        }
    }

    @Override
    public final void onPostExecute(Object obj) {
        ResponseHandler responseHandler;
        String str = (String) obj;
        this.wakeLock.release();
        try {
            // An exception while dismissing is only printed, so the result is still delivered
            // below.
            this.progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        responseHandler = this.callback;
        Activity activity = this.activity;
        // Failure when the result is null, an HTTP error text, or any text that is not an existing
        // file path, such as an exception message.
        if (str == null || str.contains("Server returned HTTP") || !new File(str).exists()) {
            DateUtils.showErrorDialog(activity, "Download error: " + str);
            if (responseHandler != null) {
                responseHandler.onDownloadFailed(str);
            }
            return;
        }
        Toast.makeText(activity, "File downloaded", Toast.LENGTH_SHORT).show();
        if (responseHandler != null) {
            responseHandler.onDownloaded(str);
        }
    }

    @Override
    public final void onCancelled(Object obj) {
        // onPostExecute does not run for a cancelled task, so the wake lock is released here.
        this.wakeLock.release();
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        // A partial wake lock keeps the CPU running while the screen may turn off.
        this.wakeLock = ((PowerManager) this.activity.getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, FileDownloadTask.class.getName());
        // The lock times out after 600000 ms, ten minutes, even if the download runs longer.
        this.wakeLock.acquire(600000);
        try {
            this.progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onProgressUpdate(Object[] objArr) {
        Integer[] numArr = (Integer[]) objArr;
        super.onProgressUpdate(numArr);
        ProgressDialog progressDialog = this.progressDialog;
        // Runs on the UI thread after publishProgress; the first update turns the dialog from
        // indeterminate into a 0 to 100 bar.
        progressDialog.setIndeterminate(false);
        progressDialog.setMax(100);
        progressDialog.setProgress(numArr[0].intValue());
    }
}
