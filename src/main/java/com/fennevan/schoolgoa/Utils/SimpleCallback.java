/*
 * Callback that reports success without data, or failure with a message.
 */
package com.fennevan.schoolgoa.Utils;

public interface SimpleCallback {
    void onSuccess();
    void onError(String message);
}
