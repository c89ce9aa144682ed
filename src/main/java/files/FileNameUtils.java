/*
 * Small static string helpers for building file names, plus a storage-permission check that asks
 * for the permission when it is missing.
 */
package files;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * File names joined from parts, and the storage permission a download needs.
 */
public final class FileNameUtils {

    /**
     * Request code for the permission prompt, which the activity's permission result can be
     * matched against.
     */
    public static final int STORAGE_PERMISSION_REQUEST = 101;

    private FileNameUtils() {
    }

    /**
     * Parts are appended in order with no separator; a null part appears as "null", and no parts
     * give "".
     */
    public static String join(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /**
     * Appends to the caller's builder and leaves the text there, so reusing one builder keeps
     * adding to earlier text.
     */
    public static String concat(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    public static String buildFileName(String name, String extension) {
        return name + extension;
    }

    /**
     * True when files may be written to shared storage. Before Android 10 that needs
     * WRITE_EXTERNAL_STORAGE: when it is missing it is asked for and false is returned, so the
     * user taps again once it is granted.
     */
    public static boolean hasStoragePermission(Activity activity) {
        // From Android 10 on, no runtime check is made at all.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                || ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // The request only opens the prompt; the answer arrives later through the activity, which
        // is why false is returned now.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                STORAGE_PERMISSION_REQUEST);
        return false;
    }

    public static boolean canDownload(Activity activity) {
        return hasStoragePermission(activity);
    }
}
