/*
 * Describes a POST call to the sharedPurchaseVia3rdParty endpoint. It is like the Zaltator share
 * request but also sends, under shared_3rd_party_app, the name of the app used for sharing. It
 * adds the purchase id, option id and contact object to what ZaltatorRequest holds, and may throw
 * the same account exceptions from its constructor.
 */
package com.zaltator;

import android.content.Context;

import com.android.volley.Request.Method;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

class ShareVia3rdPartyRequest extends ZaltatorRequest {

	private static final String SHARE_PATH = "sharedPurchaseVia3rdParty";
	
	@Expose
	@SerializedName("purchase_id")
	private String purchaseId;

	@Expose
	@SerializedName("chosen_barter_option_id")
	private String chosenBarterOptionId;
	
	@Expose
	@SerializedName("shared_3rd_party_app")
	private String sharedApp;
	
	@Expose
	@SerializedName("contact_object")
	private ContactObject contactObject;

	public ShareVia3rdPartyRequest(Context context, String purchaseId, String chosenBarterOptionId, String sharedApp, ContactObject contactObject) throws ZaltatorAccount.AccountsNotFound, ZaltatorAccount.GoogleIdTokenGenerationFailed {
		super(context);
		this.purchaseId = purchaseId;
		this.chosenBarterOptionId = chosenBarterOptionId;
		this.sharedApp = sharedApp;
		this.contactObject = contactObject;
	}
	
	@Override
	public int getRequestType() {
		return Method.POST;
	}

	@Override
	public String getBaseUrl() {
		// Joins the parent's base URL and the path with a slash. For example, a base of B gives
		// B/sharedPurchaseVia3rdParty.
		return String.format("%s/%s", super.getBaseUrl(), SHARE_PATH);
	}
}
