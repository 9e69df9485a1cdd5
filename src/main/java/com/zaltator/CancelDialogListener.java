/*
 * Closes a cancelled dialog and passes the cancellation to the payment choice listener, which
 * decides what happens to the activity.
 */
package com.zaltator;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnCancelListener {

	final ProxyActivity.PaymentChoiceListener listener;
	final ProxyActivity activity;

	CancelDialogListener(ProxyActivity activity, ProxyActivity.PaymentChoiceListener listener) {
		this.activity = activity;
		this.listener = listener;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		// The dialog is dismissed first, so it is already gone when the listener reacts.
		dialog.dismiss();
		listener.cancel();
	}
}
