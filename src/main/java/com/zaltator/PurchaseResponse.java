package com.zaltator;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The created purchase, or response code 7 (BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED) when the
 * user has an open purchase that only an overwrite replaces.
 */
class PurchaseResponse extends ZaltatorResponse {

    @SerializedName(value = "purchase_id")
    String purchaseId;

    @SerializedName(value = "product")
    Product product;

    @SerializedName(value = "share_text")
    String shareText;

    @SerializedName(value = "share_url")
    String shareUrl;

    @SerializedName(value = "selfie_config")
    SelfieConfig selfieConfig;

    @SerializedName(value = "associated_parents")
    List<ContactItem> associatedParents;

    /**
     * This is true for code 7 only. The purchase fields then describe no new purchase, and
     * repeating the request with overwrite replaces the open one.
     */
    public boolean isOpenPurchase() {
        return responseCode == ZaltatorSDK.BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED;
    }
}
