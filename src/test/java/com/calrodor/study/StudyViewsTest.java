/*
 * Opens each study view from the menu through the settings dialogs and works it the way a player
 * would, with taps on labels, the keypad and plus or minus. The screen is then read back to check
 * the number, its place-value text and the board. Every read goes through shown, which walks the
 * visible actors of the current stage in drawing order. label, text, images, labelsInside and
 * inside filter that walk by text, atlas region name or position. Expected place-value strings
 * come from places, built on ONE and MANY.
 */
package com.calrodor.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.calrodor.core.screens.AbstractScreen;
import com.calrodor.res.MyTextureAtlas;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;

/** Each study view, opened from the menu through the settings dialogs and used as a player does. */
@RunWith(RobolectricTestRunner.class)
public class StudyViewsTest {
	/**
	 * Place words indexed by power of ten, where 0 is ones and 3 is thousands; places takes ONE
	 * for a digit of 1 and MANY otherwise.
	 */
	static final String[] ONE = { "one", "ten", "hundred", "thousand" }, MANY = { "ones", "tens", "hundreds", "thousands" };

	@Test
	public void modelViewsSplitTheNumberAndPlusMinusStepTheChosenPlace() {
		Phone phone = study();
		String[] rows = { "Place-value models tens and ones", "Place-value models up to hundred", "Place-value models up to thousands" };
		for (int v = 0; v < 3; v++) {
			open(phone, "Place-value model", rows[v]);
			// The views have 2, 3 and 4 digits, so top is 10, 100 or 1000, the value of the
			// highest place.
			int len = v + 2, top = (int) Math.pow(10, len - 1);
			int n = modelNumber();
			// With exactly len digits the top digit is at least 1, so the minus below cannot go
			// negative.
			assertTrue(n >= top && n < 10 * top);
			assertEquals(places(n, len) + "= " + n, text(".*= \\d+"));
			phone.tap(Phone.find("btn_tru_disable")); // the highest place is chosen at first
			// Minus on the highest place takes off one top: 347 becomes 247, and 100 becomes 0,
			// which places writes as 0 hundreds + 0 tens + 0 ones.
			n -= top;
			assertEquals(places(n, len) + "= " + n, text(".*= \\d+"));
			phone.tap(label("one"));
			Button plus = (Button) Phone.find("btn_cong_disable");
			// The loop taps 10 - n % 10 times: for n = 243, six taps raise the ones to 9 and the
			// seventh has no effect.
			for (int taps = 9 - n % 10; taps >= 0; taps--)
				phone.tap(plus); // the last tap finds plus inactive at 9
			n += 9 - n % 10;
			assertEquals(places(n, len) + "= " + n, text(".*= \\d+"));
			// Plus is never marked disabled at 9; its tap only leaves the number unchanged.
			assertFalse(plus.isDisabled());
			phone.tap(Phone.find("btn_tru_disable"));
			assertEquals(places(n - 1, len) + "= " + (n - 1), text(".*= \\d+"));
			// Refresh draws a new number, so the note is checked against its own number.
			phone.tap(Phone.find("btn_refresh_normal"));
			assertEquals(places(modelNumber(), len) + "= " + modelNumber(), text(".*= \\d+"));
		}
	}

	@Test
	public void digitViewsNameThePlaceOfTheTappedDigit() {
		Phone phone = study();
		String[] rows = { "Value of underlined digit tens and ones", "Value of underlined digit up to hundreds",
				"Value of underlined digit up to thousands" };
		for (int v = 0; v < 3; v++) {
			open(phone, "Value of underlined digit", rows[v]);
			List<Image> digits = images("number\\d");
			assertEquals(v + 2, digits.size());
			// The leftmost digit must not be 0, since all v + 2 places are filled.
			assertFalse(shows(digits.get(0), "number0"));
			assertNull(text("The underlined.*"));
			for (int i = 0; i < digits.size(); i++) {
				// The digit comes from the region name after its six-letter prefix, so number7
				// gives 7.
				String digit = ((AtlasRegion) region(digits.get(i))).name.substring(6);
				phone.tap(digits.get(i));
				// The leftmost digit is the highest place: with three digits, i = 0 is hundreds
				// and i = 2 is ones.
				String place = MANY[digits.size() - 1 - i];
				assertEquals("The underlined digit is in the " + place + " place", text("The underlined.*"));
				label(place);
				// Exactly one underlined image shows, and it carries the tapped digit.
				List<Image> underlined = images("number_digit\\d");
				assertEquals(1, underlined.size());
				assertTrue(shows(underlined.get(0), "number_digit" + digit));
			}
			phone.tap(Phone.find("btn_refresh_normal"));
			assertNull(text("The underlined.*"));
			assertEquals(v + 2, images("number\\d").size());
		}
	}

	@Test
	public void regroupGridAlternatesItsTwoTexts() {
		Phone phone = study();
		open(phone, "Regrouping tens and ones", null);
		assertEquals("1 = 0 tens + 1 ones", text("1 = .*"));
		// The first tap on 23 gives the one-line regrouping and puts the click image on 23's cell.
		phone.tap(label("23"));
		assertEquals("23 = 1 ten + 13 ones = 1 ten + 1 ten + 3 ones = 2 tens +3 ones", text("23 .*"));
		List<Image> chosen = images("o vuong 1 den 100 click");
		assertEquals(1, chosen.size());
		assertEquals("23", inside(chosen.get(0)));
		// A second tap on the same number switches to the three-line text; (?s) lets the pattern
		// span the line breaks.
		phone.tap(label("23"));
		assertEquals("23 is 2 tens plus 3 ones\n23 is 1 ten plus 13 ones\n23 is 0 tens plus 23 ones\n", text("(?s)23 .*"));
		// Another number replaces 23's text with its own and moves the single click image.
		phone.tap(label("7"));
		assertEquals("7 = 0 tens + 7 ones", text("7 .*"));
		assertNull(text("(?s)23 .*"));
		assertEquals("7", inside(images("o vuong 1 den 100 click").get(0)));
	}

	@Test
	public void tenOneChartSpellsTheTappedNumberInTensAndOnes() {
		Phone phone = study();
		open(phone, "Convert to from a number", "Convert to from a number tens and ones");
		Actor board = images("bang 1").get(0);
		assertEquals("one = 0 tens + 1 ones", text(".* = .*"));
		assertEquals("0|1", inside(board));
		// Each row holds the label to tap, the note in words, and the board as tens|ones; 100
		// reads 10|0.
		String[][] taps = { { "47", "forty seven = 4 tens + 7 ones", "4|7" }, { "30", "thirty = 3 tens + 0 ones", "3|0" },
				{ "19", "nineteen = 1 ten + 9 ones", "1|9" }, { "100", "one hundred = 10 tens + 0 ones", "10|0" } };
		for (String[] tap : taps) {
			phone.tap(label(tap[0]));
			assertEquals(tap[1], text(".* = .*"));
			assertEquals(tap[2], inside(board));
		}
	}

	@Test
	public void typedNumberIsSplitIntoItsPlacesOnTheBoard() {
		Phone phone = study();
		open(phone, "Convert to from a number", "Convert to from a number up to hundreds");
		// Each empty box holds a blank label, so three boxes read as blanks between bars.
		assertEquals(" | | ", boxes());
		// Keys fill the boxes from the left.
		for (int key : new int[] { 4, 0, 7, 5 }) // the fourth key finds every box full
			phone.tap(Phone.find("btn_" + key + "_normal"));
		assertEquals("4|0|7", boxes());
		assertEquals("407 = " + places(407, 3), text("\\d+ = .*"));
		assertEquals("4|0|7", inside(images("bang 2").get(0)));
		label("Remember the place values");
		phone.tap(Phone.find("btn_refresh_normal"));
		assertEquals(" | | ", boxes());
		assertNull(text("\\d+ = .*"));

		open(phone, "Convert to from a number", "Convert to from a number up to thousands");
		for (int key : new int[] { 1, 0, 2, 1 })
			phone.tap(Phone.find("btn_" + key + "_normal"));
		assertEquals("1|0|2|1", boxes());
		// Written out in full, so the singular forms for a digit of 1 are checked as well.
		assertEquals("1021 = 1 thousand + 0 hundreds + 2 tens + 1 one", text("\\d+ = .*"));
		assertEquals("1|0|2|1", inside(images("bang 3").get(0)));
	}

	@Test
	public void betweenViewShowsTheDigitInSmallerUnitsAndStepsIt() {
		Phone phone = study();
		open(phone, "Convert between place values up to thousands", null);
		// One template per table: tens to ones, hundreds to tens and ones, and thousands to
		// hundreds, tens and ones.
		String[] forms = { " = %d0 ones", " = %d0 tens = %d00 ones", " = %d0 hundreds\n = %d00 tens\n = %d000 ones" };
		String[] one = { "btn_ten_normal", "btn_hunred_normal", "btn_thousand_normal" };
		String[] many = { "btn_tens_normal \\(2\\)", "btn_hundreds_normal", "btn_thousands_normal" };
		boolean[] seen = new boolean[3];
		// The table is drawn at random, so the loop refreshes until all three have been seen, for
		// at most 60 tries.
		for (int refresh = 0; refresh < 60 && !(seen[0] && seen[1] && seen[2]); refresh++) {
			phone.tap(Phone.find("btn_refresh_normal")); // draws the digit and the table anew
			int n = Integer.parseInt(text(" \\d ").trim());
			// Counts the = signs: " = 30 ones" splits into two parts, giving table 0, and the
			// thousands text splits into four, giving table 2.
			int table = text("(?s) = .*").split("=").length - 2;
			seen[table] = true;
			// String.format ignores the extra n arguments of the shorter templates.
			assertEquals(String.format(forms[table], n, n, n), text("(?s) = .*"));
			// Minus brings the digit down to 1, where only the singular unit image must show.
			for (; n > 1; n--)
				phone.tap(Phone.find("btn_tru_disable"));
			assertEquals(" 1 ", text(" \\d "));
			assertEquals(String.format(forms[table], 1, 1, 1), text("(?s) = .*"));
			assertEquals(1, images(one[table]).size());
			assertEquals(0, images(many[table]).size());
			assertFalse(((Button) Phone.find("btn_tru_disable")).isDisabled());
			phone.tap(Phone.find("btn_cong_disable"));
			assertEquals(String.format(forms[table], 2, 2, 2), text("(?s) = .*"));
			assertEquals(1, images(many[table]).size());
		}
		assertTrue(seen[0] && seen[1] && seen[2]);
	}

	@Test
	public void expandedFormBoardStepsTheChosenColumn() {
		Phone phone = study();
		String[] rows = { "Convert from expanded form up to hundreds", "Convert from expanded form up to thousands" };
		for (int v = 0; v < 2; v++) {
			open(phone, "Convert from expanded ", rows[v]);
			int len = v + 3, top = (int) Math.pow(10, len - 1);
			Actor board = images(v == 0 ? "bang 2" : "bang 3").get(0), note = images("note 1").get(0);
			int n = Integer.parseInt(inside(note));
			assertTrue(n >= top && n < 10 * top);
			// split("") gives single digits, so 347 reads 3|4|7, the board's order from left to
			// right.
			assertEquals(String.join("|", String.valueOf(n).split("")), inside(board));
			assertEquals(Color.BLUE, labelsInside(board).get(0).getStyle().fontColor);
			// The top column is stepped away from 9, so 947 goes to 847 and 347 goes to 447, with
			// no carry.
			boolean up = n / top < 9;
			phone.tap(Phone.find(up ? "btn_cong_disable" : "btn_tru_disable"));
			n += up ? top : -top;
			assertEquals(String.valueOf(n), inside(note));
			// Tapping the rightmost board label chooses the ones column, which turns blue while
			// the first turns black.
			phone.tap(labelsInside(board).get(len - 1));
			assertEquals(Color.BLUE, labelsInside(board).get(len - 1).getStyle().fontColor);
			assertEquals(Color.BLACK, labelsInside(board).get(0).getStyle().fontColor);
			// The ones step also avoids a carry, so only the last digit changes.
			up = n % 10 < 9;
			phone.tap(Phone.find(up ? "btn_cong_disable" : "btn_tru_disable"));
			n += up ? 1 : -1;
			assertEquals(String.valueOf(n), inside(note));
			assertEquals(String.join("|", String.valueOf(n).split("")), inside(board));
			phone.tap(Phone.find("btn_refresh_normal"));
			n = Integer.parseInt(inside(note));
			assertEquals(String.join("|", String.valueOf(n).split("")), inside(board));
			// Refresh keeps the ones column chosen.
			assertEquals(Color.BLUE, labelsInside(board).get(len - 1).getStyle().fontColor);
		}
	}

	/** "4 tens + 7 ones" for 47: each place from the highest, singular for a digit of 1. */
	static String places(int n, int len) {
		String s = "";
		for (int i = len - 1; i >= 0; i--) {
			// Takes the digit at place i: for 407, i = 2 gives 4 and i = 1 gives 0. For a number
			// shorter than len, such as places(47, 3), the top places read 0.
			int d = n / (int) Math.pow(10, i) % 10;
			s += d + " " + (d == 1 ? ONE[i] : MANY[i]) + (i > 0 ? " + " : "");
		}
		return s;
	}

	static int modelNumber() {
		String note = text(".*= \\d+");
		// Takes the digits after the last "= " in the note.
		return Integer.parseInt(note.substring(note.lastIndexOf("= ") + 2));
	}

	static String boxes() {
		List<String> texts = new ArrayList<>();
		// String.matches needs the whole name to match, so only images named exactly o vuong count
		// as boxes.
		for (Image box : images("o vuong"))
			texts.add(inside(box));
		return String.join("|", texts);
	}

	public static Phone study() {
		Phone phone = Phone.launch();
		phone.tap(Phone.find("btn_study_normal"));
		return phone;
	}

	/** Setting, the level-1 row, OK, then (if given) the level-2 row and OK; the title names the choice. */
	public static void open(Phone phone, String row, String row2) {
		phone.tap(Phone.find("btn_setting_normal"));
		phone.tap(label(row));
		phone.tap(Phone.find("btn_ok_normal"));
		if (row2 != null) {
			phone.tap(label(row2));
			phone.tap(Phone.find("btn_ok_normal"));
		}
		// The title is the row text with one trailing space. Trimming first lets a row that
		// already ends in a space match as well, and label throws when no such title shows.
		label(row2 != null ? row2 + " " : row.trim() + " ");
	}

	/** Visible actors of the showing screen of the given type, in drawing order. */
	static <T extends Actor> List<T> shown(Class<T> type) {
		List<T> out = new ArrayList<>();
		collect(((AbstractScreen) Phone.screen()).getStage().getRoot(), type, out);
		return out;
	}

	private static <T extends Actor> void collect(Actor a, Class<T> type, List<T> out) {
		// An invisible actor hides its whole subtree.
		if (!a.isVisible())
			return;
		if (type.isInstance(a))
			out.add(type.cast(a));
		if (a instanceof Group)
			for (Actor child : ((Group) a).getChildren())
				collect(child, type, out);
	}

	/** The topmost visible label with exactly this text (what a finger on it would hit). */
	public static Label label(String text) {
		Label found = null;
		for (Label l : shown(Label.class))
			if (l.getText().toString().equals(text))
				found = l;
		if (found == null)
			throw new AssertionError("no label shows " + text);
		return found;
	}

	/** The text of the topmost visible label matching the pattern, or null. */
	public static String text(String regex) {
		String found = null;
		for (Label l : shown(Label.class))
			if (l.getText().toString().matches(regex))
				found = l.getText().toString();
		return found;
	}

	/** Visible images drawn with an atlas region of that name (pattern), in drawing order. */
	public static List<Image> images(String regex) {
		List<Image> out = new ArrayList<>();
		for (Image i : shown(Image.class))
			if (region(i) instanceof AtlasRegion ? ((AtlasRegion) region(i)).name.matches(regex) : shows(i, regex))
				out.add(i);
		return out;
	}

	static TextureRegion region(Image image) {
		return image.getDrawable() instanceof TextureRegionDrawable ? ((TextureRegionDrawable) image.getDrawable()).getRegion() : null;
	}

	/** Also for images built from a copy of the atlas region (new TextureRegion(region)). */
	public static boolean shows(Image image, String name) {
		TextureRegion r = region(image);
		// An atlas region must carry the exact name, and an image with no region never matches.
		if (r instanceof AtlasRegion || r == null)
			return r != null && ((AtlasRegion) r).name.equals(name);
		AtlasRegion a = MyTextureAtlas.uiPackAtlas.findRegion(name);
		// A plain region copy matches when it has the same texture and corner as the named region
		// in uiPackAtlas; its size is not compared.
		return a != null && r.getTexture() == a.getTexture() && r.getRegionX() == a.getRegionX() && r.getRegionY() == a.getRegionY();
	}

	static Vector2 centre(Actor a) {
		return a.localToStageCoordinates(new Vector2(a.getWidth() / 2, a.getHeight() / 2));
	}

	/** Visible labels whose centre lies on the area, left to right. */
	static List<Label> labelsInside(Actor area) {
		// Corners in stage coordinates bound the area, and its edges count as inside.
		Vector2 low = area.localToStageCoordinates(new Vector2()), high = area.localToStageCoordinates(new Vector2(area.getWidth(), area.getHeight()));
		List<Label> out = new ArrayList<>();
		for (Label l : shown(Label.class)) {
			Vector2 c = centre(l);
			if (c.x >= low.x && c.x <= high.x && c.y >= low.y && c.y <= high.y)
				out.add(l);
		}
		// Sorting by centre x reads the labels left to right whatever the drawing order.
		out.sort((a, b) -> Float.compare(centre(a).x, centre(b).x));
		return out;
	}

	/** The texts shown on the area, left to right, joined by "|". */
	static String inside(Actor area) {
		List<String> texts = new ArrayList<>();
		for (Label l : labelsInside(area))
			texts.add(l.getText().toString());
		return String.join("|", texts);
	}
}
