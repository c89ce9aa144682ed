/*
 * Maps a tapped chooser row back to an action by its text. The label at index which is compared
 * with the activity's string resources, so options must hold exactly those localized strings.
 */
package app.listeners;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.fennevan.manovikas.R;
import com.fennevan.schoolgoa.Activities.AddHomeWorkActivity;

import java.util.ArrayList;

/**
 * The attachment chooser of AddHomeWorkActivity (kind 1). The tapped label picks the source: the
 * camera (asking for its permission first, request 89), the gallery (request 3111), a PDF, or
 * nothing on cancel.
 */
public final class DialogItemClickListener implements DialogInterface.OnClickListener {
    public final AddHomeWorkActivity activity;
    public final ArrayList<CharSequence> options;
    public final int kind;

    public DialogItemClickListener(AddHomeWorkActivity activity, ArrayList<CharSequence> options, int kind) {
        this.activity = activity;
        this.options = options;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // which is the row index in the list the dialog was built from, so options must be that
        // same list in the same order.
        String option = options.get(which).toString();
        // Labels are compared in the current locale; a label that matches none of the three falls
        // through to dismissing the dialog.
        if (option.equals(activity.getString(R.string.take_photo))) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // When the permission is missing, the camera is not opened now; the activity's
                // permission-result callback receives request code 89 instead.
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 89);
            } else {
                activity.openCamera();
            }
        } else if (option.equals(activity.getString(R.string.choose_from_gallery))) {
            // onActivityResult hands the picked image to the gallery picker.
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            // Only the request code ties the result back, so 3111 must match what the activity's
            // result handling checks.
            activity.startActivityForResult(intent, 3111);
        } else if (option.equals(activity.getString(R.string.select_pdf))) {
            activity.openFilePicker();
        } else {
            dialog.dismiss();
        }
    }
}
