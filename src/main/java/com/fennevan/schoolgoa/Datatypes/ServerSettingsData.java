/*
 * Holds per-school settings that Gson reads from a JSON object, with keys mapped through
 * @SerializedName. The field initializers supply the defaults that stay in place when a key is
 * missing, and the getters expose the values read-only.
 */
package com.fennevan.schoolgoa.Datatypes;

import com.google.gson.annotations.SerializedName;

public class ServerSettingsData {

    @SerializedName(value = "HW_TITLE")
    private String hwTitle;

    @SerializedName(value = "HW_IMAGE_UPLOAD_COUNT")
    private int hwImgUploadCount = 1;

    @SerializedName(value = "PDF_MAX_UPLOAD_MB")
    private int pdfMaxUploadMb = 2;

    @SerializedName(value = "HW_IMAGE_LAST_DAYS")
    private int hwLastDaysCount = 5;

    @SerializedName(value = "HW_DELETE_DAYS")
    private int hwDeleteDaysCount = 2;

    @SerializedName(value = "ATTENDANCE_TYPE")
    private String attendanceType = "1";

    @SerializedName(value = "disable_copy_link")
    private Boolean disableCopyMeetingLink = false;

    @SerializedName(value = "PUBLISH_MAX_MARKS")
    public final Boolean publishMaxMarks = disableCopyMeetingLink;

    public final int getHwDeleteDaysCount() {
        return hwDeleteDaysCount;
    }

    public final int getHwImgUploadCount() {
        return hwImgUploadCount;
    }

    public final int getHwLastDaysCount() {
        return hwLastDaysCount;
    }

    public final String getHwTitle() {
        return hwTitle;
    }

    public final int getPdfMaxUploadMb() {
        return pdfMaxUploadMb;
    }

    /**
     * Inverts the stored flag, so a missing key gives true. An explicit JSON null leaves the
     * Boolean null, and unboxing it for the negation throws NullPointerException.
     */
    public final Boolean getCopyMeetingLinkEnabled() {
        return !disableCopyMeetingLink;
    }
}
