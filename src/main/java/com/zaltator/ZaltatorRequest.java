package com.zaltator;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Base request
 */
abstract class ZaltatorRequest {

    /**
     * Base URL
     */
    public static final String BASE_URL = "https://api.sdk-backend.example/sdk";

    @SerializedName(value = "package_name")
    @Expose
    private String packageName;

    /**
     * Api version
     */
    @SerializedName(value = "api_version")
    @Expose
    private int apiVersion = 1;

    /**
     * Google ID token
     */
    @SerializedName(value = "google_id_token")
    @Expose
    private String googleIdToken;

    /**
     * Fills in the package name and the Google ID token of the current account
     *
     * @throws ZaltatorAccount.AccountsNotFound
     * @throws ZaltatorAccount.GoogleIdTokenGenerationFailed
     */
    public ZaltatorRequest(final Context context) throws ZaltatorAccount.AccountsNotFound,
            ZaltatorAccount.GoogleIdTokenGenerationFailed {

        // The package name is set before the token call, which may throw. If it throws, the whole
        // constructor fails and no request is built.
        packageName = context.getPackageName();
        setGoogleIdToken(ZaltatorAccount.getInstance(context).getGoogleIdToken());
    }

    /**
     * Subclasses override this to append their endpoint path to BASE_URL.
     */
    public String getBaseUrl() {
        return BASE_URL;
    }

    /**
     * HTTP method of the request
     */
    abstract public int getRequestType();

    /**
     * Public so a new token can be set on an existing request object.
     */
    public void setGoogleIdToken(String token) {

        this.googleIdToken = token;
    }

    public String getPackageName() {

        return packageName;
    }

    public int getApiVersion() {

        return apiVersion;
    }

    public String getGoogleIdToken() {

        return googleIdToken;
    }

}
