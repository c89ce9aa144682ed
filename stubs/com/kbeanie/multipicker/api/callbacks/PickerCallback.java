// Stand-in for kbeanie MultiPicker's PickerCallback (MultiPicker is not served here): told when a pick
// fails.
package com.kbeanie.multipicker.api.callbacks;

public interface PickerCallback {

    void onError(String message);
}
