/*
 * Describes the POST body for cancelling a purchase: the base request fields plus the purchase id
 * and reason, sent to the base URL with the cancel path appended.
 */
package com.zaltator;

import android.content.Context;

import com.android.volley.Request;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request sent when the purchase was cancelled.
 */
class CancelPurchaseRequest  extends ZaltatorRequest {

    private static final String CANCEL_PATH = "cancelPurchase";

    @SerializedName(value = "purchase_id")
    @Expose
    private String purchaseId;

    /**
     * Reason of the cancellation
     */
    @SerializedName(value = "reason")
    @Expose
    private String reason;

    /**
     * The superclass constructor fills in the package name and the current account's Google ID
     * token, and throws the two account exceptions when that fails.
     */
    public CancelPurchaseRequest(final Context context, final String purchaseId,
                                    final String reason) throws
            ZaltatorAccount.AccountsNotFound, ZaltatorAccount.GoogleIdTokenGenerationFailed {

        super(context);
        this.purchaseId = purchaseId;
        this.reason = reason;
    }

    /**
     * Builds the Base URL and appends CANCEL PATH
     */
    @Override
    public final String getBaseUrl() {
        // For example, a base URL ending in "/sdk" gives one ending in "/sdk/cancelPurchase".
        return String.format("%s/%s", super.getBaseUrl(), CANCEL_PATH);
    }

    @Override
    public final int getRequestType() {
        return Request.Method.POST;
    }

}
