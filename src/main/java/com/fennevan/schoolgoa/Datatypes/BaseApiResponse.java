/*
 * Common envelope for API replies: a success flag, a message and an error string, with a helper
 * that picks which text to show.
 */
package com.fennevan.schoolgoa.Datatypes;

import android.text.TextUtils;

public class BaseApiResponse {
    protected boolean success;
    protected String message;
    protected String error;

    /**
     * Returns a boxed Boolean, but the backing field is a primitive, so the result is never null
     * and is false when absent.
     */
    public final Boolean getSuccess() {
        return success;
    }

    public final String getMessage() {
        return message;
    }

    public final String getError() {
        return error;
    }

    /**
     * The error wins whenever it is non-null and non-empty. Otherwise the message is returned,
     * which may itself be null.
     */
    public final String getErrorOrMessage() {
        if (TextUtils.isEmpty(error))
            return message;
        else
            return error;
    }
}
