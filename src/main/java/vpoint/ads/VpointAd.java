package vpoint.ads;

import android.content.Context;

// Entry point of the popup-ad library: holds the one AdManager and the shared settings.
public class VpointAd {

	// ms the close / "No" button stays disabled after an ad shows
	public static long COUNT_DOWN_BUTTON = 5000;
	// ms an ad already shown is not requested again
	public static long IMPRESSION_RATE = 10 * 60 * 1000;
	// ms an ad already clicked is not requested again
	public static long CLICK_RATE = 24 * 60 * 60 * 1000;

	private static AdManager manager;

	public static void init(Context context, String appId, AdFilter filter,
			AdListener listener) {
		manager = new AdManager(context, appId, filter, listener);
	}

	public static boolean isReady() {
		return manager != null && manager.isReady();
	}

	public static void show(boolean recordTime) {
		if (manager != null)
			manager.show(recordTime);
	}

	public static void showIfLater(boolean recordTime, long duration) {
		if (manager != null)
			manager.showIfLater(recordTime, duration);
	}
}
