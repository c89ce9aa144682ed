package com.fennevan.schoolgoa.Utils;

/**
 * Receives the saved file's path on success, or a message on error.
 */
public interface DownloadCallback {
    void onError2(String message);

    void onSuccess2(String path);
}
