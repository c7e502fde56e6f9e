/*
 * Stand-in for the Facebook SDK 3 Session (a sign-in service): the user's sign-in with the app id.
 * openForPublish starts LoginActivity (the sign-in screen) for a result; onActivityResult opens the
 * session when that screen answers RESULT_OK and closes it as failed otherwise. Every state change is
 * reported to the open request's callback.
 */
package com.facebook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class Session {
	public static final int LOGIN_REQUEST_CODE = 0xfb01;

	private static Session activeSession;

	private final String applicationId;
	private SessionState state = SessionState.CREATED;
	private OpenRequest openRequest;

	private Session(String applicationId) {
		this.applicationId = applicationId;
	}

	public static Session getActiveSession() {
		return activeSession;
	}

	public static void setActiveSession(Session session) {
		activeSession = session;
	}

	public SessionState getState() {
		return state;
	}

	public boolean isOpened() {
		return state.isOpened();
	}

	public void openForPublish(OpenRequest request) {
		if (state.isOpened() || state.isClosed())
			throw new UnsupportedOperationException("Session is " + state + ": it can be opened only once");
		openRequest = request;
		setState(SessionState.OPENING, null, request);
		Intent intent = new Intent(request.activity, LoginActivity.class);
		intent.putExtra(LoginActivity.EXTRA_APPLICATION_ID, applicationId);
		intent.putStringArrayListExtra(LoginActivity.EXTRA_PERMISSIONS, new ArrayList<String>(request.permissions));
		request.activity.startActivityForResult(intent, LOGIN_REQUEST_CODE);
	}

	/** Returns true when the result is the answer of the sign-in screen this session started. */
	public boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		if (requestCode != LOGIN_REQUEST_CODE || openRequest == null)
			return false;
		OpenRequest request = openRequest;
		openRequest = null;
		if (resultCode == Activity.RESULT_OK) {
			setState(SessionState.OPENED, null, request);
		} else {
			String why = resultCode == Activity.RESULT_CANCELED ? "Log in was canceled" : "Log in failed";
			setState(SessionState.CLOSED_LOGIN_FAILED, new Exception(why), request);
		}
		return true;
	}

	private void setState(SessionState newState, Exception exception, OpenRequest request) {
		state = newState;
		if (request.callback != null)
			request.callback.call(this, newState, exception);
	}

	public interface StatusCallback {
		void call(Session session, SessionState state, Exception exception);
	}

	public static class Builder {
		private String applicationId;

		public Builder(Context context) {
		}

		public Builder setApplicationId(String applicationId) {
			this.applicationId = applicationId;
			return this;
		}

		public Session build() {
			return new Session(applicationId);
		}
	}

	public static class OpenRequest {
		final Activity activity;
		StatusCallback callback;
		List<String> permissions = new ArrayList<String>();

		public OpenRequest(Activity activity) {
			this.activity = activity;
		}

		public OpenRequest setCallback(StatusCallback callback) {
			this.callback = callback;
			return this;
		}

		public OpenRequest setPermissions(List<String> permissions) {
			this.permissions = permissions;
			return this;
		}
	}
}
