/*
 * Launches the app under Robolectric and presses back on the game view to follow the exit path.
 * Depending on the counts, the exit shows the rating prompt, a popup or image ad from the local
 * AdServer, or an interstitial. Each test checks the play count in the game's preferences, the
 * store link started and the FlurryAgent log lines. stopServer resets the server's static settings
 * after every test.
 */
package edu.zenveza.secondgrade.placevalue.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.badlogic.gdx.utils.Timer;
import com.calrodor.core.MyGame;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import phone.Phone;
import vpoint.ads.R;
import vpoint.ads.VpointAd;
import vpoint.stub.AdServer;

/** Leaving the app from the menu's back key, and the ads, store links and analytics around it. */
@RunWith(RobolectricTestRunner.class)
public class LeavingTest {
	/**
	 * The link the text ad opens, which the Yes test expects as the started activity's data.
	 */
	static final String TEXT_AD_URL = "http://play.google.com/store/apps/details?id=com.example.mathfacts";
	/**
	 * The server's own data directory, kept so that it can be restored after a test redirects it.
	 */
	static final File ADS = AdServer.dataDir;

	@After
	public void stopServer() {
		Timer.instance().clear();
		AdServer.stop();
		// These are static, so without this reset one test's setting would carry into the next.
		AdServer.disabled = false;
		AdServer.dataDir = ADS;
	}

	@Test
	public void ratingPromptComesOnPlayCount1And4LaterAndBackExit() {
		Phone phone = Phone.launch();
		// The play count is unset and reads as 1, so this back key shows the rating prompt.
		pressBack(phone);
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Place Value for 2nd grade", shadowOf(prompt).getTitle());
		assertEquals("If you like this game, please rate us!", shadowOf(prompt).getMessage());
		click(prompt, "Later");
		// Later lets the exit go ahead, which raises the count to 2 and starts no activity.
		assertEquals(2, playCount());
		assertNull(shadowOf(phone.activity).getNextStartedActivity());

		// counts 2 and 3 take the exit-ad path: no ad is ready here, so the exit runs at once
		for (int count = 2; count <= 3; count++) {
			pressBack(Phone.launch());
			// No new dialog appears: the latest dialog is still the first prompt.
			assertSame(prompt, ShadowAlertDialog.getLatestAlertDialog());
			assertEquals(count + 1, playCount());
		}

		pressBack(Phone.launch());
		prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(prompt.isShowing());
		// Backing out of the prompt also exits, which takes the count to 5.
		prompt.onBackPressed();
		idle(0);
		assertEquals(5, playCount());
	}

	@Test
	public void okTurnsRatingOffOpensTheStoreAndExits() {
		Phone phone = Phone.launch();
		pressBack(phone);
		click(ShadowAlertDialog.getLatestAlertDialog(), "OK");

		// OK opens this package's store page, turns rating off and still exits.
		assertEquals(Uri.parse("market://details?id=edu.zenveza.secondgrade.placevalue.free"),
				shadowOf(phone.activity).getNextStartedActivity().getData());
		assertFalse(gamePrefs().getBoolean(MyGame.KEY_RATING, true));
		assertEquals(2, playCount());
		assertTrue(flurry().contains("onEndSession " + MainActivity.class.getName()));

		// With rating off, a count of 4 brings no prompt: the latest dialog stays the old one and
		// the exit runs.
		gamePrefs().edit().putInt(MyGame.KEY_PLAY_COUNT, 4).commit();
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		pressBack(Phone.launch());
		assertSame(prompt, ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(5, playCount());
	}

	@Test
	public void exitPopupFromTheServerThenTheImageAdOnTheNextExit() throws Exception {
		AdServer.start(80);
		// A count of 2 takes the exit-ad path rather than the rating prompt.
		gamePrefs().edit().putInt(MyGame.KEY_PLAY_COUNT, 2).commit();
		Phone phone = launchWithAdReady();
		pressBack(phone);

		AlertDialog popup = ShadowAlertDialog.getLatestAlertDialog();
		// Either of the text ad's two messages may be shown.
		assertTrue(Arrays.asList("Practice addition with Math Facts. Open it in the store?",
				"Like numbers? Try Math Facts for free!").contains(shadowOf(popup).getMessage()));
		assertEquals(Arrays.asList("1"), waitFor(AdServer::getImpressions, 1));
		assertTrue(flurry().contains("logEvent popup_Show {Store=Google Play, AppName=Place Value}"));
		Button no = popup.getButton(AlertDialog.BUTTON_NEGATIVE);
		// No starts disabled and is enabled after a second of looper time.
		assertFalse(no.isEnabled());
		idle(1);
		assertTrue(no.isEnabled());
		no.performClick();
		idle(0);
		assertEquals(3, playCount());

		// ad 1 was shown a moment ago, so the next request leaves it out and the image ad comes
		phone = launchWithAdReady();
		pressBack(phone);
		Dialog image = ShadowDialog.getLatestDialog();
		assertTrue(image.isShowing());
		// The image ad's close button is held back for a second, like the popup's No.
		assertFalse(image.findViewById(R.id.btn_close).isEnabled());
		idle(1);
		assertTrue(image.findViewById(R.id.btn_close).isEnabled());
		// Tapping the picture reports a click for ad 2 and opens its store page.
		image.findViewById(R.id.img).performClick();
		idle(0);
		assertEquals(Arrays.asList("2"), waitFor(AdServer::getClicks, 1));
		assertEquals(Uri.parse("http://play.google.com/store/apps/details?id=com.example.clock"),
				shadowOf(phone.activity).getNextStartedActivity().getData());
		assertEquals(Arrays.asList("1", "2"), waitFor(AdServer::getImpressions, 2));
		assertEquals(4, playCount());
	}

	@Test
	public void anImageAdWhosePictureFailsToLoadGivesWayToTheTextAd() throws Exception {
		// Copies two lines of the served ads file into a new directory, with the first pointing
		// its picture at a file that does not exist.
		List<String> ads = Files.readAllLines(new File(ADS, "ads.json").toPath());
		AdServer.dataDir = Files.createTempDirectory("ads").toFile();
		Files.write(new File(AdServer.dataDir, "ads.json").toPath(),
				Arrays.asList(ads.get(2).replace("ad2.png", "missing.png"), ads.get(1)));
		AdServer.start(80);
		gamePrefs().edit().putInt(MyGame.KEY_PLAY_COUNT, 2).commit();
		pressBack(launchWithAdReady());

		// The exit falls back to the text popup.
		assertTrue(Arrays.asList("Practice addition with Math Facts. Open it in the store?",
				"Like numbers? Try Math Facts for free!").contains(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
	}

	@Test
	public void yesOnThePopupReportsAClickOpensTheAdAndExits() throws Exception {
		AdServer.start(80);
		gamePrefs().edit().putInt(MyGame.KEY_PLAY_COUNT, 2).commit();
		Phone phone = launchWithAdReady();
		pressBack(phone);
		// Yes reports a click for ad 1, logs one popup_2Store event and opens the text ad's link.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle(0);

		assertEquals(Arrays.asList("1"), waitFor(AdServer::getClicks, 1));
		assertEquals(1, count("logEvent popup_2Store"));
		assertEquals(Uri.parse(TEXT_AD_URL), shadowOf(phone.activity).getNextStartedActivity().getData());
		assertEquals(3, playCount());
	}

	@Test
	public void onceTheLastAdHasClosedNothingIsReadySoTheRunnableRunsAndBackExits() throws Exception {
		AdServer.start(80);
		gamePrefs().edit().putInt(MyGame.KEY_PLAY_COUNT, 2).commit();
		Phone phone = launchWithAdReady();
		boolean[] ran = new boolean[2];
		// showAds is called directly here, and its runnable must have run once No is tapped.
		MyGame.getInstance().showAds(false, () -> ran[0] = true);
		idle(1);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle(0);
		assertTrue(ran[0]);
		phone.until(VpointAd::isReady);
		MyGame.getInstance().showIfLater(false, 0);
		idle(1);
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_close).performClick();
		// both ads were shown a moment ago, so the server now answers none
		phone.until(() -> count("logEvent popup_Loaded") == 2);

		assertFalse(VpointAd.isReady());
		// With no ad ready, the runnable runs at once, before any looper time passes.
		MyGame.getInstance().showAds(false, () -> ran[1] = true);
		assertTrue(ran[1]);
		pressBack(phone);
		// Only the back exit changes the count, from 2 to 3.
		assertEquals(3, playCount());
	}

	@Test
	public void serverDisablesPopupsSoTheExitShowsTheInterstitial() throws Exception {
		AdServer.disabled = true;
		AdServer.start(80);
		gamePrefs().edit().putInt(MyGame.KEY_PLAY_COUNT, 2).commit();
		// Sets the activity's own launch count to 2, from which interstitials load.
		secondLaunch();
		Phone phone = Phone.launch();
		phone.until(() -> phone.activity.showInter);

		pressBack(phone);
		// The interstitial opens and the count is still 2.
		idle(2);
		assertEquals(1, count("logEvent interstital_Opened"));
		assertEquals(2, playCount());

		// with no network the exit runs at once
		shadowOf((ConnectivityManager) phone.activity.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		pressBack(phone);
		assertEquals(3, playCount());
	}

	@Test
	public void fromTheSecondLaunchTheBannerShowsAndTheInterstitialAfter5s() {
		secondLaunch();
		Phone phone = Phone.launch();
		assertTrue(phone.activity.layout.getChildAt(1) instanceof AdView);
		assertEquals(1, count("logEvent interstital_Loaded"));

		// No interstitial has opened at four seconds; the fifth second opens it.
		idle(4);
		assertEquals(0, count("logEvent interstital_Opened"));
		idle(1);
		assertEquals(1, count("logEvent interstital_Opened"));
		// 3 s after it showed, a new one is requested
		idle(3);
		assertEquals(2, count("logEvent interstital_Loaded"));
	}

	@Test
	public void buyOpensTheFullAppsWebPageWhenNoAppTakesAmzn() {
		Phone phone = Phone.launch();
		Intent web = new Intent(Intent.ACTION_VIEW,
				Uri.parse("http://play.google.com/store/apps/details?id=edu.zenveza.secondgrade.placevalue"));
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "com.example.browser";
		browser.activityInfo.name = "Browser";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(web, browser);
		// With activity checks on, starting an intent that nothing resolves fails; only the web
		// link is registered, so seeing it started shows that buy fell back to it.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

		MyGame.getInstance().buy();

		assertEquals(web.getData(), shadowOf(phone.activity).getNextStartedActivity().getData());
	}

	/** The back key on the game view and one frame: an exit's System.exit timer is cancelled at once. */
	static void pressBack(Phone phone) {
		// Key down and then key up, as a real press sends; the frame lets the game handle the key.
		Phone.graphics().getView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Phone.graphics().getView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		phone.frame();
		Timer.instance().clear();
	}

	/** A finger on one of the buttons MainActivity.showConfirm puts in the dialog. */
	static void click(AlertDialog dialog, String text) {
		// Searches the dialog's whole view tree by button text; if no button matches, find gives
		// null and performClick throws.
		find(dialog.getWindow().getDecorView(), text).performClick();
		idle(0);
		Timer.instance().clear();
	}

	static Button find(View v, String text) {
		if (v instanceof Button && ((Button) v).getText().toString().equals(text))
			return (Button) v;
		Button found = null;
		// Depth-first in child order, stopping at the first match; returns null when nothing
		// matches.
		for (int i = 0; found == null && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
			found = find(((ViewGroup) v).getChildAt(i), text);
		return found;
	}

	/** Frames until the popup library has its ad from the server (a background request). */
	static Phone launchWithAdReady() {
		Phone phone = Phone.launch();
		phone.until(VpointAd::isReady);
		return phone;
	}

	static void secondLaunch() {
		// The launch count lives in a separate preferences file named MainActivity, not in the
		// game's preferences.
		RuntimeEnvironment.getApplication().getSharedPreferences("MainActivity", Context.MODE_PRIVATE).edit()
				.putInt(MainActivity.KEY_COUNT, 2).commit();
	}

	/** Looper time: dialogs' messages and timers run; clears an exit's timer, as no frame is drawn. */
	static void idle(int seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
		Timer.instance().clear();
	}

	/** The server records on its own threads: waits up to 5 s for n entries. */
	static List<String> waitFor(Supplier<List<String>> list, int n) throws InterruptedException {
		// Polls every 50 ms, at most 100 times, then returns the list as it is, so a short list
		// fails the caller's assertEquals.
		for (int i = 0; i < 100 && list.get().size() < n; i++)
			Thread.sleep(50);
		return list.get();
	}

	static SharedPreferences gamePrefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences(MyGame.PREF_NAME, Context.MODE_PRIVATE);
	}

	static int playCount() {
		// An unset count reads as 1, the first play.
		return gamePrefs().getInt(MyGame.KEY_PLAY_COUNT, 1);
	}

	static List<String> flurry() {
		return ShadowLog.getLogsForTag("FlurryAgent").stream().map(l -> l.msg).collect(Collectors.toList());
	}

	static long count(String event) {
		// A prefix match, so events logged with parameters still count.
		return flurry().stream().filter(s -> s.startsWith(event)).count();
	}
}
