package com.zaltator;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.Locale;

/**
 * Device and application metadata: the properties of an analytics event, and what the web flows get
 * from getDeviceMetadata. Gson writes the fields under their names; unset ones are left out.
 */
class EventParams {
	public String package_name;
	public String app_version;
	public String os_version;
	public String device_manufacturer;
	public String device_model;
	public String locale;

	/**
	 * Null unless a caller fills them, so Gson leaves them out of the event.
	 */
	public String sku;
	public String error_msg;
	public String amount_micros;

	public EventParams(Context context) {
		package_name = context.getPackageName();
		try {
			// If package info is missing, app_version stays null and is omitted; the event is
			// still built.
			app_version = context.getPackageManager().getPackageInfo(package_name, 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			MyLog.warn("EventParams: no package info for " + package_name);
		}
		os_version = Build.VERSION.RELEASE;
		device_manufacturer = Build.MANUFACTURER;
		device_model = Build.MODEL;
		locale = Locale.getDefault().toString();
	}
}
