// Stand-in for kbeanie MultiPicker's FilePicker (MultiPicker is not served here): pickFile opens the
// system's document chooser for the MIME type; submit copies the chosen documents and passes them to
// the callback as ChosenFiles.
package com.kbeanie.multipicker.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;

import com.kbeanie.multipicker.api.callbacks.FilePickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenFile;
import com.kbeanie.multipicker.api.exceptions.PickerException;
import com.kbeanie.multipicker.core.PickerManager;
import com.kbeanie.multipicker.core.threads.FileProcessorThread;

import java.util.ArrayList;

public class FilePicker extends PickerManager {

    private String mimeType = "*/*";
    private FilePickerCallback callback;

    public FilePicker(Activity activity) {
        super(activity, Picker.PICK_FILE);
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setFilePickerCallback(FilePickerCallback callback) {
        this.callback = callback;
    }

    public void pickFile() throws PickerException {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(mimeType);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        pickInternal(intent);
    }

    /** Hands the chooser's result (the data of onActivityResult) over; the callback gets the files. */
    public void submit(Intent data) {
        ArrayList<ChosenFile> files = new ArrayList<>();
        for (String uri : resultUris(data)) {
            ChosenFile file = new ChosenFile();
            file.setQueryUri(uri);
            file.setDirectoryType(Environment.DIRECTORY_DOCUMENTS);
            file.setType("file");
            files.add(file);
        }
        FileProcessorThread thread = new FileProcessorThread(activity, files, cacheLocation);
        thread.setFilePickerCallback(callback);
        thread.start();
    }
}
