package com.calrodor.practice.question;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.calrodor.core.MyGame;
import com.calrodor.core.screens.QuizScreen;
import com.calrodor.res.MyImageButton;
import com.calrodor.res.MyTextureAtlas;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.RuntimeEnvironment;

import phone.Phone;

/**
 * A player of the quiz on the phone: opens it from the menu of an unlocked install, reads the
 * question on screen (its prompt, or the question's own numbers) and answers it through the keypad,
 * answer boxes and radios, right or wrong; reads back the counter, timer and result dialog.
 */
public class QuizPlayer {
	private static final List<String> UNITS = Arrays.asList("one", "ten", "hundred", "thousand");
	private static final List<String> WORDS = Arrays.asList(("zero one two three four five six seven eight nine ten"
			+ " eleven twelve thirteen fourteen fifteen sixteen seventeen eighteen nineteen").split(" "));
	private static final List<String> TENS = Arrays.asList("twenty thirty forty fifty sixty seventy eighty ninety".split(" "));

	private static final List<String> BANDS = Arrays.asList("0-30", "31-62", "61-80", "81 tro len");

	public static Phone toQuiz() {
		RuntimeEnvironment.getApplication().getSharedPreferences(MyGame.PREF_NAME, Context.MODE_PRIVATE).edit()
				.putBoolean(MyGame.KEY_UNLOCK_QUICK, true).commit();
		Phone phone = Phone.launch();
		phone.tap(Phone.find("btn_quiz_normal"));
		assertTrue(Phone.screen() instanceof QuizScreen);
		return phone;
	}

	/** The texts of the visible labels on the quiz screen, in drawing order. */
	public static List<String> labels() {
		List<String> texts = new ArrayList<String>();
		for (Label l : all(root(), Label.class))
			texts.add(l.getText().toString());
		return texts;
	}

	/** The question counter: the label before "/20". */
	public static String counter() {
		return labels().get(labels().indexOf("/20") - 1);
	}

	/** The timer: the label after "/20". */
	public static String time() {
		return labels().get(labels().indexOf("/20") + 1);
	}

	/** Total, correct, wrong and score as the result dialog shows them, then its background. */
	public static List<String> result() {
		int at = labels().indexOf("Score:");
		assertTrue("no result dialog", at >= 0);
		List<String> shown = new ArrayList<String>(labels().subList(at + 1, at + 5));
		for (Image i : all(root(), Image.class))
			for (String band : BANDS)
				if (i.getDrawable() instanceof TextureRegionDrawable
						&& ((TextureRegionDrawable) i.getDrawable()).getRegion() == MyTextureAtlas.uiQuiz.findRegion(band))
					shown.add(band);
		return shown;
	}

	/** Next, or Finish on the last question. */
	public static void next(Phone phone) {
		phone.tap(Phone.find(counter().equals("20") ? "button-quiz-finish" : "button-quiz-next"));
	}

	private static Group root() {
		return ((QuizScreen) Phone.screen()).getStage().getRoot();
	}

	/** The question the quiz shows. */
	public static MyQuestion current() {
		return all(root(), MyQuestion.class).get(0);
	}

	/** Answers the question on screen; returns the right answer when it is typed, else -1. */
	public static int answer(Phone phone, boolean right) {
		MyQuestion q = current();
		if (q instanceof QuestionM123) {
			for (CustomItemM123 item : all(q, CustomItemM123.class))
				if ((item.number == q.mNumberMyQuestion) == right)
					return pick(phone, item.button);
		} else if (q instanceof QuestionM8) {
			int number = value(q.mLabelTitleQuestion.getText().toString());
			for (CustomItemM8 item : all(q, CustomItemM8.class))
				if ((value(all(item, Label.class).get(0).getText().toString()) == number) == right)
					return pick(phone, item.imageRadio);
		} else if (q instanceof QuestionM15) {
			Matcher place = Pattern.compile("the (\\w+)s place").matcher(q.mLabelTitleQuestion.getText());
			place.find();
			List<CustomItemM15> rows = all(q, CustomItemM15.class);
			int digit = rows.get(UNITS.indexOf(place.group(1))).number;
			for (CustomItemM15 item : rows)
				if ((item.number == digit) == right)
					return pick(phone, item.button);
		}
		int v;
		if (q instanceof QuestionM456)
			v = q.mArrNumberMyQuestion[((QuestionM456) q).numberDigitM456] * (int) Math.pow(10, ((QuestionM456) q).numberDigitM456);
		else if (q instanceof QuestionM1314)
			v = value(q.mLabelTitleQuestion.getText().toString());
		else if (q instanceof QuestionM12)
			v = value(label(q, ".*=")) / (int) Math.pow(10, UNITS.indexOf(label(q, "(one|ten|hundred|thousand)s").replaceAll("s$", "")));
		else
			v = value(label(q, ".*=\\s*"));
		type(phone, q, right ? v : v - v % 10 + (v + 1) % 10);
		return v;
	}

	/** Types the number: into the one answer box, or a digit into each "?" box from the left. */
	private static void type(Phone phone, MyQuestion q, int number) {
		List<Label> boxes = new ArrayList<Label>();
		for (Label l : all(q, Label.class))
			if (l.getText().toString().equals("?"))
				boxes.add(l);
		String digits = String.format("%0" + boxes.size() + "d", number);
		for (int i = 0; i < digits.length(); i++) {
			if (boxes.size() > 1)
				phone.tap(boxes.get(i));
			phone.tap(Phone.find("number_" + digits.charAt(i) + "_btn"));
		}
	}

	private static int pick(Phone phone, MyImageButton radio) {
		phone.tap(radio.button);
		return -1;
	}

	/** The number a prompt names: "4 tens + 27 ones", "3 thousands =", "347 =" or "three hundreds forty-seven =". */
	static int value(String text) {
		Matcher m = Pattern.compile("(\\d+) (one|ten|hundred|thousand)").matcher(text);
		int sum = 0, part = 0;
		boolean units = false;
		while (m.find()) {
			units = true;
			sum += Integer.parseInt(m.group(1)) * (int) Math.pow(10, UNITS.indexOf(m.group(2)));
		}
		Matcher n = Pattern.compile("\\d+").matcher(text);
		if (units)
			return sum;
		if (n.find())
			return Integer.parseInt(n.group());
		for (String w : text.trim().split("[ =-]+"))
			if (WORDS.contains(w))
				part += WORDS.indexOf(w);
			else if (TENS.contains(w))
				part += 20 + 10 * TENS.indexOf(w);
			else if (w.startsWith("thousand") || w.startsWith("hundred")) {
				sum += part * (w.startsWith("thousand") ? 1000 : 100);
				part = 0;
			}
		return sum + part;
	}

	private static String label(Group g, String regex) {
		for (Label l : all(g, Label.class))
			if (l.getText().toString().matches(regex))
				return l.getText().toString();
		throw new AssertionError("no label " + regex);
	}

	/** The visible actors of a type under the group, in drawing order. */
	public static <T> List<T> all(Group group, Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (Actor a : group.getChildren())
			if (a.isVisible()) {
				if (type.isInstance(a))
					found.add(type.cast(a));
				if (a instanceof Group)
					found.addAll(all((Group) a, type));
			}
		return found;
	}
}
