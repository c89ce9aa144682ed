/*
 * Serializable fee record from JSON with payment tracking. It has string constants for local
 * payment states, checks for paid and redirect payment, a days-until-due count, and a
 * display-formatted payment date.
 */
package com.fennevan.schoolgoa.Datatypes;

import com.fennevan.schoolgoa.Utils.AppConstants;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;
import java.util.TreeMap;

import com.google.gson.annotations.SerializedName;

import helpers.DateUtils;

public class FeeData implements Serializable {

    /**
     * Local payment-state values stored in paymentStatus. They are separate from the server's
     * status field, which isPaid reads.
     */
    public static final String PAYMENT_STATUS_PENDING = "pending";
    public static final String PAYMENT_STATUS_PROGRESS = "progress";
    public static final String PAYMENT_STATUS_COMPLETED = "completed";
    public static final String PAYMENT_STATUS_CANCELLED = "cancelled";
    public static final String PAYMENT_STATUS_ERROR = "error";

    @SerializedName("fee_id")
    private String feeId;

    @SerializedName("student_id")
    private String studentId;

    @SerializedName("title")
    private String title;

    @SerializedName("due_date")
    private String dueDate;

    @SerializedName("updated_date")
    private String updatedDate;

    @SerializedName("payment_date")
    private String paymentDate;

    @SerializedName("reg_code")
    private String regCode;

    @SerializedName("status")
    private String status;

    @SerializedName("total_amount")
    private String totalAmount;

    @SerializedName("url")
    private String url;

    @SerializedName("receipt_url")
    private String receiptUrl;

    /**
     * A TreeMap, so detail entries iterate in sorted key order.
     */
    @SerializedName("details")
    private TreeMap<String, String> details;

    @SerializedName("payment_method")
    private String paymentMethod;

    @SerializedName("payment_error_message")
    private String paymentErrorMessage;

    /**
     * Defaults to pending. A JSON value, including null, can replace that default.
     */
    @SerializedName("payment_status")
    private String paymentStatus = PAYMENT_STATUS_PENDING;

    public final String getFeeId() {
        return feeId;
    }

    public final String getTitle() {
        return title;
    }

    public final String getStudentId() {
        return studentId;
    }

    public final String getStatus() {
        return status;
    }

    public final TreeMap getDetails() {
        return details;
    }

    public final String getTotalAmount() {
        return totalAmount;
    }

    public final String getUrl() {
        return url;
    }

    public final String getReceiptUrl() {
        return receiptUrl;
    }

    /**
     * Paid only when status equals "paid", ignoring case. A null status counts as unpaid.
     */
    public final boolean isPaid() {
        return status != null && status.equalsIgnoreCase("paid");
    }

    /**
     * A missing payment method is treated as redirect. So is any case of "redirect".
     */
    public final boolean isRedirectPayment() {
        return paymentMethod == null || paymentMethod.equalsIgnoreCase("redirect");
    }

    /**
     * Parses dueDate with the shared date format and measures whole days from a reference time,
     * rounding up. The reference is today with the 12-hour HOUR field set to 1 and minute and
     * second set to 1. If the due date falls 2.2 days after the reference, the result is 3; a due
     * date half a day before the reference gives 0.
     */
    public final int getDueInDays() {
        Date date = DateUtils.parseDate(dueDate, AppConstants.dateFormat);
        Calendar startCal = Calendar.getInstance();
        startCal.set(Calendar.HOUR, 1);
        startCal.set(Calendar.MINUTE, 1);
        startCal.set(Calendar.SECOND, 1);
        Date startDate = startCal.getTime();
        return (int)Math.ceil((date.getTime() - startDate.getTime())/(double)(24*60*60*1000));
    }

    /**
     * Returns an empty string instead of null, so callers can concatenate it directly.
     */
    public final String getRegCode() {
        return regCode == null ? "" : regCode;
    }

    /**
     * A null or whitespace-only value falls back to pending, so callers always get a non-blank
     * state.
     */
    public final String getPaymentStatus() {
        return paymentStatus == null || paymentStatus.trim().isEmpty() ? PAYMENT_STATUS_PENDING : paymentStatus;
    }

    public final void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public final String getPaymentErrorMessage() {
        return paymentErrorMessage;
    }

    public final void setPaymentErrorMessage(String paymentErrorMessage) {
        this.paymentErrorMessage = paymentErrorMessage;
    }

    /**
     * Whitespace-only text does not count as an error.
     */
    public final boolean hasPaymentError() {
        return paymentErrorMessage != null && !paymentErrorMessage.trim().isEmpty();
    }

    /**
     * Returns an empty string for a missing or blank paymentDate. Otherwise it parses the date
     * with the date-time format and re-formats it with the display format.
     */
    public final String getFormattedPaymentDate() {
        if (paymentDate == null || paymentDate.trim().isEmpty()) {
            return "";
        }
        Date parsed = DateUtils.parseDate(paymentDate, AppConstants.dateTimeFormat);
        return DateUtils.formatDate(parsed, AppConstants.displayDateFormat);
    }
}
