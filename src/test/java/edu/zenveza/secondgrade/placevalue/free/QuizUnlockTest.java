/*
 * Drives the app through Phone: launch, taps on named buttons, running frames, and waiting on a
 * condition. The tests reach the quiz and answer the share prompt with its buttons or the back
 * key. Share Facebook must start LoginActivity for a result with Session.LOGIN_REQUEST_CODE, and
 * the test then plays the sign-in screen's answer through Robolectric's receiveResult. The quiz
 * counts as unlocked only when the saved preference and MyGame's quiz status agree.
 */
package edu.zenveza.secondgrade.placevalue.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.calrodor.core.MyGame;
import com.calrodor.core.screens.MenuScreen;
import com.calrodor.core.screens.QuizScreen;
import com.facebook.LoginActivity;
import com.facebook.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import phone.Phone;

/** Menu -> Quiz on a fresh install asks for a Facebook share; a share through the sign-in screen unlocks. */
@RunWith(RobolectricTestRunner.class)
public class QuizUnlockTest {

	/**
	 * The quiz screen is already current when the prompt first shows, so the prompt sits over the
	 * quiz.
	 */
	private static Phone toQuiz() {
		Phone phone = Phone.launch();
		phone.tap(Phone.find("btn_quiz_normal"));
		assertTrue(Phone.screen() instanceof QuizScreen);
		return phone;
	}

	/**
	 * The message must match exactly, trailing space included, or every test that answers the
	 * prompt fails here.
	 */
	private static AlertDialog prompt() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Share this app on facebook to unlock this features? ", shadowOf(dialog).getMessage());
		return dialog;
	}

	/** The android.widget.Button showConfirm built with this text: a finger on it. */
	private static void press(View view, String text) {
		// Walks the view tree depth first and clicks each Button whose text equals the given text
		// exactly; if several matched, each would be clicked.
		if (view instanceof Button && ((Button) view).getText().toString().equals(text))
			view.performClick();
		else if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				press(((ViewGroup) view).getChildAt(i), text);
	}

	/**
	 * The preference defaults to false when it was never written, so a fresh install reads as
	 * locked.
	 */
	private static boolean unlocked(Phone phone) {
		return phone.activity.getPreferences(Context.MODE_PRIVATE).getBoolean(MainActivity.KEY_UNLOCK_QUICK, false)
				&& MyGame.getInstance().get_Status_quiz();
	}

	@Test
	public void cancelOrBackOnThePromptStopsTheQuizMusicAndShowsTheMenu() {
		Phone phone = toQuiz();
		// The quiz music is already playing before the prompt is answered, so the cancel has to
		// stop it.
		assertTrue(MyGame.getInstance().sound.quizMusic.isPlaying());
		press(prompt().getWindow().getDecorView(), "Cancel");
		phone.frames(2);
		assertTrue(Phone.screen() instanceof MenuScreen);
		assertFalse(MyGame.getInstance().sound.quizMusic.isPlaying());
		assertTrue(MyGame.getInstance().sound.waitingMusic.isPlaying());

		phone.tap(Phone.find("btn_quiz_normal"));
		AlertDialog dialog = prompt();
		// The back key is sent as a down and then an up event, like a real press; it must close
		// the dialog and leave the quiz locked, just as Cancel does.
		dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		phone.frames(2);
		assertFalse(dialog.isShowing());
		assertTrue(Phone.screen() instanceof MenuScreen);
		assertFalse(MyGame.getInstance().sound.quizMusic.isPlaying());
		assertFalse(unlocked(phone));
	}

	/** Share Facebook, then the sign-in screen answers with the given result. */
	private static void share(Phone phone, int result) {
		press(prompt().getWindow().getDecorView(), "Share Facebook");
		// Robolectric records the activity started for a result instead of running it;
		// receiveResult then hands the given result code, with no data, to the activity's
		// onActivityResult.
		IntentForResult login = shadowOf(phone.activity).getNextStartedActivityForResult();
		assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
		assertEquals(Session.LOGIN_REQUEST_CODE, login.requestCode);
		shadowOf(phone.activity).receiveResult(login.intent, result, null);
	}

	@Test
	public void aShareWithTheSignInDoneUnlocksTheQuizForLaterVisits() {
		Phone phone = toQuiz();
		share(phone, Activity.RESULT_OK);
		// The toast follows the Request callback, which runs after background work, so the test
		// waits for it. Its text has the form "1_<n>", the id that the me/feed POST returns.
		phone.until(() -> ShadowToast.getTextOfLatestToast() != null);
		assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().matches("1_\\d+"));
		assertTrue(unlocked(phone));
		assertTrue(Phone.screen() instanceof QuizScreen);

		// After the unlock, going home and back must show no new prompt: the latest dialog stays
		// the same object and is not showing.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		phone.tap(Phone.find("btn_home_normal"));
		phone.tap(Phone.find("btn_quiz_normal"));
		assertTrue(Phone.screen() instanceof QuizScreen);
		assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void aCancelledSignInStoresNothing() {
		Phone phone = toQuiz();
		AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
		share(phone, Activity.RESULT_CANCELED);
		phone.frames(2);
		assertFalse(unlocked(phone));
		// No toast at all has been shown in this test, so the cancelled sign-in posted nothing.
		assertEquals(null, ShadowToast.getTextOfLatestToast());

		phone.tap(Phone.find("btn_home_normal"));
		phone.tap(Phone.find("btn_quiz_normal"));
		// A fresh dialog means the prompt is shown again on the next visit, as nothing was
		// unlocked.
		assertNotSame(first, prompt());
	}
}
