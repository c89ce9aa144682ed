/*
 * Gson model of one leave request, Serializable so instances can go through Java serialization.
 * Dates arrive as strings in AppConstants.dateFormat and are converted only when read: they are
 * parsed with that format and re-rendered in AppConstants.displayDateFormat. numDays likewise
 * stays a string and is parsed to a float on demand. Several fields have no getter and are carried
 * only as data.
 */
package com.fennevan.schoolgoa.Datatypes;

import android.text.TextUtils;

import com.fennevan.schoolgoa.Utils.AppConstants;

import java.io.Serializable;
import java.util.Date;

import com.google.gson.annotations.SerializedName;

import helpers.DateUtils;

public class LeaveData implements Serializable {


    @SerializedName("id")
    private String id;

    @SerializedName("user_id")
    private String userId;

    @SerializedName("leave_type_id")
    private String leaveTypeId;

    @SerializedName("duration_id")
    private String durationId;

    @SerializedName("leave_duration")
    private String leaveDuration;


    @SerializedName("start_date")
    private String startDate;


    @SerializedName("end_date")
    private String endDate;

    @SerializedName("num_days")
    private String numDays;

    @SerializedName("day_options")
    private String dayOptions;

    @SerializedName("reason")
    private String reason;

    @SerializedName("manager")
    private String manager;

    /**
     * Typed as Object, so Gson stores whatever JSON shape arrives (string, number, map or list)
     * without converting it.
     */
    @SerializedName("manager_2")
    private Object manager2;

    @SerializedName("manager_name")
    private String managerName;

    @SerializedName("manager2_name")
    private Object manager2Name;

    @SerializedName("status_id")
    private String statusId;

    @SerializedName("created_date")
    private String createdDate;

    @SerializedName("updated_date")
    private String updatedDate;

    @SerializedName("delete_status")
    private String deleteStatus;

    @SerializedName("status")
    private String status;

    @SerializedName("status_code")
    private String statusCode;

    @SerializedName("first_name")
    private String firstName;

    @SerializedName("last_name")
    private String lastName;

    @SerializedName("leave_type_name")
    private String leaveTypeName;

    @SerializedName("leave_type")
    private String leaveType;

    @SerializedName("comment")
    private Object comment;


    @SerializedName("balance")
    protected String balance;

    @SerializedName("medical_certificate")
    private String medicalCertificate;

    @SerializedName("reject_reason")
    private String rejectReason;

    @SerializedName("apply_sandwich")
    private String applySandwich;

    public String getBalance() {
        return balance;
    }

    public String getDayOptions() {
        return dayOptions;
    }

    /**
     * Converts endDate from AppConstants.dateFormat to AppConstants.displayDateFormat.
     * getFormattedStartDate does the same for startDate.
     */
    public String getFormattedEndDate() {
        Date date = DateUtils.parseDate(endDate, AppConstants.dateFormat);
        return DateUtils.formatDate(date, AppConstants.displayDateFormat);
    }

    public String getFullName() {
        return firstName + " " + lastName;
    }

    public String getId() {
        return id;
    }

    public String getLeaveType() {
        return leaveType;
    }

    public String getLeaveTypeName() {
        return leaveTypeName;
    }

    /**
     * Returns 0 when numDays is null or not a number, because Float.parseFloat throws in both
     * cases and the catch keeps the initial value. Example: "1.5" gives 1.5f, "" gives 0.
     */
    public float getNumDays() {
        float numDaysF = 0;
        try {
            numDaysF = Float.parseFloat(numDays);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return numDaysF;
    }

    public String getReason() {
        return reason;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public String getFormattedStartDate() {
        Date date = DateUtils.parseDate(startDate, AppConstants.dateFormat);
        return DateUtils.formatDate(date, AppConstants.displayDateFormat);
    }


    public String getStatus() {
        return status;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * False for null or "", true for any other text, whitespace included.
     */
    public boolean hasBalance() {
        return balance != null && !balance.isEmpty();
    }


    /**
     * True when leaveDuration contains "half" in any letter case and dayOptions is non-empty.
     * Example: "Half Day" with dayOptions "first" gives true; "Full Day" gives false.
     * leaveDuration must be non-null. The return type is a boxed Boolean, but the value is never
     * null.
     */
    public Boolean isHalfDay() {

        return (leaveDuration.toLowerCase().contains("half") && !TextUtils.isEmpty(dayOptions));
    }


}
