// Stand-in for kbeanie MultiPicker's PickerManager (MultiPicker is not served here): what the pickers
// share. A pick starts the system chooser with startActivityForResult and the picker's request code;
// submit reads the returned URIs.
package com.kbeanie.multipicker.core;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import com.kbeanie.multipicker.api.CacheLocation;
import com.kbeanie.multipicker.api.exceptions.PickerException;

import java.util.ArrayList;
import java.util.List;

public abstract class PickerManager {

    protected final Activity activity;
    protected final int pickerType;
    protected int cacheLocation = CacheLocation.EXTERNAL_STORAGE_APP_DIR;

    protected PickerManager(Activity activity, int pickerType) {
        this.activity = activity;
        this.pickerType = pickerType;
    }

    /** Where picked files are copied to: a CacheLocation value. */
    public void setCacheLocation(int cacheLocation) {
        this.cacheLocation = cacheLocation;
    }

    protected void pickInternal(Intent intent) throws PickerException {
        try {
            activity.startActivityForResult(intent, pickerType);
        } catch (ActivityNotFoundException e) {
            throw new PickerException("No app can handle " + intent.getAction());
        }
    }

    /** The result's URIs: its data URI, or else its clip data, then any "uris" extra. */
    protected static List<String> resultUris(Intent data) {
        ArrayList<String> uris = new ArrayList<>();
        if (data == null) {
            return uris;
        }
        if (data.getDataString() != null) {
            uris.add(data.getDataString());
        } else if (data.getClipData() != null) {
            ClipData clipData = data.getClipData();
            for (int i = 0; i < clipData.getItemCount(); i++) {
                uris.add(clipData.getItemAt(i).getUri().toString());
            }
        }
        if (data.hasExtra("uris")) {
            ArrayList<Uri> extra = data.getParcelableArrayListExtra("uris");
            for (Uri uri : extra) {
                uris.add(uri.toString());
            }
        }
        return uris;
    }
}
