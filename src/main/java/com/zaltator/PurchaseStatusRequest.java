/*
 * Holds the POST that reports a purchase's notification as handled. Only purchase_id goes in the
 * body, and the address is the ZaltatorRequest base followed by purchaseStatus.
 */
package com.zaltator;

import android.content.Context;

import com.android.volley.Request;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Tells the server that the notification of a purchase was handled.
 */
class PurchaseStatusRequest extends ZaltatorRequest {

    private static final String PURCHASE_STATUS_PATH = "purchaseStatus";

    @SerializedName(value = "purchase_id")
    @Expose
    private String purchaseId;

    public PurchaseStatusRequest(final Context context, final String purchaseId) throws
            ZaltatorAccount.AccountsNotFound, ZaltatorAccount.GoogleIdTokenGenerationFailed {

        // Any account exception comes from this superclass call, since the rest only assigns.
        super(context);
        this.purchaseId = purchaseId;
    }

    @Override
    public final String getBaseUrl() {
        // A base of X becomes X/purchaseStatus.
        return String.format("%s/%s", super.getBaseUrl(), PURCHASE_STATUS_PATH);
    }

    @Override
    public final int getRequestType() {
        return Request.Method.POST;
    }
}
