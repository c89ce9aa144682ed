// Stand-in for kbeanie MultiPicker's CameraImagePicker (MultiPicker is not served here): pickImage starts
// the camera app with a file to write the photo to and returns that file's path; submit passes the photo
// to the callback as a ChosenImage. After the activity is re-created, reinitialize gives the path back.
package com.kbeanie.multipicker.api;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenImage;
import com.kbeanie.multipicker.api.exceptions.PickerException;
import com.kbeanie.multipicker.core.PickerManager;
import com.kbeanie.multipicker.core.threads.FileProcessorThread;

import java.io.File;
import java.util.ArrayList;

public class CameraImagePicker extends PickerManager {

    private ImagePickerCallback callback;
    private String path;

    public CameraImagePicker(Activity activity) {
        super(activity, Picker.PICK_IMAGE_CAMERA);
    }

    public void setImagePickerCallback(ImagePickerCallback callback) {
        this.callback = callback;
    }

    public String pickImage() throws PickerException {
        File folder = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (folder == null) {
            folder = new File(activity.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new PickerException("Unable to create folder " + folder.getAbsolutePath());
        }
        File photo = new File(folder, "IMG_" + System.currentTimeMillis() + ".jpg");
        path = photo.getAbsolutePath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photo));
        pickInternal(intent);
        return path;
    }

    public void reinitialize(String path) {
        this.path = path;
    }

    /** Hands the camera's result over; the photo is read from the path pickImage gave it. */
    public void submit(Intent data) {
        ArrayList<ChosenImage> images = new ArrayList<>();
        if (path != null) {
            ChosenImage image = new ChosenImage();
            image.setQueryUri(Uri.fromFile(new File(path)).toString());
            image.setDirectoryType(Environment.DIRECTORY_PICTURES);
            image.setType("image");
            images.add(image);
        }
        FileProcessorThread thread = new FileProcessorThread(activity, images, cacheLocation);
        thread.setImagePickerCallback(callback);
        thread.start();
    }
}
