/*
 * Reads the SKU, type, developer payload and managed flag from the intent into a
 * PaymentChoiceHandler. Then it shows a two-item dialog whose click and cancel listeners both
 * forward to that handler. The list order, Zaltator then Google Play, decides which position the
 * click listener receives for each method.
 */
package com.zaltator;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

/**
 * The payment menu: a dialog that offers Zaltator first, then Google Play. The choice, or a cancel,
 * is the activity's result.
 */
public class ProxyActivity extends Activity {

	/**
	 * The three outcomes of the dialog; PaymentChoiceHandler is the implementation this activity
	 * passes to the dialog's listeners.
	 */
	interface PaymentChoiceListener {
		void chooseZaltator();

		void chooseGooglePlay();

		void cancel();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		PaymentChoiceListener listener = new PaymentChoiceHandler(this, intent.getStringExtra(ZaltatorManager.EXTRA_SKU),
				intent.getStringExtra(ZaltatorManager.EXTRA_TYPE), intent.getStringExtra(ZaltatorManager.EXTRA_DEVELOPER_PAYLOAD),
				intent.getBooleanExtra(ZaltatorManager.EXTRA_MANAGED, false));
		CharSequence[] methods = { getString(R.string.methods_zaltator), getString(R.string.methods_google) };
		new AlertDialog.Builder(this)
				.setTitle(R.string.methods_header)
				.setItems(methods, new PaymentDialogClickListener(this, listener))
				.setOnCancelListener(new CancelDialogListener(this, listener))
				.show();
	}
}
