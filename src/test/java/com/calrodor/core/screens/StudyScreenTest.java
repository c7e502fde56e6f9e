/*
 * Drives the study screen through helpers from StudyViewsTest and checks two rules. Cancel in the
 * settings restores the last confirmed topic, both in the view and in the checked row. Back, the
 * back key and Home lead from a study view to its level-2 list and from there to the menu.
 */
package com.calrodor.core.screens;

import static com.calrodor.study.StudyViewsTest.images;
import static com.calrodor.study.StudyViewsTest.label;
import static com.calrodor.study.StudyViewsTest.open;
import static com.calrodor.study.StudyViewsTest.study;
import static com.calrodor.study.StudyViewsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;

/** The study settings' Cancel rule and where Back, the back key and Home lead. */
@RunWith(RobolectricTestRunner.class)
public class StudyScreenTest {

	@Test
	public void settingsCancelReturnsToTheLastConfirmedChoice() {
		Phone phone = study();
		open(phone, "Regrouping tens and ones", null);
		phone.tap(Phone.find("btn_setting_normal"));
		phone.tap(label("Convert between place values up to thousands"));
		phone.tap(Phone.find("btn_cancel_normal")); // back to the confirmed Regroup grid, not Convert between
		label("Regrouping tens and ones ");
		label("1 = 0 tens + 1 ones");
		assertNull(text(" \\d "));
		phone.tap(Phone.find("btn_setting_normal")); // only the confirmed row is checked
		assertEquals(1, images("checkbox_pressed").size());
		// The one checked box must sit on the Regrouping row, with stage y values within 1 unit of
		// each other.
		assertEquals(y(label("Regrouping tens and ones")), y(images("checkbox_pressed").get(0)), 1);
	}

	@Test
	public void backLeadsFromAStudyViewToItsLevel2ListAndFromThereToTheMenu() {
		Phone phone = study();
		open(phone, "Value of underlined digit", "Value of underlined digit up to hundreds");
		phone.back(); // the digit view's level-2 list
		label("Value of underlined digit up to thousands");
		// Once the list is shown, no number image from the digit view remains visible.
		assertTrue(images("number\\d").isEmpty());
		phone.back();
		assertTrue(Phone.screen() instanceof MenuScreen);

		phone.tap(Phone.find("btn_study_normal"));
		open(phone, "Convert from expanded ", "Convert from expanded form up to thousands");
		phone.tap(Phone.find("btn_back_normal"));
		label("Convert from expanded form up to hundreds");
		assertTrue(images("bang 3").isEmpty());
		phone.tap(Phone.find("btn_home_normal"));
		assertTrue(Phone.screen() instanceof MenuScreen);

		phone.tap(Phone.find("btn_study_normal"));
		label("Place-value model "); // a fresh study screen
		open(phone, "Convert between place values up to thousands", null);
		// This view was opened with no level-2 argument, and a single back press returns it
		// straight to the menu.
		phone.back();
		assertTrue(Phone.screen() instanceof MenuScreen);
	}

	/**
	 * Gives the stage-space y of an actor's origin, so actors in different groups can be compared
	 * by row.
	 */
	private static float y(Actor a) {
		return a.localToStageCoordinates(new Vector2()).y;
	}
}
