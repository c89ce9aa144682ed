/*
 * Decodes a picked image at a reduced sample rate, turns it upright, shrinks it to fit a bounding
 * box and writes it as a JPEG into the cache directory, returning the new file. Everything happens
 * in one pass with no kept state, so each call makes a fresh file.
 */
package imaging;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import helpers.DateUtils;

/**
 * Makes the smaller copies of picked images that go into a homework PDF.
 */
public final class ImageFileCreator {

    private ImageFileCreator() {
    }

    /**
     * Writes a JPEG copy of the image at path into the app's cache: turned upright by its EXIF
     * orientation and scaled down (never up) to fit width x height.
     */
    public static File createFile(Context context, String path, int width, int height) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // A bounds-only decode reads the size without allocating pixels, so the sample size can be
        // chosen before the real decode.
        BitmapFactory.decodeFile(path, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // The sample size doubles while the halved image would still cover the box: a 4000x3000
        // photo for 1000x1000 goes from 1 to 2, then stops because 3000/4 = 750 < 1000, so it
        // decodes at 2000x1500.
        while (bounds.outWidth / (options.inSampleSize * 2) >= width
                && bounds.outHeight / (options.inSampleSize * 2) >= height) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("Not an image: " + path);
        }
        // Orientation is fixed before scaling, so the fit below uses the upright width and height.
        bitmap = DateUtils.fixOrientation(bitmap, Uri.fromFile(new File(path)));
        // Capped at 1 so small images are never enlarged; continuing the example, 2000x1500 into
        // 1000x1000 gives min(0.5, 0.667) = 0.5, so 1000x750.
        float scale = Math.min(1f, Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight()));
        if (scale < 1f) {
            // max(1, ...) keeps each side at least one pixel for very thin images.
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        // The timestamp prefix keeps two copies of the same source apart unless they are made in
        // the same millisecond.
        File file = new File(context.getCacheDir(), System.currentTimeMillis() + "_" + new File(path).getName() + ".jpg");
        FileOutputStream out = new FileOutputStream(file);
        // The stream is closed even when compress throws; the file itself stays in the cache for
        // the caller.
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } finally {
            out.close();
        }
        return file;
    }
}
