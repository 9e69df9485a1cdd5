package org.apache.cordova;

import com.zaltator.SdkTestBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The page's side of a Cordova activity: plugin actions called as the JavaScript bridge calls them,
 * and the results the page gets back, read from the bridge's message queue.
 */
public final class PluginCalls {

	public static final class Result {
		public final boolean ok;
		/** The message as the page reads it: a number, a string or JSON as text; null for none */
		public final String message;

		Result(boolean ok, String message) {
			this.ok = ok;
			this.message = message;
		}

		@Override
		public String toString() {
			return (ok ? "OK " : "ERROR ") + message;
		}
	}

	private final CordovaWebView webView;
	private final Map<String, List<Result>> results = new HashMap<String, List<Result>>();
	private int calls = 0;

	public PluginCalls(CordovaActivity activity) {
		webView = activity.appView;
		// the page has loaded (as the WebViewClient reports) and polls for its results
		webView.loadUrlTimeout++;
		webView.bridge.getMessageQueue().setBridgeMode(0);
	}

	/** Calls the action and returns the call's callback id. */
	public String exec(String service, String action, String jsonArgs) {
		// The per-instance counter keeps callback ids unique, so results of different calls never
		// mix; for example "ZaltatorWebApp1".
		String callbackId = service + (++calls);
		webView.pluginManager.exec(service, action, callbackId, jsonArgs);
		return callbackId;
	}

	/** The first result of the call, waiting (and running the main looper) for it. */
	public Result result(String callbackId) {
		SdkTestBase.waitFor(() -> {
			drain();
			return results.containsKey(callbackId);
		});
		// Only the first result is returned. Later results for a kept callback are stored but not
		// read here.
		return results.get(callbackId).get(0);
	}

	/** Decodes the queued messages: "<length> <S|F><keep><status> <callbackId> <message>" each. */
	private void drain() {
		String encoded;
		// popAndEncode gives null once the queue is empty. One string can hold several messages.
		while ((encoded = webView.bridge.getMessageQueue().popAndEncode(false)) != null) {
			int at = 0;
			while (at < encoded.length() && encoded.charAt(at) != '*') {
				int space = encoded.indexOf(' ', at);
				int length = Integer.parseInt(encoded.substring(at, space));
				// For example, "12 S01 Svc1 sab" holds the 12-character message "S01 Svc1 sab":
				// callback id "Svc1", payload "sab", value "ab".
				String message = encoded.substring(space + 1, space + 1 + length);
				at = space + 1 + length;
				int statusEnd = message.indexOf(' ');
				int idEnd = message.indexOf(' ', statusEnd + 1);
				String callbackId = message.substring(statusEnd + 1, idEnd);
				String payload = message.substring(idEnd + 1);
				char kind = payload.isEmpty() ? 'N' : payload.charAt(0);
				// The "n" and "s" prefixes are stripped. An empty or "N" payload gives null, and
				// any other payload (JSON) is kept whole.
				String value = kind == 'N' ? null : kind == 'n' || kind == 's' ? payload.substring(1) : payload;
				// Only status "S" counts as ok; "F" is a failure.
				results.computeIfAbsent(callbackId, k -> new ArrayList<Result>()).add(new Result(message.charAt(0) == 'S', value));
			}
		}
	}
}
