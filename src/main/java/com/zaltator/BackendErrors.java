/*
 * Exception types for errors the SDK server names in its replies; ApiRequest passes one to error
 * listeners as a VolleyError's cause, and callers tell them apart by class.
 */
package com.zaltator;

/**
 * Errors the SDK server reports in its responses (see ZaltatorResponse.toBackendException).
 */
final class BackendErrors {

	private BackendErrors() {
	}

	static class GenericBackendException extends Exception {
		public GenericBackendException(String details) {
			super(details);
		}
	}

	static class UserNotExistException extends GenericBackendException {
		public UserNotExistException(String details) {
			super(details);
		}
	}

	static class InvalidTokenException extends GenericBackendException {
		public InvalidTokenException(String details) {
			super(details);
		}
	}
}
