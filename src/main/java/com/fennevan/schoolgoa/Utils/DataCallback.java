/*
 * Callback that receives either a result object or an error message.
 */
package com.fennevan.schoolgoa.Utils;

public interface DataCallback {
    void onSuccess(Object data);
    void onError(String message);
}
