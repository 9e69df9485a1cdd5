package com.zaltator;

import com.google.gson.annotations.SerializedName;

/**
 * What the server reports on one purchase: how the parent settled it, and for a paid one the
 * purchase data and its signature.
 */
final class Notification {

	/**
	 * Read from numbers only with NotificationTypeAdapter registered; a default Gson expects the
	 * constant names.
	 */
	enum NotificationType {
		CLOSED(1), RESPONDED(2), TIMEOUT(3);

		/**
		 * The type's value on the wire (see NotificationTypeAdapter).
		 */
		final int code;

		NotificationType(int code) {
			this.code = code;
		}
	}

	@SerializedName("purchase_id")
	private String purchaseId;

	@SerializedName("type")
	private NotificationType type;

	/**
	 * PrimaryActivity matches the intent's purchase data against this string exactly.
	 */
	@SerializedName("purchase_data")
	private String purchaseData;

	@SerializedName("data_signature")
	private String dataSignature;

	@SerializedName("reply_option_id")
	private String replyOptionId;

	@SerializedName("contact_name")
	private String contactName;

	@SerializedName("product_id")
	private String productId;

	public String getPurchaseId() {
		return purchaseId;
	}

	public NotificationType getType() {
		return type;
	}

	public String getPurchaseData() {
		return purchaseData;
	}

	public String getDataSignature() {
		return dataSignature;
	}

	public String getReplyOptionId() {
		return replyOptionId;
	}

	public String getContactName() {
		return contactName;
	}

	public String getProductId() {
		return productId;
	}
}
