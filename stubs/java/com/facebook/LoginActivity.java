/*
 * Stand-in for the Facebook SDK 3 sign-in screen (a sign-in service). Session.openForPublish starts it
 * for a result with the app id and the asked permissions; RESULT_OK means the user signed in and
 * granted them, any other result means the sign-in failed. It shows nothing: on a test the answer is
 * given in place of the user.
 */
package com.facebook;

import android.app.Activity;

public class LoginActivity extends Activity {
	public static final String EXTRA_APPLICATION_ID = "com.facebook.LoginActivity.applicationId";
	public static final String EXTRA_PERMISSIONS = "com.facebook.LoginActivity.permissions";
}
