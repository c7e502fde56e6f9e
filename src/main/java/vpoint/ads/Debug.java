/*
 * Writes the ad library's debug messages and caught exceptions to the Android log under one tag.
 */
package vpoint.ads;

import android.util.Log;

public class Debug {

	private static final String TAG = "vpoint.ads";

	public static void log(String message) {
		Log.d(TAG, message);
	}

	public static void logE(Exception e) {
		Log.e(TAG, String.valueOf(e.getMessage()), e);
	}
}
