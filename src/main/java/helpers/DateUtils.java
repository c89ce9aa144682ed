/*
 * Static helpers used across screens. parseDate and formatDate handle date text, turning failure
 * or null into null or "". One static ProgressDialog is shared: showProgress closes any earlier
 * one before opening a new one, and hideProgress may be called at any time, even when nothing is
 * showing. All the dialog helpers lead into showDialog, which skips finishing activities; openFile
 * and openUrl launch viewers and turn a missing handler into a toast.
 */
package helpers;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.fennevan.manovikas.R;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Static helpers shared by the screens: date text, the one progress dialog, alert dialogs,
 * opening files and links, image orientation and YouTube ids.
 */
public final class DateUtils {

    /**
     * The one progress dialog: shown by showProgress, hidden by hideProgress from anywhere.
     */
    private static ProgressDialog progressDialog;

    /**
     * Group 1 is an 11-character id of letters, digits, "_" and "-", taken after any of the listed
     * link forms.
     */
    private static final Pattern YOUTUBE_ID = Pattern.compile(
            "(?:youtu\\.be/|[?&]v=|/embed/|/shorts/|/live/|/v/)([A-Za-z0-9_-]{11})");

    private DateUtils() {
    }

    /**
     * Null when the text is null or does not parse.
     */
    public static Date parseDate(String text, SimpleDateFormat format) {
        if (text == null) {
            return null;
        }
        try {
            // parse reads from the start and may stop before the end, so trailing text does not
            // make it fail; only a parse failure gives null.
            return format.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * "" for a null date.
     */
    public static String formatDate(Date date, SimpleDateFormat format) {
        return date == null ? "" : format.format(date);
    }

    public static boolean isEmpty(String text) {
        // Text made only of spaces counts as empty too.
        return text == null || text.trim().isEmpty();
    }

    // ---- progress

    /**
     * Shows the shared progress dialog with message, or "please wait" when null; an earlier one
     * is closed first.
     */
    public static void showProgress(Context context, String message) {
        // Closing first keeps at most one dialog open and drops the reference to one that would
        // otherwise be lost.
        hideProgress();
        // A finishing activity cannot host a new window, so nothing is shown and progressDialog
        // stays null.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message != null ? message : context.getString(R.string.please_wait));
        // Not cancelable: the back key does not close it, so only hideProgress does.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Cleared even when the dialog was already hidden, so the next hideProgress does nothing.
        progressDialog = null;
    }

    // ---- dialogs

    /**
     * An alert with a positive button and, unless negativeText is -1, a negative one.
     */
    public static void showDialog(Context context, String message, int title, int positiveText,
                                  DialogInterface.OnClickListener positive, int negativeText,
                                  DialogInterface.OnClickListener negative, DialogInterface.OnDismissListener dismiss) {
        // Silently skipped for a finishing activity, whose window is going away.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(positiveText, positive).setOnDismissListener(dismiss);
        // -1 marks "no negative button"; any other value is taken as its string resource.
        if (negativeText != -1) {
            builder.setNegativeButton(negativeText, negative);
        }
        builder.show();
    }

    /**
     * A message with an OK button; dismiss hears when it closes.
     */
    public static void showMessageDialog(Activity activity, String message, int title, DialogInterface.OnDismissListener dismiss) {
        // A null listener makes OK just close the dialog.
        showDialog(activity, message, title, android.R.string.ok, null, -1, null, dismiss);
    }

    /**
     * An error message (message null: the generic error text) under the title "Error".
     */
    public static void showErrorDialog(Activity activity, String message) {
        showMessageDialog(activity, message != null ? message : activity.getString(R.string.error), R.string.error, null);
    }

    /**
     * After a failed request: hides the progress and tells that the data could not be fetched;
     * with finish set, the screen closes when the message does.
     */
    public static void showError(final Activity activity, final boolean finish) {
        // Progress is hidden even when activity is null; after that nothing more happens.
        hideProgress();
        if (activity == null) {
            return;
        }
        showMessageDialog(activity, activity.getString(R.string.unable_to_fetch_data), R.string.error,
                new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Runs on any close of the message, not only on OK.
                        if (finish) {
                            activity.finish();
                        }
                    }
                });
    }

    public static void showMessage(Activity activity, String message) {
        showMessageDialog(activity, message, R.string.app_name, null);
    }

    public static void showToast(Activity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }

    // ---- files and links

    /**
     * Opens a local file (through the app's FileProvider) or a URL with a chooser titled title.
     */
    public static void openFile(Activity activity, String path, String title) {
        // An empty path shows the generic error instead of trying to open anything.
        if (isEmpty(path)) {
            showErrorDialog(activity, null);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Web links are passed as they are, with no type, for a browser to handle.
        if (path.startsWith("http://") || path.startsWith("https://")) {
            intent.setData(Uri.parse(path));
        } else {
            File file = new File(path);
            // The authority is the package name plus ".fileprovider", which must match the
            // provider the app declares; a file outside its shared paths throws
            // IllegalArgumentException.
            Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
            String extension = MimeTypeMap.getFileExtensionFromUrl(file.getName());
            String type = extension == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
            intent.setDataAndType(uri, type != null ? type : "*/*");
            // Lets the chosen app read the content URI, which it could not open otherwise.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        try {
            activity.startActivity(Intent.createChooser(intent, title));
        } catch (ActivityNotFoundException e) {
            showToast(activity, e.getMessage());
        }
    }

    public static void openUrl(Activity activity, String url) {
        // Empty or blank links are ignored without a message.
        if (isEmpty(url)) {
            return;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            showToast(activity, e.getMessage());
        }
    }

    // ---- media

    /**
     * The id in a YouTube link (watch, youtu.be, embed, shorts, live); text that is no such link
     * is returned as it is, taken to be an id already.
     */
    public static String extractVideoId(String url) {
        if (url == null) {
            return null;
        }
        Matcher matcher = YOUTUBE_ID.matcher(url);
        return matcher.find() ? matcher.group(1) : url.trim();
    }

    /**
     * Degrees the image file must turn to stand upright, from its EXIF orientation; 0 when
     * unknown.
     */
    public static int getImageRotation(Uri uri) {
        try {
            // The URI's path is read as a file path; one that names no readable file throws
            // IOException and gives 0.
            ExifInterface exif = new ExifInterface(uri.getPath());
            // Mirrored orientations and a missing tag reach the default and give 0.
            switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    /**
     * The bitmap turned upright by the EXIF orientation of the file it was read from.
     */
    public static Bitmap fixOrientation(Bitmap bitmap, Uri uri) throws IOException {
        int rotation = getImageRotation(uri);
        // A null bitmap or an upright image is returned unchanged, with no copy made.
        if (bitmap == null || rotation == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        // Builds a new, rotated bitmap with filtering; width and height swap for 90 and 270, and
        // the caller still holds the original.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
