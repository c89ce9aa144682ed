/*
 * Serializable base for downloadable documents, mapped from JSON. It adds display helpers: a
 * description that falls back to month/year, an active check on status, and a file name derived
 * from the file path.
 */
package com.fennevan.schoolgoa.Datatypes;

import android.text.TextUtils;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class BaseDocumentData implements Serializable {

    @SerializedName("id")
    protected String id;

    /**
     * The JSON title is stored under the name field, and getName returns it.
     */
    @SerializedName("title")
    protected String name;

    @SerializedName("description")
    protected String description;

    @SerializedName("created_date")
    private String createdDate;

    @SerializedName("updated_date")
    private String updatedDate;

    @SerializedName("status")
    private String status;

    @SerializedName("file_path")
    private String filePath;

    /**
     * Has no JSON mapping. It is set locally through setType.
     */
    private String type;

    /**
     * Uses the description when it is non-empty. Otherwise it builds "month/year" from
     * updatedDate, which means updatedDate must then be present.
     */
    public final String getDisplayDescription() {
        StringBuilder msg = new StringBuilder();
        if (!TextUtils.isEmpty(description))
            msg.append(description);
        else
            msg.append(getMonthYear());

        return msg.toString();
    }

    public final String getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    /**
     * Splits updatedDate on "-" and swaps the first two parts: "Y-M-D..." becomes "M/Y". A value
     * with no "-" has no index 1 and throws.
     */
    public final String getMonthYear() {
        String[] dateSplit = updatedDate.split("-");
        return dateSplit[1] + "/" + dateSplit[0];
    }

    public final String getFilePath() {
        return filePath;
    }

    /**
     * Active unless status is exactly "0", ignoring case. A null or empty status counts as active,
     * unlike Event.isActive.
     */
    public final boolean isActive() {
        return (TextUtils.isEmpty(status) || !status.equalsIgnoreCase("0"));
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final String getDescription() {
        return description;
    }

    /**
     * The last part of the file's path, e.g. "circular.pdf".
     */
    public final String getFileName() {
        String path = getFilePath();
        // With no '/', lastIndexOf gives -1, so the whole path comes back. A path ending in '/'
        // gives an empty string.
        return path == null ? null : path.substring(path.lastIndexOf('/') + 1);
    }
}
