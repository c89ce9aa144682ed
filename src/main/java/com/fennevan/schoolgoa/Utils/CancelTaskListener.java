/*
 * Cancels the given download task with cancel(true) when its progress dialog is cancelled, which
 * also interrupts the worker thread.
 */
package com.fennevan.schoolgoa.Utils;

import android.content.DialogInterface;

public final class CancelTaskListener implements DialogInterface.OnCancelListener {
    public final FileDownloadTask task;

    public CancelTaskListener(FileDownloadTask fileDownloadTask) {
        this.task = fileDownloadTask;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        this.task.cancel(true);
    }
}
