/*
 * Gson target holding client_id, client_secret and token strings, with no accessors declared.
 */
package com.fennevan.schoolgoa.Datatypes;

import com.google.gson.annotations.SerializedName;

public class VimeoConfigData {
    @SerializedName(value = "client_id")
    private String clientId;
    @SerializedName(value = "client_secret")
    private String clientSecret;
    @SerializedName(value = "token")
    private String token;
}
