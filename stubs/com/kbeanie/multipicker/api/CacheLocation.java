// Stand-in for kbeanie MultiPicker's CacheLocation (MultiPicker is not served here): where picked files
// are copied to. INTERNAL_APP_DIR is the app's private files folder; any other value the app's external
// files folder (or its cache folder when there is no external storage).
package com.kbeanie.multipicker.api;

public final class CacheLocation {

    public static final int EXTERNAL_STORAGE_APP_DIR = 200;
    public static final int INTERNAL_APP_DIR = 400;

    private CacheLocation() {
    }
}
