/*
 * Plays the quiz through QuizPlayer up to its first QuestionM12 item, answering every earlier
 * question right. It then checks two ways of getting that item wrong. A digit typed and then
 * deleted must leave the answer empty and be scored as one wrong answer. A wrong typed number must
 * be shown in review together with the expected value.
 */
package com.calrodor.practice.question;

import static com.calrodor.practice.question.QuizPlayer.answer;
import static com.calrodor.practice.question.QuizPlayer.counter;
import static com.calrodor.practice.question.QuizPlayer.current;
import static com.calrodor.practice.question.QuizPlayer.labels;
import static com.calrodor.practice.question.QuizPlayer.next;
import static com.calrodor.practice.question.QuizPlayer.result;
import static com.calrodor.practice.question.QuizPlayer.toQuiz;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;

/** The quiz's "Solve:" item (QuestionM12), reached by answering the questions before it right. */
@RunWith(RobolectricTestRunner.class)
public class QuestionM12QuizTest {

	private static Phone toSolve() {
		Phone phone = toQuiz();
		// Relaunching through toQuiz starts a fresh quiz, so each call walks a new run of items up
		// to the first Solve item.
		while (!(current() instanceof QuestionM12)) {
			answer(phone, true);
			next(phone);
		}
		return phone;
	}

	@Test
	public void aDigitTypedThenDeletedCountsAsWrongWithoutACrash() {
		Phone phone = toSolve();
		MyQuestion solve = current();
		phone.tap(Phone.find("number_5_btn"));
		// The keypad fills the single "?" box and the delete key empties it again, so the item is
		// left unanswered before Next.
		assertFalse(labels().contains("?"));
		phone.tap(Phone.find("number_del"));
		assertTrue(labels().contains("?"));
		next(phone);
		assertEquals("", solve.Answer.getText().toString());

		// After Next the counter points past the Solve item, and answering that item too makes
		// total the number of items answered: with Solve at 6, total is 7, with 6 right, 1 wrong
		// and a score of 60.
		int total = Integer.parseInt(counter());
		if (!labels().contains("Score:")) {
			answer(phone, true);
			phone.tap(Phone.find("button-quiz-finish"));
		}
		assertEquals(Arrays.asList(total + "", total - 1 + "", "1", 10 * (total - 1) + ""), result().subList(0, 4));
	}

	@Test
	public void aWrongAnswerIsReviewedWithTheExpectedNumber() {
		Phone phone = toSolve();
		// when ones are asked for, the answer is the given number itself: take another item
		while (labels().contains("ones"))
			phone = toSolve();
		String at = counter();
		// With false, the right value is typed with its last digit stepped by one modulo 10, so 47
		// becomes 48 and 49 becomes 40; the right value is returned.
		int expected = answer(phone, false);
		phone.tap(Phone.find("button-quiz-finish"));
		phone.tap(Phone.find("button-review"));
		// Next is tapped until the review reaches the Solve item's position again.
		while (!counter().equals(at))
			phone.tap(Phone.find("button-quiz-next"));
		assertEquals("Incorrect Answer! Answer is: " + expected, current().Answer.getText().toString());
	}
}
