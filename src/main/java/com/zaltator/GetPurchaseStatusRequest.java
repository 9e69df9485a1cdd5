package com.zaltator;

import android.content.Context;

import com.android.volley.Request;

/**
 * Asks for the notifications of the user's purchases that the user has not handled yet.
 */
class GetPurchaseStatusRequest extends ZaltatorRequest {

    private static final String GET_PURCHASE_STATUS_PATH = "getPurchaseStatus";

    public GetPurchaseStatusRequest(final Context context) throws
            ZaltatorAccount.AccountsNotFound, ZaltatorAccount.GoogleIdTokenGenerationFailed {

        // Throws if no account exists or the ID token cannot be made.
        super(context);
    }

    @Override
    public final String getBaseUrl() {
        // Appends the path: base X gives X/getPurchaseStatus.
        return String.format("%s/%s", super.getBaseUrl(), GET_PURCHASE_STATUS_PATH);
    }

    @Override
    public final int getRequestType() {
        return Request.Method.POST;
    }
}
