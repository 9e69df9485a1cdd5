package com.zaltator;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;

import java.nio.charset.Charset;

/**
 * The SDK's one Volley queue, for the SDK server and the analytics service.
 */
final class Communicator {
	/**
	 * When set (for example "http://127.0.0.1:8080"), every request goes to that scheme and host
	 * instead of the one in its address; the path stays.
	 */
	static final String SERVER_PROPERTY = "zaltator.server";
	static final String ANALYTICS_TRACK_URL = "https://api.mixpanel.com/track";

	private static Communicator instance = null;

	private final RequestQueue queue;

	private Communicator(Context context) {
		queue = Volley.newRequestQueue(context, new HurlStack(new HurlStack.UrlRewriter() {
			@Override
			public String rewriteUrl(String url) {
				// Read on every request, so setting the property takes effect without a new queue.
				String server = System.getProperty(SERVER_PROPERTY);
				return server == null || server.isEmpty() ? url : url.replaceFirst("^[a-zA-Z]+://[^/]+", server);
			}
		}));
	}

	/**
	 * Only the application context is kept, so the queue holds no activity.
	 */
	public static synchronized Communicator getInstance(Context context) {
		if (instance == null) {
			instance = new Communicator(context.getApplicationContext());
		}
		return instance;
	}

	public void addRequest(Request<?> request) {
		queue.add(request);
	}

	/**
	 * Posts the event, as a one-event JSON batch, to the analytics service.
	 */
	public void sendMixpanelEvent(AnalyticsEvent event) {
		// The service takes a JSON array, so the single event is wrapped in one.
		byte[] body = new Gson().toJson(new AnalyticsEvent[] { event }).getBytes(Charset.forName("UTF-8"));
		post(ANALYTICS_TRACK_URL, body, "application/json; charset=utf-8", "analytics event " + event.event);
	}

	/**
	 * Posts the body to the address; the outcome, named by what, is only logged.
	 */
	void post(String url, final byte[] body, final String contentType, final String what) {
		StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				MyLog.debug("Communicator: sent " + what);
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				MyLog.error("Communicator: could not send " + what, error);
			}
		}) {
			@Override
			public byte[] getBody() {
				return body;
			}

			@Override
			public String getBodyContentType() {
				return contentType;
			}
		};
		// Not cached, so each post reaches the service; callers get no result back.
		request.setShouldCache(false);
		addRequest(request);
	}
}
