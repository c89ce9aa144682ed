/*
 * Version reply read by Gson that decides from its fields whether an update is needed.
 */
package com.fennevan.schoolgoa.Datatypes;

import com.google.gson.annotations.SerializedName;

public class Version {

    @SerializedName(value = "force_update")
    protected String forceUpdate;

    @SerializedName(value = "version")
    @Deprecated
    protected String version;

    @SerializedName(value = "version_code")
    protected int versionCode;

    public final String getForceUpdate() {
        return forceUpdate;
    }

    /**
     * A non-zero code means an update when it is above 38. A zero or absent code falls back to the
     * string: null means no update, and any text other than "2.0.18" means an update.
     */
    public final boolean isUpdateRequired() {
        if(versionCode != 0 ) {
            return versionCode > 38;
        } else
            return (version != null && !version.equals("2.0.18"));
    }
}
