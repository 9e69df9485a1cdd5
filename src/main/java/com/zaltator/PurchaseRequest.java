/*
 * Holds the body of a POST that creates a purchase. The constructor fills the four exposed fields,
 * which Gson writes under snake_case keys such as product_id. The address is the ZaltatorRequest
 * base with the createPurchase path appended.
 */
package com.zaltator;

import android.content.Context;

import com.android.volley.Request;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Creates the purchase of a product that the user asks a parent to pay for. With overwrite, an
 * open purchase of the user is replaced.
 */
class PurchaseRequest extends ZaltatorRequest {

    private static final String PURCHASE_PATH = "createPurchase";

    @SerializedName(value = "product_id")
    @Expose
    private String productId;

    @SerializedName(value = "managed")
    @Expose
    private boolean managed;

    @SerializedName(value = "developer_payload")
    @Expose
    private String developerPayload;

    @SerializedName(value = "overwrite")
    @Expose
    private boolean overwrite;

    public PurchaseRequest(final Context context, final String productId, final boolean managed,
                           final String developerPayload, final boolean overwrite) throws
            ZaltatorAccount.AccountsNotFound, ZaltatorAccount.GoogleIdTokenGenerationFailed {

        // Either account exception can only come from the ZaltatorRequest constructor, because the
        // lines after it only assign fields.
        super(context);
        this.productId = productId;
        this.managed = managed;
        this.developerPayload = developerPayload;
        this.overwrite = overwrite;
    }

    @Override
    public final String getBaseUrl() {
        // A base of X becomes X/createPurchase. No slash is trimmed, so the base is expected
        // without a trailing one.
        return String.format("%s/%s", super.getBaseUrl(), PURCHASE_PATH);
    }

    @Override
    public final int getRequestType() {
        return Request.Method.POST;
    }
}
