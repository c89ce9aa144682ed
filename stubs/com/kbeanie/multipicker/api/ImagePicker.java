// Stand-in for kbeanie MultiPicker's ImagePicker (MultiPicker is not served here): pickImage opens the
// system's image chooser (the gallery); submit copies the chosen images and passes them to the callback
// as ChosenImages.
package com.kbeanie.multipicker.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;

import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenImage;
import com.kbeanie.multipicker.api.exceptions.PickerException;
import com.kbeanie.multipicker.core.PickerManager;
import com.kbeanie.multipicker.core.threads.FileProcessorThread;

import java.util.ArrayList;

public class ImagePicker extends PickerManager {

    private ImagePickerCallback callback;

    public ImagePicker(Activity activity) {
        super(activity, Picker.PICK_IMAGE_DEVICE);
    }

    public void setImagePickerCallback(ImagePickerCallback callback) {
        this.callback = callback;
    }

    public void pickImage() throws PickerException {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        pickInternal(intent);
    }

    /** Hands the chooser's result (the data of onActivityResult) over; the callback gets the images. */
    public void submit(Intent data) {
        ArrayList<ChosenImage> images = new ArrayList<>();
        for (String uri : resultUris(data)) {
            ChosenImage image = new ChosenImage();
            image.setQueryUri(uri);
            image.setDirectoryType(Environment.DIRECTORY_PICTURES);
            image.setType("image");
            images.add(image);
        }
        FileProcessorThread thread = new FileProcessorThread(activity, images, cacheLocation);
        thread.setImagePickerCallback(callback);
        thread.start();
    }
}
