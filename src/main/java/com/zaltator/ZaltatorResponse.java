/*
 * Holds the response code and details returned by the backend, and turns an error code into a
 * matching exception for the caller.
 */
package com.zaltator;

import com.google.gson.annotations.SerializedName;

/**
 * Base response
 */
class ZaltatorResponse {

    private static final int CODE_SUCCESS = 0;
    private static final int CODE_ERROR_FIRST = 5;
    /**
     * Only these two codes are treated as errors; success (0) and any other code yield no
     * exception.
     */
    private static final int CODE_ERROR_SECOND = 6;

    @SerializedName(value = "response_code")
    protected int responseCode;

    @SerializedName(value = "response_details")
    protected String responseDetails;

    private int getResponseCode() {
        return responseCode;
    }

    private String getResponseDetails() {
        return responseDetails;
    }

    /**
     * Returns the exception corresponding to the error code in the response, returns null in case there's no error
     */
    public BackendErrors.GenericBackendException toBackendException() {

        // Check for errors
        if (responseCode == CODE_ERROR_FIRST || responseCode == CODE_ERROR_SECOND) {

            // Matching is a case-insensitive substring search on the details, checked in this
            // order. For example, details "Token is invalid" give InvalidTokenException, and text
            // matching neither phrase gives the generic exception.
            if (responseDetails.toLowerCase().contains("user unique id does not exist")) {

                return new BackendErrors.UserNotExistException(responseDetails);

            } else if (responseDetails.toLowerCase().contains("token is invalid")) {

                return new BackendErrors.InvalidTokenException(responseDetails);

            } else {

                return new BackendErrors.GenericBackendException(responseDetails);
            }
        }

        // Null means the response carried no error code.
        return null;
    }
}
