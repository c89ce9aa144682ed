// Stand-in for kbeanie MultiPicker's FileProcessorThread (MultiPicker is not served here): on its own
// thread, copies each picked file from its query URI into the cache location, fills in its path, size,
// name and MIME type (and a thumbnail for images), then hands the list to the callback on the main
// thread.
package com.kbeanie.multipicker.core.threads;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import com.kbeanie.multipicker.api.CacheLocation;
import com.kbeanie.multipicker.api.callbacks.FilePickerCallback;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.callbacks.PickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenFile;
import com.kbeanie.multipicker.api.entity.ChosenImage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class FileProcessorThread extends Thread {

    private static final int THUMBNAIL_SIZE = 512;

    private final Context context;
    private final List<? extends ChosenFile> files;
    private final int cacheLocation;
    private FilePickerCallback filePickerCallback;
    private ImagePickerCallback imagePickerCallback;

    public FileProcessorThread(Context context, List<? extends ChosenFile> files, int cacheLocation) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.files = files;
        this.cacheLocation = cacheLocation;
    }

    public void setFilePickerCallback(FilePickerCallback callback) {
        this.filePickerCallback = callback;
    }

    public void setImagePickerCallback(ImagePickerCallback callback) {
        this.imagePickerCallback = callback;
    }

    @Override
    public void run() {
        try {
            File folder = cacheFolder();
            for (ChosenFile file : files) {
                process(file, folder);
            }
            deliver(null);
        } catch (IOException e) {
            deliver(e.getMessage() != null ? e.getMessage() : e.toString());
        }
    }

    private File cacheFolder() throws IOException {
        File base = null;
        if (cacheLocation != CacheLocation.INTERNAL_APP_DIR) {
            base = context.getExternalFilesDir(null);
        }
        if (base == null) {
            base = context.getFilesDir();
        }
        File folder = new File(base, "multipicker");
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("Unable to create folder " + folder.getAbsolutePath());
        }
        return folder;
    }

    /** A file that can't be read is left with success false; the others still go through. */
    private void process(ChosenFile file, File folder) {
        Uri uri = Uri.parse(file.getQueryUri());
        String name = displayName(uri);
        File copy = new File(folder, System.currentTimeMillis() + "_" + name);
        try (InputStream in = open(uri); OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException | RuntimeException e) {
            copy.delete();
            file.setSuccess(false);
            return;
        }
        file.setDisplayName(name);
        file.setOriginalPath(copy.getAbsolutePath());
        file.setSize(copy.length());
        file.setMimeType(mimeType(uri, name, copy));
        if (file instanceof ChosenImage) {
            ((ChosenImage) file).setThumbnailPath(thumbnail(copy, folder));
        }
        file.setSuccess(copy.exists());
    }

    private InputStream open(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme()) || uri.getScheme() == null) {
            return new FileInputStream(uri.getPath());
        }
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("Unable to open " + uri);
        }
        return in;
    }

    private String displayName(Uri uri) {
        String name = null;
        if ("content".equals(uri.getScheme())) {
            try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    name = cursor.getString(0);
                }
            } catch (RuntimeException e) {
                name = null;
            }
        }
        if (name == null) {
            name = uri.getLastPathSegment();
        }
        return name == null || name.isEmpty() ? "file" : name.replace('/', '_');
    }

    /** From the content resolver, else the file name's extension; an unknown or generic type is read off the file's first bytes. */
    private String mimeType(Uri uri, String name, File copy) {
        String type = null;
        if ("content".equals(uri.getScheme())) {
            type = context.getContentResolver().getType(uri);
        }
        if (type == null) {
            int dot = name.lastIndexOf('.');
            if (dot >= 0) {
                type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase());
            }
        }
        if (type == null || type.equals("application/octet-stream")) {
            byte[] head = new byte[4];
            try (InputStream in = new FileInputStream(copy)) {
                int read = in.read(head);
                if (read == 4 && head[0] == '%' && head[1] == 'P' && head[2] == 'D' && head[3] == 'F') {
                    type = "application/pdf";
                } else if (read >= 3 && (head[0] & 0xff) == 0xff && (head[1] & 0xff) == 0xd8 && (head[2] & 0xff) == 0xff) {
                    type = "image/jpeg";
                } else if (read == 4 && (head[0] & 0xff) == 0x89 && head[1] == 'P' && head[2] == 'N' && head[3] == 'G') {
                    type = "image/png";
                }
            } catch (IOException e) {
                return type;
            }
        }
        return type;
    }

    private String thumbnail(File image, File folder) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(image.getAbsolutePath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= THUMBNAIL_SIZE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(image.getAbsolutePath(), options);
        if (bitmap == null) {
            return null;
        }
        File thumbnail = new File(folder, "thumb_" + image.getName() + ".jpg");
        try (OutputStream out = new FileOutputStream(thumbnail)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return null;
        }
        return thumbnail.getAbsolutePath();
    }

    private void deliver(final String error) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                PickerCallback callback = imagePickerCallback != null ? imagePickerCallback : filePickerCallback;
                if (callback == null) {
                    return;
                }
                if (error != null) {
                    callback.onError(error);
                } else if (imagePickerCallback != null) {
                    ArrayList<ChosenImage> images = new ArrayList<>();
                    for (ChosenFile file : files) {
                        images.add((ChosenImage) file);
                    }
                    imagePickerCallback.onImagesChosen(images);
                } else {
                    filePickerCallback.onFilesChosen(new ArrayList<ChosenFile>(files));
                }
            }
        });
    }
}
