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
	public void onClick(DialogInterface paramDialogInterface, int paramInt) {
		// paramInt is the index of the chosen list item
		if (paramInt == 0) {
			MyLog.log("ZaltatorManager: Zaltator was chosen");
			listener.chooseZaltator();
		} else if (paramInt == 1) {
			MyLog.log("ZaltatorManager: GooglePlay was chosen");
			listener.chooseGooglePlay();
		} else {
			MyLog.log("ZaltatorManager: cancelled");
			listener.cancel();
		}
	}
}
