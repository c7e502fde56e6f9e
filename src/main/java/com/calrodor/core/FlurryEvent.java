/*
 * Holds the analytics event names and parameter keys that the game passes to IAction.log, and
 * builds the default parameter map that MyGame.quickLog attaches to each event it logs. Event
 * names are grouped by banner, interstitial and popup ad callbacks, then quiz, study and practice,
 * rating, sharing and the full version.
 */
package com.calrodor.core;

import java.util.HashMap;
import java.util.Map;

public class FlurryEvent {
	// Key
	public static final String KEY_STORE = "Store";
	public static final String KEY_APPNAME = "AppName";

	// Key Event
	public static final String LAUNCH = "Launch";

	// Default parameter values
	public static final String PARAM_APPNAME = "Place Value";
	public static final String PARAM_STORE = "Google Play";

	// Banner
	public static final String ADMOB_BANNER_LOADED = "banner_Loaded";
	public static final String ADMOB_BANNER_CLOSED = "banner_Closed";
	public static final String ADMOB_BANNER_OPENED = "banner_Opened";
	public static final String ADMOB_BANNER_LOAD_FAILD = "banner_LoadFaild";
	public static final String ADMOB_BANNER_LEFT_APPLICATION = "banner_LeftApplication";

	// interstital
	public static final String ADMOB_INTERSTITIAL_LOAD_FAILD = "interstital_LoadFail";
	public static final String ADMOB_INTERSTITIAL_LOADED = "interstital_Loaded";
	public static final String ADMOB_INTERSTITIAL_CLOSED = "interstital_Closed";
	public static final String ADMOB_INTERSTITIAL_OPENED = "interstital_Opened";
	public static final String ADMOB_INTERSTITIAL_LEFT_APPLICATION = "interstital_LeftApplication";

	// popup
	public static final String POPUP_ADS_LOADED = "popup_Loaded";
	public static final String POPUP_ADS_LOAD_FAILD = "popup_LoadFaild";
	public static final String POPUP_ADS_CLOSED = "popup_Closed";
	public static final String POPUP_ADS_SHOW = "popup_Show";
	public static final String POPUP_ADS_2STORE = "popup_2Store";
	public static final String QUIZ = "Quiz";
	public static final String STUDY = "Study";
	public static final String PRACTICE = "Practice";

	public static final String SHOW_RATE = "showRate";
	public static final String MAKE_RATE = "makeRate";

	public static final String SHARE_FACEBOOK = "shareFacebook";
	public static final String FULL_VERSION = "fullVersion";

	/**
	 * Builds a new mutable map on every call holding the two pairs AppName -> "Place Value" and
	 * Store -> "Google Play", so a caller can add its own entries without changing the map other
	 * events get.
	 */
	public static Map<String, String> defaultParams() {
		// init default parameter
		Map<String, String> parameterMap = new HashMap<String, String>();
		parameterMap.put(KEY_APPNAME, PARAM_APPNAME);
		parameterMap.put(KEY_STORE, PARAM_STORE);

		return parameterMap;
	}

}
