/*
 * Fetches popup ads from a remote service, shows them one at a time as an image dialog or a Yes/No
 * text dialog, and reports impressions and clicks back to the service. Data flows from refresh or
 * loadAd through LoadAdTask and the parser into retrieveAds, which fills the shared queue and
 * hands its head to prepareToShow. A caller then uses show or showIfLater to display the prepared
 * ad, and dismissing it removes that ad and prepares the next one or fetches a new batch.
 * Impression and click times persist in shared preferences so recently seen ads can be excluded
 * from later requests.
 */
package vpoint.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.CountDownTimer;

import com.badlogic.gdx.utils.ObjectMap;

import java.io.IOException;
import java.util.ArrayList;

import org.apache.http.client.ClientProtocolException;

import vpoint.ads.obj.Ads;
import vpoint.ads.obj.PromoteText;
import vpoint.ads.parser.Parser;

public class AdManager {

	public static final String REQUEST_ADS_URL = "http://ads.example/adspopup.asmx/RequestAds";
	public static final String UPDATE_IMPRESSION_URL = "http://ads.example/adspopup.asmx/InsertImpression";
	public static final String UPDATE_CLICK_URL = "http://ads.example/adspopup.asmx/UpdateClick";
	/**
	 * Page size of each request: the request asks for items from count to count + 5.
	 */
	public static final int LENGTH = 5;

	private DialogImage dlgImage;
	private int count;
	/**
	 * Ad id mapped to the last impression time in milliseconds; clicks below holds the same for
	 * clicks.
	 */
	ObjectMap<String, Long> impressions;
	ObjectMap<String, Long> clicks;
	String strImpresions, strClick;
	SharedPreferences pref;
	private ArrayList<Ads> queue;
	/**
	 * Total reported by the parser; it stays -1 until the first response arrives, so count cannot
	 * match it before then.
	 */
	int destCount = -1;
	private String appId;
	private Context context;
	private AlertDialog dlg;
	/**
	 * Set only once an ad's image has loaded or its text dialog is built; show does nothing while
	 * it is false.
	 */
	private boolean isReady = false;
	/**
	 * Stops show from opening a second dialog while one is on screen; cleared when the dialog is
	 * dismissed.
	 */
	private boolean isShown = false;
	int currentapiVersion = Build.VERSION.SDK_INT;
	private AdFilter filter;
	private AdListener adListener;
	private boolean disabled = false;
	private LoadAdTask loadTask;
	private Ads currentAd;
	String strExcept;
	private String category;
	private CountDownTimer timer;
	/**
	 * Time of the last recorded show; -1 means the first showIfLater call passes for any realistic
	 * duration.
	 */
	private long lastTime = -1;
	
	public boolean isReady(){
		return isReady;
	}
	
	/**
	 * The stored strings must be read before initData parses them, and queue and filter must be
	 * assigned before refresh, which uses both.
	 */
	public AdManager(Context context, String appId, AdFilter filter,
			AdListener adListener) {
		this.context = context;
		pref = context
				.getSharedPreferences("vpoint.ads.pref", Activity.MODE_PRIVATE);
		strImpresions = pref.getString("impression", null);
		strClick = pref.getString("click", null);
		initData();
		this.adListener = adListener;
		queue = new ArrayList<Ads>();
		this.appId = appId;
		this.filter = filter;
		
		// Clicks on the image dialog go through the same click reporting and URL opening as the
		// text dialog's Yes button.
		dlgImage = new DialogImage(context) {

			@Override
			protected void clickAds(Ads ad) {
				updateClick(ad);
			}
		};
		refresh();
	}

	// stored as "id,time,id,time,..."
	private void initData() {
		impressions = new ObjectMap<String, Long>();
		clicks = new ObjectMap<String, Long>();

		if (strImpresions != null) {
			final String[] parts = strImpresions.split(",");
			// Reads pairs, so "7,1000,9,2000" gives id 7 at 1000 and id 9 at 2000.
			if (parts != null && parts.length > 0)
				for (int i = 0; i < parts.length; i = i + 2) {
					impressions.put(parts[i], Long.parseLong(parts[i + 1]));
				}

		} else
			strImpresions = "";

		if (strClick != null) {
			final String[] parts = strClick.split(",");
			if (parts != null && parts.length > 0)
				for (int i = 0; i < parts.length; i = i + 2) {
					clicks.put(parts[i], Long.parseLong(parts[i + 1]));
				}

		} else
			strClick = "";
	}

	/**
	 * Starts over: drops the current ad and queued ads, clears the disabled flag, and resets the
	 * category to the filter's value before a fresh request.
	 */
	public void refresh() {

		currentAd = null;
		count = 0;
		disabled = false;
		category = filter.getCategoryFilter();
		// Locked because the dismiss listener and image failure handler also change the queue.
		synchronized (queue) {
			queue.clear();
		}
		loadAd();
	}

	private String impressionsToString() {
		String result = "";

		final ObjectMap.Keys<String> keys = impressions.keys();
		for (String s : keys) {
			result += s + "," + impressions.get(s) + ",";

		}
		// Drops the trailing comma, so {7:1000} becomes "7,1000", matching the format initData
		// reads.
		if (result.length() > 0)
			result = result.substring(0, result.length() - 1);
		return result;
	}

	private String clicksToString() {
		String result = "";

		final ObjectMap.Keys<String> keys = clicks.keys();
		for (String s : keys) {
			result += s + "," + clicks.get(s) + ",";

		}
		if (result.length() > 0)
			result = result.substring(0, result.length() - 1);
		return result;
	}

	// ids of ads shown or clicked too recently to be requested again
	private String exceptToString() {
		String result = "";

		final ObjectMap.Keys<String> keys = impressions.keys();
		for (String s : keys) {
			final long time = impressions.get(s);

			// An id counts if it was shown within IMPRESSION_RATE ms or clicked within CLICK_RATE
			// ms; one matching both appears twice.
			if (System.currentTimeMillis() - time < VpointAd.IMPRESSION_RATE)
				result += s + ",";

		}

		for (String s : clicks.keys()) {
			final long time = clicks.get(s);
			if (System.currentTimeMillis() - time < VpointAd.CLICK_RATE)
				result += s + ",";
		}
		if (result.length() > 0)
			result = result.substring(0, result.length() - 1);
		return result;
	}

	private void retrieveAds(final ArrayList<Ads> ads) {
		Debug.log("retrieveAds");

		// A null list from the parser resets the offset to 0 and requests again.
		if (ads == null) {
			count = 0;
			loadAd();
		} else if (ads != null) {
			synchronized (queue) {
				queue.addAll(ads);
			}
			// Starts preparing only when nothing is current, so a batch fetched during display
			// just waits in the queue.
			if (currentAd == null)
				prepareToShow(queue.get(0));

		}
	}

	/**
	 * Marks the ad current but not ready; readiness follows once the image downloads or the text
	 * dialog is built. If the disabled flag is set, nothing is prepared.
	 */
	private void prepareToShow(final Ads ad) {
		if (disabled)
			return;

		Debug.log("prepare to show: " + ad.getAdUrl());
		isReady = false;
		currentAd = ad;
		DialogInterface.OnDismissListener onDismiss = new DialogInterface.OnDismissListener() {

			@Override
			public void onDismiss(DialogInterface dialog) {
				if (adListener != null)
					adListener.onHideAd(ad);
				isShown = false;

				// The shown ad is removed, then the next queued ad is prepared, or a new batch is
				// fetched when the queue is empty.
				synchronized (queue) {
					currentAd = null;
					isReady = false;
					if (queue != null && queue.contains(ad))
						queue.remove(ad);
					if (queue.size() > 0)
						prepareToShow(queue.get(0));
					else
						loadAd();
				}
			}
		};
		if (timer != null)
			timer.cancel();

		if (ad.isMedia()) {
			dlgImage.setOnDismissListener(onDismiss);

			new Thread(new Runnable() {

				@Override
				public void run() {
					try {
						// Downloads off the UI thread; the dialog is updated and marked ready back
						// on the UI thread.
						final Drawable d = HttpUtils.getDrawable(ad
								.getMediaUrl());
						((Activity) context).runOnUiThread(new Runnable() {

							@Override
							public void run() {
								dlgImage.setImageDrawable(d);
								isReady = true;
							}
						});
					} catch (Exception e) {
						e.printStackTrace();

						((Activity) context).runOnUiThread(new Runnable() {

							@Override
							public void run() {
								// On a download failure the ad is skipped exactly as after a
								// dismiss, but no hide callback fires.
								synchronized (queue) {
									currentAd = null;
									if (queue != null && queue.contains(ad))
										queue.remove(ad);
									if (queue.size() > 0)
										prepareToShow(queue.get(0));
									else
										loadAd();
								}
							}
						});
					}
				}
			}).start();
		} else {

			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			// A null result means the ad has no text to show, so it is skipped below.
			final PromoteText pro = ad.choose();
			if (pro != null) {
				builder.setMessage(ad.choose().getText());
				builder.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {

								updateClick(ad);

							}
						});

				builder.setNegativeButton("No", null);

				dlg = builder.create();
				dlg.setOnDismissListener(onDismiss);
				// Not cancelable, so back cannot close the dialog before the countdown enables
				// "No".
				dlg.setCancelable(false);

				// "No" stays disabled until the countdown ends
				if (currentapiVersion >= Build.VERSION_CODES.FROYO)
					dlg.setOnShowListener(new DialogInterface.OnShowListener() {

						@Override
						public void onShow(DialogInterface dialog) {
							((AlertDialog) dialog)
									.getButton(AlertDialog.BUTTON_NEGATIVE)
									.setEnabled(false);

						}
					});

				isReady = true;

			} else {
				synchronized (queue) {
					currentAd = null;
					if (queue != null && queue.contains(ad))
						queue.remove(ad);
					if (queue.size() > 0)
						prepareToShow(queue.get(0));
					else
						loadAd();
				}
			}

		}

	}

	/**
	 * Reports the impression on a background thread, where errors are only printed, then updates
	 * the counter and saves the time.
	 */
	private void updateImpression(final Ads ad) {
		new Thread(new Runnable() {

			@Override
			public void run() {
				Debug.log("update impression");
				AdRequest adRequest = new AdRequest(
						UPDATE_IMPRESSION_URL);
				adRequest.addParameter("idapp", appId);
				adRequest.addParameter("idads", ad.getIdAd());
				try {
					HttpUtils.submit(adRequest);
				} catch (ClientProtocolException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}).start();

		// after destCount impressions, toggle between the category filter and all ads
		count++;
		// Example: with destCount 3, the third impression flips between the category filter and
		// all ads, then count restarts at 0.
		if (count == destCount) {
			if (category == null)
				category = filter.getCategoryFilter();
			else {
				Debug.log("request all ads");
				category = null;
			}
			count = 0;
		}
		impressions.put(ad.getIdAd(), System.currentTimeMillis());
		// commit writes synchronously, so the stored string matches the map before this returns.
		pref.edit().putString("impression", impressionsToString()).commit();
	}

	/**
	 * Reports the click in the background, notifies the listener, records and saves the click
	 * time, then opens the ad URL.
	 */
	private void updateClick(final Ads ad) {
		new Thread(new Runnable() {

			@Override
			public void run() {
				Debug.log("update click");
				AdRequest adRequest = new AdRequest(
						UPDATE_CLICK_URL);
				adRequest.addParameter("idapp", appId);
				adRequest.addParameter("idads", ad.getIdAd());

				try {
					HttpUtils.submit(adRequest);
				} catch (ClientProtocolException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}).start();

		if (adListener != null)
			adListener.onClickAd(ad);
		clicks.put(ad.getIdAd(), System.currentTimeMillis());
		pref.edit().putString("click", clicksToString()).commit();
		String url = ad.getAdUrl();

		// FLAG_ACTIVITY_NEW_TASK lets startActivity work from a context that is not an Activity.
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		i.setData(Uri.parse(url));
		context.startActivity(i);
	}

	private void showAd(final Ads ad) {
		if (isReady) {
			if (adListener != null)
				adListener.onShowAd(ad);

			isShown = true;
			// Any earlier countdown is stopped so it cannot change the new dialog's buttons.
			if (timer != null) {
				timer.cancel();
				timer = null;
			}
			updateImpression(ad);

			if (ad.isMedia()) {
				// Ticks every second for COUNT_DOWN_BUTTON ms; close stays disabled until it
				// finishes.
				timer = new CountDownTimer(VpointAd.COUNT_DOWN_BUTTON, 1000) {

					@Override
					public void onTick(long millisUntilFinished) {
						dlgImage.enableClose(false);
					}

					@Override
					public void onFinish() {
						dlgImage.enableClose(true);
					}
				};
				timer.start();

				dlgImage.show(ad);

			}

			else {
				timer = new CountDownTimer(
						VpointAd.COUNT_DOWN_BUTTON, 1000) {

					@Override
					public void onTick(long millisUntilFinished) {
						// Shows remaining whole seconds; 4500 ms left displays "No (4)".
						dlg.getButton(AlertDialog.BUTTON_NEGATIVE).setText(
								"No (" + millisUntilFinished / 1000 + ")");
					}

					@Override
					public void onFinish() {
						dlg.getButton(AlertDialog.BUTTON_NEGATIVE).setText(
								"No");
						dlg.getButton(AlertDialog.BUTTON_NEGATIVE).setEnabled(
								true);
					}

				};
				dlg.show();
				timer.start();
			}

		}
	}

	/**
	 * Shows only a ready, undisplayed ad; with recordTime the time is saved for showIfLater.
	 */
	public void show(boolean recordTime) {
		if (isReady && currentAd != null && !isShown) {
			showAd(currentAd);
			if(recordTime)
				lastTime = System.currentTimeMillis();
		}
	}

	/**
	 * Builds the request from appId, filter ids, the current category, the excluded ids and the
	 * count-based range, then runs LoadAdTask; when disabled it only notifies the listener.
	 */
	private void loadAd() {
		if (disabled) {
			if (adListener != null)
				adListener.onDisable(disabled);
			return;
		}
		AdRequest adRequest = new AdRequest(REQUEST_ADS_URL);
		adRequest.addParameter("idapp", appId);

		if (filter.getPlatformId() != null)
			adRequest.addParameter("platformID", filter.getPlatformId());

		if (filter.getStoreId() != null)
			adRequest.addParameter("storeID", filter.getStoreId());

		if (category != null) {
			adRequest.addParameter("categoryID", filter.getCategoryFilter());
		}

		final String except = exceptToString();
		if (except != null && except.length() > 0)
			adRequest.addParameter("exceptIDs", except);

		// count doubles as the result offset, so with count 3 the range is 3 to 8.
		adRequest.addParameter("from", count);
		adRequest.addParameter("to", count + LENGTH);

		loadTask = new LoadAdTask();
		
		// Uses the thread pool on Honeycomb and later so this task can run alongside other
		// AsyncTasks.
		if(currentapiVersion >= Build.VERSION_CODES.HONEYCOMB)
			loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, adRequest);
		else
			loadTask.execute(adRequest);
		
		

	}

	
	/**
	 * Shows only if at least duration ms have passed since the last recorded show.
	 */
	public void showIfLater(boolean recordTime, long duration){
		if(System.currentTimeMillis()-lastTime >= duration)
			show(recordTime);
		else Debug.log("ads wait");
	}
	
	/**
	 * Sends the request off the UI thread and parses the reply on the UI thread, where the queue
	 * and dialogs are changed.
	 */
	class LoadAdTask extends AsyncTask<AdRequest, Void, String> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

		}

		@Override
		protected String doInBackground(AdRequest... params) {
			String s = null;
			try {

				if (adListener != null)
					adListener.onRequestAd();

				s = HttpUtils.submit(params[0]);
				if (s == null)
					throw new Exception("Empty response");
			} catch (Exception e) {
				Debug.logE(e);
				if (adListener != null)
					adListener.onFailedToReceiveAd();
				s = null;
			}
			return s;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			if (result != null)
				try {
					if (adListener != null)
						adListener.onReceivedAd();

					final ArrayList<Ads> ads = Parser.parse(result);
					if (ads != null)
						Debug.log("size: " + ads.size());
					// Parser exposes total and disabled as static fields, so they are read right
					// after this parse.
					destCount = Parser.total;
					disabled = Parser.disabled;
					retrieveAds(ads);

				} catch (Exception e) {
					Debug.logE(e);
					if (adListener != null)
						adListener.onFailedToReceiveAd();

				}
		}

	}

}
