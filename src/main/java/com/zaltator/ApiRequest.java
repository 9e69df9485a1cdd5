package com.zaltator;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.nio.charset.Charset;

/**
 * A call to the SDK server: the request's exposed fields go as JSON to its address with its method,
 * and the JSON reply is read into the response class. A reply that names a backend error reaches the
 * error listener as a VolleyError whose cause is that error.
 */
class ApiRequest<Q extends ZaltatorRequest, R extends ZaltatorResponse> extends Request<R> {
	private static final Charset UTF_8 = Charset.forName("UTF-8");

	private final Q request;
	private final Class<Q> requestClass;
	private final Class<R> responseClass;
	private final Response.Listener<R> listener;
	private Gson gson = new Gson();

	public ApiRequest(Q request, Class<Q> requestClass, Class<R> responseClass, Response.Listener<R> listener,
			Response.ErrorListener errorListener) {
		// Method and address are read once here, from the request object.
		super(request.getRequestType(), request.getBaseUrl(), errorListener);
		this.request = request;
		this.requestClass = requestClass;
		this.responseClass = responseClass;
		this.listener = listener;
		// Replies are never cached, so every call reaches the server.
		setShouldCache(false);
	}

	/**
	 * The Gson that reads the reply, for responses with types of their own.
	 */
	public void setGson(Gson gson) {
		this.gson = gson;
	}

	@Override
	public String getBodyContentType() {
		return "application/json; charset=utf-8";
	}

	@Override
	public byte[] getBody() {
		// Only @Expose fields of the request go into the body; all others are left out.
		Gson writer = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
		return writer.toJson(request, requestClass).getBytes(UTF_8);
	}

	@Override
	protected Response<R> parseNetworkResponse(NetworkResponse response) {
		R result;
		try {
			// Malformed JSON makes Gson throw a RuntimeException, which is delivered as a
			// ParseError.
			result = gson.fromJson(new String(response.data, UTF_8), responseClass);
		} catch (RuntimeException e) {
			return Response.error(new ParseError(e));
		}
		// An empty body reads as null, which is also a ParseError.
		if (result == null) {
			return Response.error(new ParseError(response));
		}
		// A well-formed reply can still name a backend error; the request then fails with that
		// error as the cause.
		BackendErrors.GenericBackendException backendException = result.toBackendException();
		if (backendException != null) {
			return Response.error(new VolleyError(backendException));
		}
		return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
	}

	@Override
	protected void deliverResponse(R response) {
		listener.onResponse(response);
	}
}
