/*
 * As an IntentService, it handles queued intents one at a time on a worker thread. The intent's
 * action chooses the work. Handle and cancel pass the purchase id, and the intent itself, to a
 * task object's execute(). Upload reads a local file and posts its bytes through the shared
 * Communicator. Nothing is returned to whoever sent the intent, and failures are only logged.
 */
package com.zaltator;

import android.app.IntentService;
import android.content.Intent;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Sends what the flows leave behind to the server: a handled notification, a cancelled purchase,
 * and the selfie of a shared purchase.
 */
public class SendOnlyIntentService extends IntentService {
	static final String ACTION_HANDLE = "com.zaltator.intent.ACTION.HANDLE";
	static final String ACTION_CANCEL = "com.zaltator.intent.ACTION.CANCEL";
	static final String ACTION_UPLOAD = "com.zaltator.intent.ACTION.UPLOAD";

	public SendOnlyIntentService() {
		super("SendOnlyIntentService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		String action = intent.getAction();
		// Read once for every action. It may be null, and each branch passes it on unchanged.
		String purchaseId = intent.getStringExtra("purchase_id");
		if (ACTION_HANDLE.equals(action)) {
			new NotificationHandledTask(this, purchaseId, intent).execute();
		} else if (ACTION_CANCEL.equals(action)) {
			new CancelPurchaseTask(this, purchaseId, intent.getStringExtra("cancel_reason"), intent).execute();
		} else if (ACTION_UPLOAD.equals(action)) {
			upload(intent.getStringExtra("file_path"), intent.getStringExtra("upload_url"), purchaseId);
		} else {
			// An unknown or null action is logged and dropped. The service does not rethrow.
			MyLog.warn("SendOnlyIntentService: unknown action " + action);
		}
	}

	/**
	 * Posts the selfie (a file URI) as a JPEG body to the upload address of the purchase.
	 */
	private void upload(String filePath, String uploadUrl, String purchaseId) {
		// A missing path or address ends the upload at debug level, before any file is opened.
		if (filePath == null || uploadUrl == null) {
			MyLog.debug("SendOnlyIntentService: no selfie to upload");
			return;
		}
		byte[] data;
		try {
			data = readFile(new File(Uri.parse(filePath).getPath()));
		} catch (IOException e) {
			MyLog.logException("SendOnlyIntentService: Error while reading the selfie", e);
			return;
		}
		// Uri.Builder encodes the purchase id and appends it as a query parameter, keeping any
		// query already on the upload address.
		String url = Uri.parse(uploadUrl).buildUpon().appendQueryParameter("purchase_id", purchaseId).build().toString();
		Communicator.getInstance(this).post(url, data, "image/jpeg", "the selfie of " + purchaseId);
	}

	private static byte[] readFile(File file) throws IOException {
		InputStream in = new FileInputStream(file);
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			// read returns -1 only at end of stream, so a short read simply loops again. Each
			// chunk of up to 8192 bytes is copied exactly as read.
			for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
				out.write(buffer, 0, n);
			}
			return out.toByteArray();
		} finally {
			// This is in finally, so the file handle is released even when a read throws.
			in.close();
		}
	}
}
