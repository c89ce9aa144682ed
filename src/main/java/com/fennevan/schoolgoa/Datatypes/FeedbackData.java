/*
 * Serializable feedback message or reply. Its constructors stamp the current time and the
 * logged-in user as creator, and it can format the creation date in long or short form.
 */
package com.fennevan.schoolgoa.Datatypes;

import com.fennevan.schoolgoa.Utils.AppDataManager;
import com.fennevan.schoolgoa.Utils.AppConstants;

import java.io.Serializable;
import java.text.ParseException;
import java.util.Date;

import com.google.gson.annotations.SerializedName;

import helpers.DateUtils;

public class FeedbackData implements Serializable{

    @SerializedName("id")
    private String mainId;
    /**
     * Zero means a top-level message. The reply constructor sets it to the parent's id.
     */
    @SerializedName("parent_id")
    private int parentId = 0;
    @SerializedName("name")
    private String name;
    /**
     * Accepts either "descrp" or "description" from JSON. It writes "descrp".
     */
    @SerializedName(value = "descrp", alternate = {"description"})
    private String msg;
    @SerializedName("created_by")
    private String createdBy;
    @SerializedName("created_date")
    private String createdDate;
    @SerializedName("title")
    private String title;

    @SerializedName("reply_count")
    private int replyCount = 0;

    @SerializedName("updated_date")
    private String updatedDate;

    /**
     * Builds a reply: it delegates with a null title, then sets parentId. Delegation runs first,
     * so the timestamp and creator are filled before parentId.
     */
    public FeedbackData(String msg, int id, String name) {
        this(msg, name, null);
        this.parentId = id;
    }

    /**
     * createdDate is the current time in the date-time format. createdBy comes from the app's
     * login data, which must already be loaded when this runs.
     */
    public FeedbackData(String msg, String name, String title) {
        this.msg = msg;
        this.name = name;
        this.title = title;
        this.createdDate = AppConstants.dateTimeFormat.format(new Date());
        this.createdBy = AppDataManager.getInstance().data.getUserLoginData().getUserId();
    }

    public final int getParentId() {
        return parentId;
    }

    public final String getName() {
        return name;
    }

    public final String getMsg() {
        return msg;
    }

    public final String getCreatedBy() {
        return createdBy;
    }

    /**
     * Parses createdDate with the date-time format and re-formats it: the month-day-year-time
     * pattern when longFormat is true, the display pattern otherwise. It returns null if parsing
     * throws a ParseException.
     */
    public final String getFormattedDate(boolean longFormat) {
        String formattedDate = null;
        try {
            formattedDate = DateUtils.formatDate(AppConstants.dateTimeFormat.parse(createdDate),
                    longFormat ? AppConstants.monthDayYearTimeFormat : AppConstants.displayDateFormat);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formattedDate;
    }

    public final String getMainId() {
        return mainId;
    }

    public final String getTitle() {
        return title;
    }

    public final String getUpdatedDate() {
        return updatedDate;
    }
}
