/*
 * Receives the outcome of network calls and file downloads and passes it on to a listener. As a
 * Retrofit callback for a school code, a successful body is stored in AppDataManager, saved and
 * used to set up the API before the listener hears of success. For a document list, only active
 * items are kept, each tagged with the stored type. As a download callback, the saved path is set
 * on a FileDownload, which is filed in the AppDataManager map for its class type before the
 * wrapped DownloadCallback is told.
 */
package com.fennevan.schoolgoa.Utils;

import android.app.Activity;
import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.fennevan.manovikas.R;
import com.fennevan.schoolgoa.Datatypes.BaseDocumentData;
import com.fennevan.schoolgoa.Datatypes.FileDownload;
import com.fennevan.schoolgoa.Datatypes.SchoolCodeData;

import java.io.File;
import java.util.ArrayList;

import app.pickers.PickerContext;
import callbacks.FileCallback;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * kind selects the Retrofit behaviour: 1 handles a school code lookup, and any other value handles
 * a document list. The download constructor sets kind 0 and is used through onDownloaded and
 * onDownloadFailed.
 */
public final class ResponseHandler implements DownloadCallback, Callback {
    public final int kind;
    public final Object listener;
    /**
     * owner is the AppDataManager for Retrofit use and the Activity for downloads; value is the
     * school code or document type string, or the FileDownload.
     */
    public final Object owner;
    public final Object value;

    public ResponseHandler(AppDataManager manager, String value, Object listener, int kind) {
        this.kind = kind;
        this.owner = manager;
        this.value = value;
        this.listener = listener;
    }

    /**
     * The download callback must not be null for onDownloaded, which calls it unchecked, while
     * onDownloadFailed checks for null.
     */
    public ResponseHandler(FileDownload fileDownload, DownloadCallback downloadCallback, Activity activity) {
        this.kind = 0;
        this.value = fileDownload;
        this.listener = downloadCallback;
        this.owner = activity;
    }

    @Override
    public void onDownloadFailed(String message) {
        DownloadCallback downloadCallback = (DownloadCallback) this.listener;
        if (downloadCallback != null) {
            downloadCallback.onDownloadFailed(message);
        }
    }

    @Override
    public void onFailure(Call call, Throwable th) {
        switch (this.kind) {
            case 1:
                FirebaseCrashlytics.getInstance().recordException(th);
                ((FileCallback) this.listener).onError(((AppDataManager) this.owner).context.getString(R.string.invalid_school_code, 3));
                return;
            default:
                ((PickerContext) this.listener).onError(th.getMessage());
                return;
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        AppDataManager appDataManager;
        FileCallback fileCallback;
        switch (this.kind) {
            case 1:
                fileCallback = (FileCallback) this.listener;
                appDataManager = (AppDataManager) this.owner;
                // Retrofit gives a null body for non-2xx responses, which reports code 2.
                if (response.body() != null) {
                    if (((SchoolCodeData) response.body()).isSuccess()) {
                        ((SchoolCodeData) response.body()).markAsServerData();
                        ((SchoolCodeData) response.body()).setCode((String) this.value);
                        appDataManager.data.setSchoolCodeData((SchoolCodeData) response.body());
                        appDataManager.saveData();
                        appDataManager.initApi();
                        fileCallback.onSuccess();
                        return;
                    }
                    fileCallback.onError(appDataManager.context.getString(R.string.invalid_school_code, 1));
                    return;
                }
                fileCallback.onError(appDataManager.context.getString(R.string.invalid_school_code, 2));
                return;
            default:
                PickerContext objectCallback = (PickerContext) this.listener;
                if (response.body() != null) {
                    ArrayList arrayList = new ArrayList();
                    // Inactive items are dropped: three items with one inactive give a list of
                    // two, each with its type set to value, and the list may be empty.
                    for (BaseDocumentData baseDocumentData : (ArrayList<BaseDocumentData>) response.body()) {
                        if (baseDocumentData.isActive()) {
                            baseDocumentData.setType((String) this.value);
                            arrayList.add(baseDocumentData);
                        }
                    }
                    objectCallback.onSuccess(arrayList);
                    return;
                }
                objectCallback.onError(((AppDataManager) this.owner).context.getString(R.string.error));
                return;
        }
    }

    @Override
    public void onDownloaded(String str) {
        DownloadCallback downloadCallback = (DownloadCallback) this.listener;
        FileDownload fileDownload = (FileDownload) this.value;
        // An empty path, or a path with no file behind it, counts as failure and reports the
        // generic error string.
        if (TextUtils.isEmpty(str) || !new File(str).exists()) {
            downloadCallback.onDownloadFailed(((Activity) this.owner).getString(R.string.error));
            return;
        }
        fileDownload.setPath(str);
        AppDataManager instance;
        // A switch on a String throws NullPointerException if the class type is null.
        switch (fileDownload.getClassType()) {
            case "exam":
                // Exam, assignment and syllabus entries are keyed by id and not saved here; other
                // types are keyed by the URL without slashes and saved at once.
                AppDataManager.getInstance().data.examRoutineMap.put(fileDownload.getId(), fileDownload);
                break;
            case "assignment":
                AppDataManager.getInstance().data.AssignmentMap.put(fileDownload.getId(), fileDownload);
                break;
            case "syllabus":
                AppDataManager.getInstance().data.SyllabusMap.put(fileDownload.getId(), fileDownload);
                break;
            default:
                instance = AppDataManager.getInstance();
                instance.data.downloadedFiles.put(fileDownload.getUrlWithoutSlashes(), fileDownload);
                instance.saveData();
                break;
        }
        // Reached for every class type once its map entry is in place.
        downloadCallback.onDownloaded(str);
    }
}
