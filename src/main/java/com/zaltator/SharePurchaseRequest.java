/*
 * Describes a POST call to the sharePurchaseViaZaltator endpoint. It adds the purchase id, the
 * chosen barter option id and a ContactObject to what ZaltatorRequest already holds. The fields
 * marked @Expose carry their JSON names purchase_id, chosen_barter_option_id and contact_object.
 */
package com.zaltator;

import android.content.Context;

import com.android.volley.Request.Method;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

class SharePurchaseRequest extends ZaltatorRequest {

	private static final String SHARE_PATH = "sharePurchaseViaZaltator";
	
	@Expose
	@SerializedName("purchase_id")
	private String purchaseId;

	@Expose
	@SerializedName("chosen_barter_option_id")
	private String chosenBarterOptionId;
	
	@Expose
	@SerializedName("contact_object")
	private ContactObject contactObject;

	/**
	 * The account exceptions come from the super(context) call, so the object is only built when
	 * the account step succeeds.
	 */
	public SharePurchaseRequest(Context context, String purchaseId, String chosenBarterOptionId, ContactObject contactObject) throws ZaltatorAccount.AccountsNotFound, ZaltatorAccount.GoogleIdTokenGenerationFailed {
		super(context);
		this.purchaseId = purchaseId;
		this.chosenBarterOptionId = chosenBarterOptionId;
		this.contactObject = contactObject;
	}
	
	@Override
	public int getRequestType() {
		return Method.POST;
	}

	@Override
	public String getBaseUrl() {
		// Appends the path to the parent's base URL with a slash. For example, a base of B gives
		// B/sharePurchaseViaZaltator.
		return String.format("%s/%s", super.getBaseUrl(), SHARE_PATH);
	}
}
