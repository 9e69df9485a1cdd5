package com.zaltator;

import android.os.Bundle;

import org.apache.cordova.CordovaActivity;

/**
 * Hosts the dynamic library's web page (the start page of config.xml) and its plugin,
 * ZaltatorDynamicLibraryWebApp.
 */
public class ZaltatorDynamicLibraryActivity extends CordovaActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// CordovaActivity sets launchUrl from config.xml in super.onCreate, so the page is loaded
		// only after that call.
		loadUrl(launchUrl);
	}
}
