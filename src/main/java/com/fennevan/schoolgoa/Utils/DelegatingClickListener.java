/*
 * Dialog click handler that either forwards the click to another click listener or, for any
 * actionType other than 0 and 1, opens a fixed store page from the activity held as target.
 */
package com.fennevan.schoolgoa.Utils;

import android.app.Activity;
import android.content.DialogInterface;

import helpers.DateUtils;

public final class DelegatingClickListener implements DialogInterface.OnClickListener {
    /**
     * Values 0 and 1 behave the same: the target must be a DialogInterface.OnClickListener or
     * null.
     */
    public final int actionType;
    public final Object target;

    public DelegatingClickListener(Object target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        DialogInterface.OnClickListener onClickListener;
        switch (this.actionType) {
            case 0:
                onClickListener = (DialogInterface.OnClickListener) this.target;
                // A null target leaves the click with no action.
                if (onClickListener != null) {
                    onClickListener.onClick(dialogInterface, which);
                    return;
                }
                return;
            case 1:
                onClickListener = (DialogInterface.OnClickListener) this.target;
                if (onClickListener != null) {
                    onClickListener.onClick(dialogInterface, which);
                    return;
                }
                return;
            default:
                // The target must be an Activity here; it is passed to DateUtils.openUrl with the
                // fixed URL.
                DateUtils.openUrl((Activity) this.target, "https://play.google.com/store/apps/details?id=com.google.android.apps.pdfviewer&hl=en");
                return;
        }
    }
}
