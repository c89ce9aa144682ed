package com.fennevan.schoolgoa.Datatypes;

import ma.b_2;

/**
 * Initial values are 1 image, 2 MB, 5 days, 2 days and attendance type "1"; they hold until each
 * field is assigned.
 */
public class ServerSettingsData {

    @b_2(value = "HW_TITLE")
    private String hwTitle;

    @b_2(value = "HW_IMAGE_UPLOAD_COUNT")
    private int hwImgUploadCount = 1;

    @b_2(value = "PDF_MAX_UPLOAD_MB")
    private int pdfMaxUploadMb = 2;

    @b_2(value = "HW_IMAGE_LAST_DAYS")
    private int hwLastDaysCount = 5;

    @b_2(value = "HW_DELETE_DAYS")
    private int hwDeleteDaysCount = 2;

    @b_2(value = "ATTENDANCE_TYPE")
    private String attendanceType = "1";

    @b_2(value = "disable_copy_link")
    private Boolean disableCopyMeetingLink = false;

    @b_2(value = "PUBLISH_MAX_MARKS")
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
     * Inverts the disable flag, so null is not allowed here: unboxing a null Boolean throws
     * NullPointerException.
     */
    public final Boolean getCopyMeetingLinkEnabled() {
        return !disableCopyMeetingLink;
    }
}
