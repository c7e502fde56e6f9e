/*
 * Hosts the libGDX game MyGame and acts as its IAction bridge to Android: the game calls back into
 * this activity for ads, dialogs, store links, Flurry logging and Facebook sharing, and most of
 * those calls move to the UI thread with runOnUiThread. A launch count kept in preferences gates
 * advertising: banner, interstitial and popup calls only take effect once playCount is at least 2.
 * Two ad systems share state: showInter, set by the VpointAd listener's onDisable, picks AdMob
 * interstitials over VpointAd popups, and dismissRunnable holds the caller's continuation until
 * onHideAd runs it. A Facebook share that needs login is parked in pendingRequest and finished in
 * onActivityResult.
 */
package edu.zenveza.secondgrade.placevalue.free;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.Toast;

import com.calrodor.core.Debug;
import com.calrodor.core.FlurryEvent;
import com.calrodor.core.IAction;
import com.calrodor.core.MyGame;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.facebook.FacebookRequestError;
import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.RequestAsyncTask;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.SessionState;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import vpoint.ads.AdFilter;
import vpoint.ads.AdListener;
import vpoint.ads.VpointAd;
import vpoint.ads.obj.Ads;

public class MainActivity extends AndroidApplication implements IAction,
		AdListener {

	public static String APP_FULL_PACKAGE = "edu.zenveza.secondgrade.placevalue";

	/**
	 * Static, so it outlives the activity instance; loadInterstitialAd replaces it with a new
	 * InterstitialAd on each call, and every show or readiness check reads whichever one was
	 * created last.
	 */
	private static InterstitialAd interstitialAd;

	MyGame game;

	RelativeLayout layout;

	/**
	 * Launch count read at startup, before onCreate stores the incremented value; the ad methods
	 * act only when it is 2 or more.
	 */
	int playCount;
	public static final String KEY_COUNT = "keyPlaycount";
	/**
	 * True when VpointAd reports itself disabled through onDisable; then the exit and in-game ad
	 * calls use the AdMob interstitial instead of the VpointAd popup.
	 */
	boolean showInter = false;
	// popup quick quiz screen
	public static final String KEY_UNLOCK_QUICK = "keyUnLockQuiz";
	boolean bUnlockQuiz = false;
	public static final String FLURRY_KEY = "YOUR_FLURRY_API_KEY";

	public String PACKAGE_NAME;
	public static final String STORE_LINK = "http://play.google.com/store/apps/details?id=";

	boolean menuscreen = false;
	boolean load = false;

	boolean back = false;
	private WebView wv;
	/**
	 * Time of the last interstitial attempt; showAdsInter compares the current time against it so
	 * interstitials are spaced at least milis apart.
	 */
	private long lastTime;

	/**
	 * Continuation handed in by showAds or showAdsExit and run once by onHideAd when the popup
	 * closes.
	 */
	private Runnable dismissRunnable = null;
	SharedPreferences _sharePrf;
	SharedPreferences _shareEditor;
	private Session session;
	Dialog dlg = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);


		// Order matters: the count is read before savePref increments it, so a first launch sees
		// the default 1 and stores 2, and the second launch reads 2 and gets ads.
		playCount = soLanVaoApp();
		bUnlockQuiz = isUnlockQuiz();
		savePref(KEY_COUNT);

		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();

		cfg.useGL30 = false;

		getPreferences(Context.MODE_WORLD_READABLE);

		game = MyGame.getInstance();

		// The game must hold this activity as its IAction before it starts calling back for ads,
		// dialogs or sharing.
		game.setAction(this);

		// prepare Ad

		System.out.println("main " + playCount);
		VpointAd.COUNT_DOWN_BUTTON = 1000;
		// Passing this activity as the listener routes VpointAd events to onReceivedAd, onShowAd,
		// onHideAd, onDisable and the other listener methods below.
		VpointAd.init(this, "YOUR_VPOINT_APP_ID", new AdFilter("1", "1", "2"), this);

		// The game view and, later, the banner share this RelativeLayout, so the banner can sit
		// over the game in the bottom-right corner.
		layout = new RelativeLayout(this);

		View gameView = initializeForView(game, cfg);
		layout.addView(gameView);
		setContentView(layout);


		// Both loaders read layout and playCount, so they must run after those are set.
		loadAd();
		loadInterstitialAd(false);

		// First interstitial attempt 5 s after start; showInterstitialAd then keeps retrying on
		// its own until an ad is shown.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				showInterstitialAd();
			}
		}, 5000);



		// Created last; shareFacebook and onActivityResult call methods on this session directly.
		session = createSession();
	}

	/**
	 * Builds a smart banner and requests an ad, with the emulator registered as a test device. The
	 * view is attached to the layout only when playCount is at least 2, so on earlier launches the
	 * ad is requested but never placed on screen.
	 */
	public void loadAd() {
		AdView mAdView = new AdView(this);
		mAdView.setAdSize(AdSize.SMART_BANNER);
		mAdView.setAdUnitId(Constant.ADMOB_BANNER);

		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(com.google.ads.AdRequest.TEST_EMULATOR).build();
		mAdView.loadAd(adRequest);

		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

		if (playCount >= 2) {
			layout.addView(mAdView, params);
		}
	}

	/**
	 * Replaces the static interstitialAd with a new one whose listener logs load, open, close,
	 * failure and leave-app events to Flurry. The request is sent only when playCount is at least
	 * 2, and logtime true then also stamps lastTime.
	 */
	public void loadInterstitialAd(boolean logtime) {
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(Constant.ADMOB_INTERSTITIAL);

		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(com.google.ads.AdRequest.TEST_EMULATOR).build();

		interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
			@Override
			public void onAdLoaded() {
				FlurryAgent.logEvent("interstital_Loaded", FlurryEvent.defaultParams());
				super.onAdLoaded();
			}

			@Override
			public void onAdClosed() {
				FlurryAgent.logEvent("interstital_Closed", FlurryEvent.defaultParams());
				super.onAdClosed();
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				FlurryAgent.logEvent("interstital_LoadFail", FlurryEvent.defaultParams());
				super.onAdFailedToLoad(errorCode);
			}

			@Override
			public void onAdLeftApplication() {
				FlurryAgent.logEvent("interstital_LeftApplication", FlurryEvent.defaultParams());
				super.onAdLeftApplication();
			}

			@Override
			public void onAdOpened() {
				FlurryAgent.logEvent("interstital_Opened", FlurryEvent.defaultParams());
				super.onAdOpened();
			}
		});

		if (playCount >= 2) {
			interstitialAd.loadAd(adRequest);
			if (logtime)
				lastTime = System.currentTimeMillis();
		}
	}

	public boolean isInterstitialAdReady() {
		return interstitialAd.isLoaded();
	}

	/**
	 * Stamps lastTime, then takes one of two paths. If an ad is loaded, it shows it and starts
	 * loading the next one 3 s later. Otherwise it requests a new ad and calls itself again after
	 * 5 s. While isLoaded stays false, which includes launches with playCount below 2 where no
	 * request is sent, the 5 s retries continue.
	 */
	public void showInterstitialAd() {
		lastTime = System.currentTimeMillis();
		if (isInterstitialAdReady()) {
			interstitialAd.show();
			new CountDownTimer(3000, 1000) {
				@Override
				public void onTick(long millisUntilFinished) {
				}

				@Override
				public void onFinish() {
					loadInterstitialAd(false);
				}
			}.start();
		} else {
			loadInterstitialAd(false);
			new CountDownTimer(5000, 1000) {
				@Override
				public void onTick(long millisUntilFinished) {
				}

				@Override
				public void onFinish() {
					showInterstitialAd();
				}
			}.start();
		}
	}

	/**
	 * Rate limit example: with lastTime 10 000 ms ago and milis 30 000, 10 000 < 30 000, so
	 * nothing is shown. Once 30 000 ms have passed, showInterstitialAd runs and resets lastTime.
	 */
	private void showAdsInter(final boolean reset,final long milis) {
		if (System.currentTimeMillis() - lastTime >= milis)
			showInterstitialAd();
	}


	/**
	 * Sets back, then on the UI thread chooses between the time-limited interstitial (showInter
	 * true) and the VpointAd popup with its own milis delay. Launches with playCount below 2 get
	 * neither.
	 */
	@Override
	public void showAdsAndInter(final boolean reset, final long milis) {
		System.out.println("testInter" + showInter);

		back = true;
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (playCount >= 2) {
					if (showInter) {
						Log.d("Ads inter", "Show Inter");
						showAdsInter(reset, milis);
					} else {
						Log.d("Ads inter", "Show popup");
						showIfLater(reset, milis);
					}
				}
			}
		});
	}

	@Override
	public void showAdsExit(final boolean reset, final Runnable dismissRunnable) {
		this.dismissRunnable = dismissRunnable;
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (showInter) {
					if (!isInterstitialAdReady())
						loadInterstitialAd(true);
					// With a network, this waits 2 s for an ad already loaded or the request made
					// just above. If none has loaded by then, the caller's runnable runs instead.
					if (isNetworkAvailable()) {
						Handler handler = new Handler();
						handler.postDelayed(new Runnable() {
							@Override
							public void run() {
								if (interstitialAd.isLoaded()) {
									interstitialAd.show();
								} else if (dismissRunnable != null) {
									dismissRunnable.run();
								}
							}
						}, 2000);
					} else {
						if (dismissRunnable != null)
							dismissRunnable.run();
					}
				} else {
					// showAds either shows the popup, leaving this wrapper for onHideAd, or runs
					// the wrapper at once when VpointAd is not ready. The wrapper calls
					// dismissRunnable directly, so this path needs a non-null runnable.
					showAds(reset, new Runnable() {
						@Override
						public void run() {
							dismissRunnable.run();
						}
					});
				}
			}
		});
	}

	/**
	 * Returns false when there is no active network, or it is not connected, or it is not
	 * available; true only when all three checks pass.
	 */
	public boolean isNetworkAvailable() {
		ConnectivityManager conMgr = (ConnectivityManager) this
				.getSystemService(this.CONNECTIVITY_SERVICE);

		NetworkInfo netInfo = conMgr.getActiveNetworkInfo();

		if (netInfo == null || !netInfo.isConnected() || !netInfo.isAvailable()) {
			return false;
		} else {
			return true;
		}
	}


	/**
	 * Quiz unlock flag saved by saveUnLockQuiz in this activity's own preferences; an absent key
	 * reads as locked.
	 */
	public boolean isUnlockQuiz() {
		boolean bUnLock = false;
		_sharePrf = getPreferences(Context.MODE_WORLD_READABLE);
		bUnLock = _sharePrf.getBoolean(KEY_UNLOCK_QUICK, false);
		return bUnLock;
	}

	public void saveUnLockQuiz(boolean bUnlockQuiz) {
		_sharePrf = getPreferences(Context.MODE_WORLD_READABLE);

		_sharePrf.edit().putBoolean(KEY_UNLOCK_QUICK, bUnlockQuiz).commit();

	}


	/**
	 * Returns the stored launch count, or 1 when none has been saved yet.
	 */
	public int soLanVaoApp() {
		_sharePrf = getPreferences(Context.MODE_WORLD_READABLE);
		return _sharePrf.getInt(KEY_COUNT, 1);
	}

	/**
	 * Reads the count from KEY_COUNT, adds one and commits it under the given key. onCreate passes
	 * KEY_COUNT, so each launch raises the stored count by one.
	 */
	public void savePref(String key) {
		_sharePrf = getPreferences(Context.MODE_WORLD_READABLE);
		int sochoi = _sharePrf.getInt(KEY_COUNT, 1);
		sochoi++;
		_sharePrf.edit().putInt(key, sochoi).commit();
	}

	/**
	 * Opens the store app with the market: scheme for this package; when no activity handles that,
	 * it falls back to the web store page.
	 */
	@Override
	public void rate() {
		PACKAGE_NAME = getApplicationContext().getPackageName();
		try {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("market://details?id=" + PACKAGE_NAME)));
		} catch (android.content.ActivityNotFoundException anfe) {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("http://play.google.com/store/apps/details?id="
							+ PACKAGE_NAME)));
		}
	}

	@Override
	public void buy() {
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("amzn://apps/android?p="
					+ APP_FULL_PACKAGE));
			startActivity(intent);

		} catch (ActivityNotFoundException anfe) {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id="
					+ APP_FULL_PACKAGE)));
		}
	}

	@Override
	public void showMessage(final String title, final String message) {
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(
						MainActivity.this);
				builder.setTitle(title);
				builder.setMessage(message);
				builder.setPositiveButton("OK", null);
				builder.show();
			}
		});
	}

	/**
	 * Builds a dialog with one full-width button per label; runs must have at least as many
	 * entries as buttons, and a null entry only dismisses the dialog. A button click dismisses
	 * rather than cancels, so cancel runs only when the dialog itself is cancelled, for example
	 * with the back key.
	 */
	@Override
	public void showConfirm(final String title, final String message,
			final String[] buttons, final Runnable[] runs, final Runnable cancel) {
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(
						MainActivity.this);
				builder.setTitle(title);
				builder.setMessage(message);

				LinearLayout layout = new LinearLayout(MainActivity.this);
				layout.setOrientation(LinearLayout.VERTICAL);
				layout.setGravity(Gravity.CENTER_HORIZONTAL);
				final Dialog[] shown = new Dialog[1];
				for (int i = 0; i < buttons.length; i++) {
					final Runnable run = runs[i];
					Button btn = new Button(MainActivity.this);
					btn.setText(buttons[i]);

					LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
							LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
					btn.setLayoutParams(lp);
					layout.addView(btn);
					btn.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							// shown is filled after the buttons are built but before any click can
							// happen. It holds this dialog, whatever a later showConfirm puts in dlg.
							shown[0].dismiss();
							if (run != null)
								run.run();
						}
					});
				}
				builder.setView(layout);

				// dlg keeps only the most recent dialog, while shown keeps this one for its own
				// buttons.
				dlg = builder.show();
				shown[0] = dlg;
				dlg.setOnCancelListener(new OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						if (cancel != null) {
							cancel.run();
						}
					}
				});
			}
		});
	}

	@Override
	public void showAds(final boolean reset, final Runnable dismissRunnable) {
		if (VpointAd.isReady()) {
			this.dismissRunnable = dismissRunnable;
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Debug.log("show ad");
					VpointAd.show(reset);
				}
			});
		} else {
			Debug.log("ad is not ready");
			if (dismissRunnable != null)
				dismissRunnable.run();
		}
	}

	@Override
	public void showIfLater(final boolean reset, final long milis) {
		if (VpointAd.isReady()) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Debug.log("show ad");
					VpointAd.showIfLater(reset, milis);
				}
			});
		}
	}

	@Override
	public void startFlurry() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					FlurryAgent.onStartSession(MainActivity.this, FLURRY_KEY);
				} catch (Exception e) {
				}
			}
		});
	}

	@Override
	public void endFlurry() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					FlurryAgent.onEndSession(MainActivity.this);
				} catch (Exception e) {
				}
			}
		});
	}

	@Override
	public void log(final String eventId, final Map<String, String> parameters) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					FlurryAgent.logEvent(eventId, parameters);
				} catch (Exception e) {
				}
			}
		});
	}

	@Override
	public void onFailedToReceiveAd() {
		FlurryAgent.logEvent("popup_LoadFaild", FlurryEvent.defaultParams());
	}

	@Override
	public void onReceivedAd() {
		FlurryAgent.logEvent("popup_Loaded", FlurryEvent.defaultParams());
	}

	@Override
	public void onRequestAd() {
	}

	@Override
	public void onShowAd(Ads ad) {
		FlurryAgent.logEvent("popup_Show", FlurryEvent.defaultParams());
	}

	@Override
	public void onHideAd(Ads ad) {
		// Runs the runnable stored by the last showAds or showAdsExit, once: it is cleared first,
		// so a later hide does not run it again.
		Runnable run = dismissRunnable;
		dismissRunnable = null;
		if (run != null)
			run.run();
		FlurryAgent.logEvent("popup_Closed", FlurryEvent.defaultParams());
	}

	@Override
	public void onClickAd(Ads ad) {
		FlurryAgent.logEvent("popup_2Store", FlurryEvent.defaultParams());
	}

	/**
	 * VpointAd reports whether its popups are disabled; disabled true switches both ad entry
	 * points to the AdMob interstitial.
	 */
	@Override
	public void onDisable(boolean disabled) {
		if (disabled) {
			Log.d("Ads inter", "disable = false");
			showInter = true;
		} else {
			showInter = false;
			Log.d("Ads inter", "disable = true");
		}
	}

	@Override
	protected void onResume() {
		System.out.println("Resume mainactivity");
		super.onResume();
	}


	/**
	 * Reuses the active Facebook session unless there is none or it is closed. In that case it
	 * builds one with FACEBOOK_APP_ID and makes it the active session.
	 */
	private Session createSession() {
		Debug.log("create session");
		Session activeSession = Session.getActiveSession();
		if (activeSession == null || activeSession.getState().isClosed()) {
			activeSession = new Session.Builder(this).setApplicationId(Constant.FACEBOOK_APP_ID).build();
			Session.setActiveSession(activeSession);
		}
		return activeSession;
	}

	@Override
	public void shareFacebook() {
		FlurryAgent.logEvent("shareFacebook", FlurryEvent.defaultParams());
		if (session.isOpened()) {
			shareToWall();
		} else {
			Session.StatusCallback statusCallback = new Session.StatusCallback() {
				@Override
				public void call(Session session, SessionState state, Exception exception) {
					if (exception != null) {
						exception.printStackTrace();
						MainActivity.this.session = createSession();
					}

				}
			};
			session.openForPublish(new Session.OpenRequest(this)
					.setCallback(statusCallback).setPermissions(PERMISSIONS));
			pendingRequest = PendingAction.POST_STATUS_UPDATE;
		}
	}

	/**
	 * Sends the feed post asynchronously and shows the new post id or the error message in a
	 * toast. The quiz is unlocked, saved and drawn in the game right after the request starts,
	 * without waiting for its result.
	 */
	private void shareToWall() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {

				Bundle postParams = new Bundle();
				postParams.putString("name", Constant.FACEBOOK_SHARE_NAME);
				postParams.putString("caption", Constant.FACEBOOK_SHARE_CAPTION);
				postParams.putString("description", Constant.FACEBOOK_SHARE_DESCRIPTION);
				postParams.putString("link", Constant.FACEBOOK_SHARE_LINK);
				postParams.putString("picture", Constant.FACEBOOK_SHARE_PICTURE);

				Request.Callback callback= new Request.Callback() {
					public void onCompleted(Response response) {
						String postId = null;
						if (response.getGraphObject() != null) {
							JSONObject graphResponse = response.getGraphObject().getInnerJSONObject();
							try {
								postId = graphResponse.getString("id");
							} catch (JSONException e) {
								Log.i("vpoint", "JSON error " + e.getMessage());}
						}
						FacebookRequestError error = response.getError();
						if (error != null) {
							Toast.makeText(MainActivity.this.getApplicationContext()
									, error.getErrorMessage()
									, Toast.LENGTH_SHORT).show();
						} else {
							Toast.makeText(MainActivity.this
									.getApplicationContext(), postId,
									Toast.LENGTH_LONG).show();
						}
					}
				};

				Request request = new Request(session, "me/feed", postParams,
						HttpMethod.POST, callback);

				RequestAsyncTask task;
				task= new RequestAsyncTask(request);

				task.execute();

				// unlock quiz
				bUnlockQuiz = true;
				saveUnLockQuiz(bUnlockQuiz);

				game.set_Status_quiz();
				game.set_draw_quiz(1);


			}
		});

		// Cleared on the calling thread as soon as the post is queued, so a later onActivityResult
		// does not post again.
		pendingRequest = PendingAction.NONE;
	}

	/**
	 * Bundle key under which onSaveInstanceState keeps the pending action's enum name.
	 */
	static final String PENDING_REQUEST_BUNDLE_KEY = "edulab.vn:PendingRequest";
	private static final List<String> PERMISSIONS = Arrays.asList("publish_actions");
	private PendingAction pendingRequest;

	private enum PendingAction {
		NONE, POST_PHOTO, POST_STATUS_UPDATE
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		Debug.log("onrestore");
		if (savedInstanceState != null) {
			String name = savedInstanceState.getString(PENDING_REQUEST_BUNDLE_KEY);
			// the key is only saved when a request was pending
			if (name != null) {
				pendingRequest = PendingAction.valueOf(name);
			}
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Debug.log("onsave");
		// pendingRequest stays null until a share starts, so nothing is saved before then.
		if (outState != null && pendingRequest != null) {
			outState.putString(PENDING_REQUEST_BUNDLE_KEY, pendingRequest.name());
		}
	}

	/**
	 * Hands every result to the session first. A post is made only when the session consumed the
	 * result, ended up open, and a request other than NONE or POST_PHOTO is pending.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (session.onActivityResult(this, requestCode, resultCode, data)
				&& pendingRequest != PendingAction.NONE && session.getState().isOpened()) {
			Debug.log("on activity result");
			if (pendingRequest != PendingAction.POST_PHOTO)
				shareToWall();
		}
	}

}
