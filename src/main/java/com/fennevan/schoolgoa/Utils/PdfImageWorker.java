/*
 * Prepares resized image files on a background thread and hands the outcome to the main thread.
 * run converts each path with ImageFileCreator at the given width and height and collects the
 * results in imageFiles. It then posts an ImageToPdfRunnable in success mode, or in error mode at
 * the first IOException, leaving any files prepared so far in the list.
 */
package com.fennevan.schoolgoa.Utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.callbacks.CallbackHub;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import imaging.ImageFileCreator;

public final class PdfImageWorker implements Runnable {
    public final Handler handler;
    public final CallbackHub callback;
    public final Context context;
    public final int width;
    public final int height;
    public ArrayList<String> filePaths = new ArrayList<>();
    public final ArrayList<File> imageFiles;

    public PdfImageWorker(Context context, ArrayList<String> filePaths, CallbackHub callback, int width, int height) {
        imageFiles = new ArrayList<>();
        // The handler is bound to the main looper, so posted runnables run on the UI thread
        // whichever thread calls run.
        handler = new Handler(Looper.getMainLooper());
        this.filePaths = filePaths;
        this.context = context;
        this.callback = callback;
        this.width = width;
        this.height = height;
    }

    /**
     * Prepares every image file and reports the result on the main thread.
     */
    @Override
    public void run() {
        final Handler handler = this.handler;

        try {
            for (String filePath : filePaths) {
                File cmpFile = ImageFileCreator.createFile(context, filePath, width, height);
                imageFiles.add(cmpFile);
            }

            handler.post(new ImageToPdfRunnable(this));
        } catch (IOException ex) {
            handler.post(new ImageToPdfRunnable(this, ex));
        }
    }
}
