/*
 * Reply to a create-payment call. It carries the success flag, error text, the echoed request id,
 * an order id and an untyped SDK payload.
 */
package com.fennevan.schoolgoa.Datatypes;

import com.google.gson.JsonObject;

import com.google.gson.annotations.SerializedName;

public class CreatePaymentResponse {

    @SerializedName("success")
    private boolean success;

    @SerializedName("message")
    private String message;

    @SerializedName("error")
    private String error;

    @SerializedName("request_id")
    private String requestId;

    @SerializedName("order_id")
    private String orderId;

    /**
     * Kept as a raw Gson JsonObject, so its contents are passed on without being mapped to fields.
     */
    @SerializedName("sdk_payload")
    private JsonObject sdkPayload;

    public final boolean isSuccess() {
        return success;
    }

    public final String getError() {
        return error;
    }

    public final JsonObject getSdkPayload() {
        return sdkPayload;
    }

    public final String getRequestId() {
        return requestId;
    }

    public final String getOrderId() {
        return orderId;
    }
}
