package com.fennevan.schoolgoa.Datatypes;

import ma.b_2;

/**
 * Holds client id, secret and token as strings, with no accessors.
 */
public class VimeoConfigData {
    @b_2(value = "client_id")
    private String clientId;
    @b_2(value = "client_secret")
    private String clientSecret;
    @b_2(value = "token")
    private String token;
}
