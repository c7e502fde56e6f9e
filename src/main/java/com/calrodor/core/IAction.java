/*
 * Declares the platform services the shared game code calls: dialogs, ads, rating, sharing,
 * purchase and analytics logging. MyGame implements it by forwarding calls to a platform-supplied
 * IAction set through setAction.
 */
package com.calrodor.core;

import java.util.Map;

public interface IAction {
	public void showMessage(String title, String message);

	public void showConfirm(String title, String message, String[] buttons,
			Runnable[] runs, Runnable cancel);

	public void showIfLater(boolean reset, long duration);
	
	public void showAds(boolean reset, Runnable dismissRunnable);

	public void rate();

	public void shareFacebook();

	public void showAdsAndInter(boolean reset, long duration);

	public void log(String eventId, Map<String, String> params);

	public void endFlurry();

	public void buy();

	public void startFlurry();

	public void showAdsExit(boolean reset, Runnable dismissRunnable);

}
