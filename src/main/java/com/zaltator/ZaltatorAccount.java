package com.zaltator;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

/**
 * The device's Google account, and the Google ID token the SDK server identifies the user by. The
 * token comes from AccountManager for the audience of the SDK's client id.
 */
final class ZaltatorAccount {
	static final String ACCOUNT_TYPE = "com.google";
	/**
	 * The token scope is this prefix followed by the client_id string resource.
	 */
	static final String TOKEN_SCOPE_PREFIX = "audience:server:client_id:";

	private static ZaltatorAccount instance = null;

	private final Context context;
	private final Account account;
	private String googleIdToken = null;

	private ZaltatorAccount(Context context, Account account) {
		this.context = context;
		this.account = account;
	}

	/**
	 * @throws AccountsNotFound when the device has no Google account
	 */
	public static synchronized ZaltatorAccount getInstance(Context context) throws AccountsNotFound {
		// Only the application context is kept, so the singleton never holds on to an activity.
		Context appContext = context.getApplicationContext();
		Account[] accounts = AccountManager.get(appContext).getAccountsByType(ACCOUNT_TYPE);
		if (accounts.length == 0) {
			throw new AccountsNotFound("no " + ACCOUNT_TYPE + " account on this device");
		}
		// The first Google account is the user; a change of account or application starts afresh.
		if (instance == null || instance.context != appContext || !instance.account.equals(accounts[0])) {
			instance = new ZaltatorAccount(appContext, accounts[0]);
		}
		return instance;
	}

	/**
	 * This is null until getInstance(Context) has succeeded once.
	 */
	public static synchronized ZaltatorAccount getInstance() {
		return instance;
	}

	public static ZaltatorAccount getCurrentInstance() {
		return getInstance();
	}

	/**
	 * Blocks while AccountManager makes the token, so it is called off the main thread.
	 */
	public synchronized String getGoogleIdToken() throws GoogleIdTokenGenerationFailed {
		// The token is cached, so AccountManager is asked only once until invalidateToken clears
		// it.
		if (googleIdToken == null) {
			try {
				// With notifyAuthFailure true, a token that needs the user's consent is asked for
				// through a notification, and null comes back.
				googleIdToken = AccountManager.get(context).blockingGetAuthToken(account,
						TOKEN_SCOPE_PREFIX + context.getString(R.string.client_id), true);
			} catch (Exception e) {
				// Every failure of the call becomes this one checked type, carrying only the text
				// of the cause.
				throw new GoogleIdTokenGenerationFailed(e.toString());
			}
			if (googleIdToken == null) {
				throw new GoogleIdTokenGenerationFailed("no token for " + account.name);
			}
		}
		return googleIdToken;
	}

	public String getGoogleUserId() {
		return account.name;
	}

	/**
	 * Drops the token the server refused, so the next getGoogleIdToken asks for a fresh one.
	 */
	public synchronized void invalidateToken() {
		// Without a cached token there is nothing to invalidate.
		if (googleIdToken != null) {
			AccountManager.get(context).invalidateAuthToken(ACCOUNT_TYPE, googleIdToken);
			googleIdToken = null;
		}
	}

	/**
	 * This common base lets callers catch a missing account and a failed token in one clause, as
	 * getPurchases does.
	 */
	static class ZaltatorAccountException extends Exception {
		ZaltatorAccountException(String message) {
			super(message);
		}
	}

	static class AccountsNotFound extends ZaltatorAccountException {
		AccountsNotFound(String message) {
			super(message);
		}
	}

	static class GoogleIdTokenGenerationFailed extends ZaltatorAccountException {
		GoogleIdTokenGenerationFailed(String message) {
			super(message);
		}
	}
}
