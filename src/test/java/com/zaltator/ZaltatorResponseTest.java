/*
 * Parses ZaltatorResponse from JSON with Gson and checks which BackendErrors exception
 * toBackendException picks from the response code and its details.
 */
package com.zaltator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;

import org.junit.Test;

public class ZaltatorResponseTest extends SdkTestBase {

	private static BackendErrors.GenericBackendException exceptionOf(int code, String details) {
		String json = "{\"response_code\":" + code + ",\"response_details\":\"" + details + "\"}";
		return new Gson().fromJson(json, ZaltatorResponse.class).toBackendException();
	}

	@Test
	public void codesFiveAndSixAreBackendErrorsByTheirDetails() {
		assertEquals(BackendErrors.InvalidTokenException.class, exceptionOf(5, "Google ID Token is invalid").getClass());
		assertEquals(BackendErrors.UserNotExistException.class, exceptionOf(6, "user unique id does not exist").getClass());
		// Code 6 with other details gives the generic type.
		assertEquals(BackendErrors.GenericBackendException.class, exceptionOf(6, "product x does not exist").getClass());
		assertNull(exceptionOf(0, "OK"));
		// Code 7 gives null even though its details mention an invalid token.
		assertNull(exceptionOf(7, "token is invalid"));
	}
}
