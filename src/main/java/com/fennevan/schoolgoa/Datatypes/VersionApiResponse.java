/*
 * Adds separate Version objects per platform to Version; only the Android one has a getter.
 */
package com.fennevan.schoolgoa.Datatypes;

public class VersionApiResponse extends Version {
    Version ios;
    Version android;

    public final Version getAndroid() {
        return android;
    }
}
