// Stand-in for kbeanie MultiPicker's ImagePickerCallback (MultiPicker is not served here): receives the
// picked or photographed images, on the main thread.
package com.kbeanie.multipicker.api.callbacks;

import com.kbeanie.multipicker.api.entity.ChosenImage;

import java.util.List;

public interface ImagePickerCallback extends PickerCallback {

    void onImagesChosen(List<ChosenImage> images);
}
