package com.zaltator;

import android.content.DialogInterface;

/**
 * Maps list positions to payment choices; the list order must stay Zaltator first, Google Play
 * second.
 */
final class PaymentDialogClickListener implements DialogInterface.OnClickListener {

	final ProxyActivity.PaymentChoiceListener listener;
	final ProxyActivity activity;

	PaymentDialogClickListener(ProxyActivity activity, ProxyActivity.PaymentChoiceListener listener) {
		this.activity = activity;
		this.listener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// which is the index of the chosen list item
		if (which == 0) {
			MyLog.log("ZaltatorManager: Zaltator was chosen");
			listener.chooseZaltator();
		} else if (which == 1) {
			MyLog.log("ZaltatorManager: GooglePlay was chosen");
			listener.chooseGooglePlay();
		} else {
			MyLog.log("ZaltatorManager: cancelled");
			listener.cancel();
		}
	}
}
