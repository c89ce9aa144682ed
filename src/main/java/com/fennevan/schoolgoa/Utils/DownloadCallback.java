/*
 * Two-outcome callback for a file download: a failure message, or the saved file's path.
 */
package com.fennevan.schoolgoa.Utils;

public interface DownloadCallback {
    void onDownloadFailed(String message);

    void onDownloaded(String path);
}
