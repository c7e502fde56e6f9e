/*
 * Logs a message to the platform log under a fixed tag, prefixed with the class simple name,
 * method name and line number read from a fixed depth of the current stack trace. A static
 * start/stop pair logs the milliseconds elapsed between the two calls.
 */
package com.calrodor.core;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;

public class Debug {
	public static final boolean DEBUG = true;
	public static final String TAG = "vpoint";
	public static int DEPTH = 2;

	public static void log(Object ob) {
		// Stack index read below: 3 on Android, 2 on other platforms.
		if (Gdx.app.getType() == Application.ApplicationType.Android)
			DEPTH = 3;
		else
			DEPTH = 2;

		String s = "";
		if (ob == null)
			s = "Object is null";
		else
			s = ob.toString();
		String className = Thread.currentThread().getStackTrace()[DEPTH]
				.getClassName();
		// Keeps only the simple name, e.g. "com.calrodor.core.MyGame" becomes "MyGame".
		className = className.substring(className.lastIndexOf(".") + 1);
		String methodName = Thread.currentThread().getStackTrace()[DEPTH]
				.getMethodName();
		int lineNumber = Thread.currentThread().getStackTrace()[DEPTH]
				.getLineNumber();
		Gdx.app.log(TAG, className + "." + methodName + "():" + lineNumber
				+ ":" + s);
	}

	static long time;

	public static void startWatch() {
		time = System.currentTimeMillis();
	}

	/**
	 * Measures from the last startWatch call, since time is one shared static.
	 */
	public static void stopWatch(String message) {
		long current = System.currentTimeMillis();
		Debug.log(message + ": " + (current - time));
	}
}
