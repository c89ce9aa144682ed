// Stand-in for kbeanie MultiPicker's FilePickerCallback (MultiPicker is not served here): receives the
// picked files, on the main thread.
package com.kbeanie.multipicker.api.callbacks;

import com.kbeanie.multipicker.api.entity.ChosenFile;

import java.util.List;

public interface FilePickerCallback extends PickerCallback {

    void onFilesChosen(List<ChosenFile> files);
}
