/*
 * Adds nothing to ApiRequest: body writing and reply parsing are inherited, so behavior changes
 * belong in ApiRequest.
 */
package com.zaltator;

import com.android.volley.Response;

/**
 * The notification engine's name for an ApiRequest.
 */
final class GsonRequest<Q extends ZaltatorRequest, R extends ZaltatorResponse> extends ApiRequest<Q, R> {

	public GsonRequest(Q request, Class<Q> requestClass, Class<R> responseClass, Response.Listener<R> listener,
			Response.ErrorListener errorListener) {
		super(request, requestClass, responseClass, listener, errorListener);
	}
}
