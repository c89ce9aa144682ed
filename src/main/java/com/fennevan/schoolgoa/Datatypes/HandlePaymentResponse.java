/*
 * Result of a payment status check: the amount in two integer fields, the currency, the order id,
 * the status text, the check time and a success flag.
 */
package com.fennevan.schoolgoa.Datatypes;

import com.google.gson.annotations.SerializedName;

public class HandlePaymentResponse {

    @SerializedName("amount")
    private int amount;

    @SerializedName("amount_rs")
    private int amountRs;

    @SerializedName("checked_at")
    private String checkedAt;

    @SerializedName("currency")
    private String currency;

    @SerializedName("order_id")
    private String orderId;

    @SerializedName("status")
    private String status;

    @SerializedName("success")
    private boolean success;

}
