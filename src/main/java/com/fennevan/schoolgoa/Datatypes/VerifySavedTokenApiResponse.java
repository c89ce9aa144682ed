/*
 * Gson target for a token check reply; only the success flag has a getter.
 */
package com.fennevan.schoolgoa.Datatypes;

public class VerifySavedTokenApiResponse {
    boolean success;
    String weburl;

    public final boolean isSuccess() {
        return success;
    }
}
