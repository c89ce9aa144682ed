/*
 * Immutable pair of a secure token and a device id, set once in the constructor.
 */
package com.fennevan.schoolgoa.Datatypes;

public class ApiRegisterFcmTokenData {
    final String secure_token;
    final String device_id;

    public ApiRegisterFcmTokenData(String secureToken, String deviceId) {
        secure_token = secureToken;
        device_id = deviceId;
    }
}
