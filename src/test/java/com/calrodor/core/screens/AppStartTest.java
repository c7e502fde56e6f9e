/*
 * Starts the app under Robolectric through the Phone helper and checks the state after launch: the
 * menu screen, every texture atlas loaded, the settings font scaled to 1.3, the number sounds and
 * waiting music, and an onStartSession log entry. It also taps each menu button to reach the
 * study, practice and quiz screens. It checks that asking for an unknown dimension throws with a
 * message that names both the dimension and the screen's file.
 */
package com.calrodor.core.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import com.calrodor.core.MyGame;
import com.calrodor.res.FontManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import phone.Phone;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

	@Test
	public void launchesToTheMenuWithEveryAssetLoaded() {
		Phone.launch();
		MyGame game = MyGame.getInstance();

		assertTrue(Phone.screen() instanceof MenuScreen);
		for (String atlas : new String[] { "data/graphics/ui_quest.pack", "data/graphics/uinumber.pack",
				"data/graphics/backgrounds.pack", "data/graphics/ui.pack", "data/graphics/uiQuiz.atlas",
				"data/font/font.pack", "data/fruits/fruit.pack" })
			assertTrue(atlas, game.manager.isLoaded(atlas));
		assertNotNull(FontManager.fntLbSettingScaled);
		assertEquals(1.3f, FontManager.fntLbSettingScaled.getData().scaleX, 1e-6);
		assertNotNull(game.sound.numbers[100]);
		assertTrue(game.sound.waitingMusic.isPlaying());
		assertTrue(ShadowLog.getLogsForTag("FlurryAgent").stream().anyMatch(l -> l.msg.startsWith("onStartSession ")));
	}

	@Test
	public void menuButtonsOpenStudyPracticeAndQuiz() {
		Phone phone = Phone.launch();
		phone.tap(Phone.find("btn_study_normal"));
		assertTrue(Phone.screen() instanceof StudyScreen);

		// Each button is tried from a fresh launch, so the screen change from the tap before does
		// not carry into the next one.
		phone = Phone.launch();
		phone.tap(Phone.find("btn_practice_normal"));
		assertTrue(Phone.screen() instanceof PracticeScreen);

		phone = Phone.launch();
		phone.tap(Phone.find("btn_quiz_normal"));
		assertTrue(Phone.screen() instanceof QuizScreen);
		// Opening the quiz here also raises an alert dialog, and the test pins its message word
		// for word.
		assertEquals("Share this app on facebook to unlock this features? ",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	@Test
	public void aMissingDimensionIsReported() {
		Phone.launch();
		try {
			MyGame.getInstance().getDimen("MenuScreen", "btn_home_nowhere_y");
			fail();
		} catch (RuntimeException e) {
			assertEquals("Coudn't find the dimen: btn_home_nowhere_y in MenuScreen.xml", e.getMessage());
		}
	}
}
