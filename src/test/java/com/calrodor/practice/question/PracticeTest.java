/*
 * Walks through practice mode the way a player would: launch, open Practice, pick a level-1 row
 * and possibly a level-2 row in the settings, then answer each question type right and then wrong.
 * A right answer must show the correct popup over a fresh question, and the popup must be gone 40
 * frames later. A wrong answer must show the wrong dialog with the expected answer, and its
 * explanation must contain the expected lines before Done loads the next question. The helpers
 * find actors by walking the visible stage tree and read the questions' private fields by
 * reflection.
 */
package com.calrodor.practice.question;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.calrodor.constant.ConstDataSet;
import com.calrodor.core.screens.MenuScreen;
import com.calrodor.core.screens.PracticeScreen;
import com.calrodor.res.MyImageButton;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;

/** Practice mode from the menu: every question type answered through the keypad, radios and boxes. */
@RunWith(RobolectricTestRunner.class)
public class PracticeTest {
	/**
	 * Set by open() on each launch; every tap helper uses the phone from the latest open().
	 */
	private Phone phone;

	@Test
	public void modelsTypeThenChooseTheModel() {
		QuestionM123 q = (QuestionM123) open(1, "Up to hundreds");
		assertEquals("What number is shown?", title(q));
		enter(q, "" + q.mNumberMyQuestion);
		assertCorrect(q);

		int n = q.mNumberMyQuestion;
		// The question after a right typed answer asks for the model of its own number, read again
		// into n.
		assertEquals("Which place-value model shows  " + n + " ?", title(q));
		pickModel(q, false);
		submit(q);
		assertTrue(wrongDialog().isVisible());
		// The wrong dialog holds the model of the asked number as its first CustomItemM123.
		assertEquals(n, all(wrongDialog(), CustomItemM123.class).get(0).number);
		explain(q, "Find the model that shows " + n + ".");
		pickModel(q, true);
		assertCorrect(q);
	}

	@Test
	public void underlinedDigitForEachListRowAndBackKeyToTheList() {
		open(2, null);
		for (String row : ConstDataSet.ARRAY_SETTING2) {
			QuestionM456 q = (QuestionM456) choose(row);
			// The expected answer is the underlined digit times its place; with the digits 4, 7, 3
			// and index 2 it is 3 × 100 = 300.
			int value = q.mArrNumberMyQuestion[q.numberDigitM456] * (int) Math.pow(10, q.numberDigitM456);
			enter(q, "" + value);
			assertCorrect(q);
			// The back key leaves the question for the level-2 list, where the next row is chosen.
			phone.back();
			assertFalse(q.isVisible());
			assertNotNull(label("Up to thousands"));
		}
		QuestionM456 q = (QuestionM456) choose("Up to hundreds");
		int value = q.mArrNumberMyQuestion[q.numberDigitM456] * (int) Math.pow(10, q.numberDigitM456);
		// Typing 1, or 2 when the value is 1, is always a wrong answer.
		enter(q, value == 1 ? "2" : "1");
		submit(q);
		assertEquals("" + value, q.lbWrong.getText().toString());
		// OK on the wrong dialog skips the explanation and goes straight to a new question.
		phone.tap(Phone.find("bt_ok"));
		assertNewQuestion(q);
	}

	@Test
	public void regroupOnesIntoTens() {
		QuestionM7 q = (QuestionM7) open(3, null);
		int tens = get(q, "tens"), ones = get(q, "ones");
		// Ones of ten or more carry into the tens: 3 tens and 14 ones give a = 4 and b = 4, typed
		// as 44.
		int a = tens + ones / 10, b = ones % 10;
		enter(q, "" + a + b);
		assertCorrect(q);

		tens = get(q, "tens");
		ones = get(q, "ones");
		a = tens + ones / 10;
		b = ones % 10;
		// Only the tens digit is changed, so the answer is wrong; % 10 keeps it to one digit, so a
		// = 9 becomes 0.
		enter(q, "" + (a + 1) % 10 + b);
		submit(q);
		// The wrong label uses the singular unit when a count is 1: a = 1 and b = 0 read "1 ten +
		// 0 ones".
		assertEquals(a + (a == 1 ? " ten + " : " tens + ") + b + (b == 1 ? " one" : " ones"), q.lbWrong.getText().toString());
		explain(q, "Count all the tens together:");
		phone.tap(Phone.find("btn_home_normal"));
		assertTrue(Phone.screen() instanceof MenuScreen);
	}

	@Test
	public void anotherWayToMakeTheNumber() {
		QuestionM8 q = (QuestionM8) open(4, null);
		// The title begins with the target number, and the right row is the one whose text adds up
		// to it.
		pickRow(q, Integer.parseInt(title(q).split(" ")[0]), true);
		assertCorrect(q);

		int n = Integer.parseInt(title(q).split(" ")[0]);
		String picked = pickRow(q, n, false);
		submit(q);
		assertEquals(n, total(q.lbWrong.getText().toString()));
		// The explanation repeats the picked row with "plus" for "+" and then its sum, so "2 tens
		// + 27 ones" becomes "2 tens plus 27 ones make 47".
		explain(q, picked.replace("+ ", "plus ") + " make " + total(picked));
	}

	@Test
	public void typeTheMissingNumbers() {
		QuestionM91011 q = (QuestionM91011) open(5, "Up to thousands");
		enter(q, "" + get(q, "number"));
		assertCorrect(q);

		int n = get(q, "number");
		// Only the ones digit changes: 347 becomes 340 + 8 = 348, and 349 becomes 340 + 0 = 340.
		enter(q, "" + (n - n % 10 + (n + 1) % 10));
		submit(q);
		String words = "";
		String[] one = MyQuestion.arrStr, many = MyQuestion.arrStrs;
		// Builds the expected expanded form from thousands down to ones. Each digit is followed by
		// the name from arrStr when it is 1, otherwise from arrStrs, joined by " + " and ended
		// with a period.
		for (int p = 3; p >= 0; p--) {
			int d = n / (int) Math.pow(10, p) % 10;
			words += d + " " + (d == 1 ? one[p] : many[p]) + (p > 0 ? " + " : ".");
		}
		// When flagDang is 2, the wrong label shows the plain number instead of the expanded form.
		assertEquals(get(q, "flagDang") == 2 ? "" + n : words, q.lbWrong.getText().toString());
		explain(q, "Remember the place values:");
	}

	@Test
	public void convertBetweenUnitsAndExplainOneThousand() {
		QuestionM12 q = (QuestionM12) open(6, null);
		// The first form after OK asks the next larger unit: [?] hundreds = 300 tens.
		assertEquals(0, get(q, "flagDang"));
		// The divisor is one power of ten above index: number 3000 at index 1 gives 3000 / 100 =
		// 30.
		enter(q, "" + get(q, "number") / (int) Math.pow(10, get(q, "index") + 1));
		// the typed number is drawn over the box's picture, not under it
		MyImageButton box = all(q, MyImageButton.class).stream().filter(b -> b.text != null).findFirst().get();
		assertTrue(box.getChildren().indexOf(box.text, true) > box.getChildren().indexOf(box.button, true));
		assertCorrect(q);
		// Answers 0 (always wrong, then OK) until a question gives 1 thousand and asks a smaller unit.
		for (int i = 0; i < 1000 && !(get(q, "flagDang") == 1 && get(q, "number") == 1000); i++) {
			phone.tap(q.mNumberGroup.getChildren().get(0));
			submit(q);
			phone.tap(Phone.find("bt_ok"));
		}
		// For 1000 asked in the unit at index p, the answer is 1000 / 10^p; at index 2 that is 10.
		int index = get(q, "index"), answer = 1000 / (int) Math.pow(10, index);
		enter(q, "0");
		submit(q);
		assertEquals("" + answer, q.lbWrong.getText().toString());
		explain(q, "\n1 thousand = " + answer + " " + MyQuestion.arrStrs[index]);
	}

	@Test
	public void numberFromExpandedForm() {
		QuestionM1314 q = (QuestionM1314) open(7, "Up to thousands");
		assertTrue(title(q), title(q).endsWith(" =?"));
		enter(q, "" + get(q, "number"));
		assertCorrect(q);
		int n = get(q, "number");
		// The wrong answer is n - 1, or 1001 when n is 1000.
		enter(q, "" + (n == 1000 ? 1001 : n - 1));
		submit(q);
		assertEquals("" + n, q.lbWrong.getText().toString());
		explain(q, "Remember the place values:");
		phone.tap(Phone.find("btn_back_normal"));
		// Back from a question leaves no question visible and brings the level-2 list back.
		assertNull(shown());
		assertNotNull(label("Up to thousands"));
	}

	@Test
	public void digitInTheAskedPlace() {
		QuestionM15 q = (QuestionM15) open(8, null);
		// The asked digit is number / 10^numberDigit % 10: 4725 with numberDigit 2 gives 47 % 10 =
		// 7.
		int digit = get(q, "number") / (int) Math.pow(10, get(q, "numberDigit")) % 10;
		pickDigit(q, digit, true);
		assertCorrect(q);

		digit = get(q, "number") / (int) Math.pow(10, get(q, "numberDigit")) % 10;
		pickDigit(q, digit, false);
		submit(q);
		assertEquals("" + digit, q.lbWrong.getText().toString());
		explain(q, "The " + digit + " is in the " + MyQuestion.arrStrs[get(q, "numberDigit")] + " place.");
	}

	@Test
	public void submitBeforeAnyAnswerDoesNothing() {
		QuestionM12 q = (QuestionM12) open(6, null);
		submit(q);
		enter(q, "5");
		phone.tap(q.mNumberGroup.getChildren().get(10));
		submit(q);
		// After 5 and keypad child 10, exactly one box shows "?", and neither submit has opened a
		// dialog.
		assertEquals(List.of("?"), texts(q, "?"));
		assertFalse(wrongDialog().isVisible());
		assertFalse(correctDialog().isVisible());
		assertSame(q, shown());
	}

	// --- the player's hands

	/** Menu, Practice, Setting, the level-1 row, OK, then the level-2 row and OK if given. */
	private MyQuestion open(int row, String level2) {
		phone = Phone.launch();
		phone.tap(Phone.find("btn_practice_normal"));
		phone.tap(Phone.find("btn_setting_normal"));
		phone.tap(label(ConstDataSet.ARRAY_SETTING_PRACTICE[row - 1]));
		phone.tap(Phone.find("btn_ok_normal"));
		return level2 == null ? shown() : choose(level2);
	}

	private MyQuestion choose(String level2) {
		phone.tap(label(level2));
		phone.tap(Phone.find("btn_ok_normal"));
		return shown();
	}

	/** Each digit goes into the first box still showing "?" (tapped for focus), else the focused box. */
	private void enter(MyQuestion q, String digits) {
		for (char c : digits.toCharArray()) {
			// The box list is rebuilt for each digit, because filling a box changes which boxes
			// still show "?".
			List<Label> boxes = all(q, Label.class);
			boxes.removeIf(l -> !l.getText().toString().equals("?"));
			if (!boxes.isEmpty())
				phone.tap(boxes.get(0));
			// Keypad child i enters digit i, so c - '0' picks the key.
			phone.tap(q.mNumberGroup.getChildren().get(c - '0'));
		}
	}

	private void submit(MyQuestion q) {
		phone.tap(q.mButtonSubmit.button);
	}

	private void pickModel(QuestionM123 q, boolean right) {
		// Every matching model is tapped, not only the first.
		for (CustomItemM123 item : all(q, CustomItemM123.class))
			if ((item.number == q.mNumberMyQuestion) == right)
				phone.tap(item.button.button);
	}

	/** Taps the radio of the first row making n (right) or not; returns the row's text. */
	private String pickRow(QuestionM8 q, int n, boolean right) {
		for (CustomItemM8 row : all(q, CustomItemM8.class)) {
			// The mark is hidden, so all() skips it and the first label found is the caption.
			String text = all(row, Label.class).get(0).getText().toString();
			if ((total(text) == n) == right) {
				phone.tap(row.imageRadio.button);
				return text;
			}
		}
		// Reached only when no row gives the wanted outcome.
		throw new AssertionError("no row");
	}

	/** "2 tens + 27 ones" makes 47. */
	private static int total(String split) {
		String[] s = split.split(" ");
		return Integer.parseInt(s[0]) * 10 + Integer.parseInt(s[3]);
	}

	private void pickDigit(QuestionM15 q, int digit, boolean right) {
		// Only the first matching row is tapped before returning.
		for (CustomItemM15 row : all(q, CustomItemM15.class))
			if ((row.number == digit) == right) {
				phone.tap(row.button.button);
				return;
			}
	}

	// --- what the phone shows

	/** The correct popup shows, a new unanswered question is already behind it, and the popup goes. */
	private void assertCorrect(MyQuestion q) {
		submit(q);
		assertTrue(correctDialog().isVisible());
		assertNewQuestion(q);
		// The popup must be gone within 40 frames.
		phone.frames(40);
		assertFalse(correctDialog().isVisible());
	}

	private void assertNewQuestion(MyQuestion q) {
		// The same question object serves the next question, so identity is checked instead of a
		// new instance.
		assertSame(q, shown());
		assertFalse(q.mButtonSubmit.button.isDisabled());
		assertFalse(wrongDialog().isVisible());
	}

	/** Explanation opens from the wrong dialog and shows the lines; Done loads the next question. */
	private void explain(MyQuestion q, String lines) {
		assertTrue(wrongDialog().isVisible());
		// Exactly one visible label in the wrong dialog reads "The correct answer is:".
		assertEquals(List.of("The correct answer is:"), texts(wrongDialog(), "The correct answer is:"));
		phone.tap(Phone.find("bt_Explanation"));
		assertFalse(wrongDialog().isVisible());
		// All visible explanation labels are joined by newlines, so an expectation can span more
		// than one label.
		String shown = String.join("\n", texts(q.mGroupExplanation, null));
		assertTrue(shown, shown.contains(lines));
		phone.tap(Phone.find("bt_done"));
		assertNewQuestion(q);
	}

	private static String title(MyQuestion q) {
		return q.mLabelTitleQuestion.getText().toString();
	}

	private static MyQuestion shown() {
		List<MyQuestion> qs = all(stage(), MyQuestion.class);
		// Returns null when no question is visible, or when more than one is.
		return qs.size() == 1 ? qs.get(0) : null;
	}

	private static WrongDialog wrongDialog() {
		return stageChild(WrongDialog.class);
	}

	private static CorrectDialog correctDialog() {
		return stageChild(CorrectDialog.class);
	}

	private static <T> T stageChild(Class<T> type) {
		// Only the root's direct children are searched, and both dialogs are found there.
		for (Actor a : stage().getChildren())
			if (type.isInstance(a))
				return type.cast(a);
		throw new AssertionError(type.getSimpleName());
	}

	private static Group stage() {
		// Throws ClassCastException when the current screen is not the practice screen.
		return ((PracticeScreen) Phone.screen()).getStage().getRoot();
	}

	private static Label label(String text) {
		for (Label l : all(stage(), Label.class))
			if (l.getText().toString().equals(text))
				return l;
		throw new AssertionError("no label " + text);
	}

	private static List<String> texts(Group root, String only) {
		List<String> out = new ArrayList<>();
		for (Label l : all(root, Label.class))
			if (only == null || l.getText().toString().equals(only))
				out.add(l.getText().toString());
		return out;
	}

	/** The visible actors of the type under root (root included), in drawing order. */
	private static <T> List<T> all(Actor root, Class<T> type) {
		List<T> out = new ArrayList<>();
		// A hidden actor hides its whole subtree, so hidden marks and closed popups add nothing.
		if (!root.isVisible())
			return out;
		if (type.isInstance(root))
			out.add(type.cast(root));
		if (root instanceof Group)
			for (Actor a : ((Group) root).getChildren())
				out.addAll(all(a, type));
		return out;
	}

	/** A private int (or boolean as 0/1) of the question object. */
	private static int get(Object q, String name) {
		try {
			java.lang.reflect.Field f = q.getClass().getDeclaredField(name);
			f.setAccessible(true);
			Object v = f.get(q);
			// A boolean becomes 1 or 0 so flags can be read the same way; any other type fails the
			// cast.
			return v instanceof Boolean ? ((Boolean) v ? 1 : 0) : (Integer) v;
		} catch (ReflectiveOperationException e) {
			// A wrong field name fails the test, with the reflection error as its cause.
			throw new AssertionError(e);
		}
	}
}
