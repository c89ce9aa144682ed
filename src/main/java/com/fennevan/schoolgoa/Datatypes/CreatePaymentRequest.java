/*
 * Outgoing request body to start a fee payment. The constructor fixes the action, blanks the email
 * and phone, and stamps a request id.
 */
package com.fennevan.schoolgoa.Datatypes;

import com.google.gson.annotations.SerializedName;

public class CreatePaymentRequest {

    @SerializedName("fee_payment_id")
    private String feeId;

    @SerializedName("request_id")
    private String requestId;

    @SerializedName("amount")
    private String amount;

    @SerializedName("customer_id")
    private String customerId;

    @SerializedName("customer_email")
    private String customerEmail;

    @SerializedName("customer_phone")
    private String customerPhone;

    @SerializedName("action")
    private String action;

    @SerializedName("student_id")
    private String studentId;

    public CreatePaymentRequest(String feeId, String amount, String customerId, String studentId) {
        this.feeId = feeId;
        this.amount = amount;
        this.customerId = customerId;
        // Email and phone are sent as empty strings rather than left null, so the keys still
        // appear in the JSON.
        this.customerEmail = "";
        this.customerPhone = "";
        this.action = "paymentPage";
        this.studentId = studentId;
        // The request id is "REQ_" followed by the current time in milliseconds. Two requests
        // built in the same millisecond get the same id.
        this.requestId = "REQ_" + System.currentTimeMillis();
    }

    public final String getFeeId() {
        return feeId;
    }

    public final String getRequestId() {
        return requestId;
    }
}
