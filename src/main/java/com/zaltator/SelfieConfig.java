/*
 * Holds the texts and URLs for a selfie screen: title, header, capture and send button labels, the
 * last selfie URL and the upload URL. Gson fills the fields from the JSON keys shown, and the
 * empty constructor lets Gson create the object first.
 */
package com.zaltator;

import com.google.gson.annotations.SerializedName;

final class SelfieConfig {

	@SerializedName("title")
	private String title;
	
	@SerializedName("header")
	private String header;
	
	@SerializedName("button_capture")
	private String buttonCapture;
	
	@SerializedName("button_send")
	private String buttonSend;
	
	@SerializedName("last_selfie_url")
	private String lastSelfieUrl;
	
	@SerializedName("upload_url")
	private String uploadUrl;

	public SelfieConfig() {
	}

	private String getHeader() {
		return header;
	}

	private String getButtonCapture() {
		return buttonCapture;
	}
	
	private String getButtonSend() {
		return buttonSend;
	}
	
	private String getTitle() {
		return title;
	}

	private String getLastSelfieUrl() {
		return lastSelfieUrl;
	}

	/**
	 * This is the only public getter. Code outside the class can read only the upload URL; the
	 * other values stay private.
	 */
	public String getUploadUrl() {
		return uploadUrl;
	}

}
