// Stand-in for kbeanie MultiPicker's Picker constants (MultiPicker is not served here): the request codes
// the pickers start the system chooser with; onActivityResult hands the result with that code to submit.
package com.kbeanie.multipicker.api;

public final class Picker {

    public static final int PICK_IMAGE_DEVICE = 3111;
    public static final int PICK_IMAGE_CAMERA = 4222;
    public static final int PICK_FILE = 7555;

    private Picker() {
    }
}
