/*
 * Plays the quiz through the QuizPlayer helpers and checks counting, scoring, review, the timer
 * and leaving. result() is read as five items; from the traces below these are answered, right,
 * wrong, points and a score band, with ten points for each right answer.
 */
package com.calrodor.core.screens;

import static com.calrodor.practice.question.QuizPlayer.answer;
import static com.calrodor.practice.question.QuizPlayer.counter;
import static com.calrodor.practice.question.QuizPlayer.current;
import static com.calrodor.practice.question.QuizPlayer.labels;
import static com.calrodor.practice.question.QuizPlayer.next;
import static com.calrodor.practice.question.QuizPlayer.result;
import static com.calrodor.practice.question.QuizPlayer.time;
import static com.calrodor.practice.question.QuizPlayer.toQuiz;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.calrodor.core.MyGame;
import com.calrodor.practice.question.MyQuestion;
import com.calrodor.practice.question.QuestionM12;
import com.calrodor.practice.question.QuestionM15;
import com.calrodor.practice.question.QuestionM8;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;

/** The quiz of an unlocked install, played from the menu: twenty questions, score, review, timer, leaving. */
@RunWith(RobolectricTestRunner.class)
public class QuizScreenTest {

	@Test
	public void twentyAnswersScoreTenEachRightOneAndFinishShowsTheScoreBand() {
		Phone phone = toQuiz();
		// Next and Finish tapped before any answer leave the counter at 1 and show no score.
		assertEquals("1", counter());
		phone.tap(Phone.find("button-quiz-next"));
		phone.tap(Phone.find("button-quiz-finish"));
		assertEquals("1", counter());
		assertFalse(labels().contains("Score:"));

		// the radio items (M8 twice, M15) and the M12 item wrong, the sixteen others right
		List<String> kinds = new ArrayList<String>();
		for (int n = 1; n <= 20; n++) {
			assertEquals(n + "", counter());
			MyQuestion q = current();
			kinds.add(q.getClass().getSimpleName().replace("Question", ""));
			// With M8 drawn twice, the wrong answers come to four questions.
			answer(phone, !(q instanceof QuestionM8 || q instanceof QuestionM15 || q instanceof QuestionM12));
			next(phone);
		}
		// Twenty answered, 16 right, 4 wrong and 16 × 10 = 160 points, shown in the 61-80 band.
		assertEquals(Arrays.asList("20", "16", "4", "160", "61-80"), result());
		Collections.sort(kinds);
		// The sorted kinds pin how many questions of each type a quiz draws, so any change to that
		// mix breaks this line.
		assertEquals("M12 M123 M123 M123 M123 M1314 M1314 M15 M456 M456 M456 M456 M7 M7 M8 M8 M91011 M91011 M91011 M91011",
				String.join(" ", kinds));
	}

	@Test
	public void reviewPagesBackAndForthThroughTheAnsweredQuestions() {
		Phone phone = toQuiz();
		for (int n = 1; n <= 3; n++) {
			answer(phone, n != 2);
			phone.tap(Phone.find(n < 3 ? "button-quiz-next" : "button-quiz-finish"));
		}
		// Question 2 is answered wrong, so three answered questions give 2 right, 1 wrong and 20
		// points.
		assertEquals(Arrays.asList("3", "2", "1", "20", "0-30"), result());

		phone.tap(Phone.find("button-review"));
		assertFalse(labels().contains("Score:"));
		String[] shown = new String[4];
		// Next on the last page stays on page 3, so the fourth tap records page 3 again.
		for (String page : new String[] { "1", "2", "3", "3" }) {
			assertEquals(page, counter());
			shown[Integer.parseInt(page)] = current().Answer.getText().toString();
			phone.tap(Phone.find("button-quiz-next"));
		}
		assertEquals("Correct Answer", shown[1]);
		assertTrue(shown[2], shown[2].startsWith("Incorrect Answer! "));
		assertEquals("Correct Answer", shown[3]);
		// Back from page 3 goes to 2 and then 1, stays on 1, and each page shows the same verdict
		// it showed on the way forward.
		for (String page : new String[] { "2", "1", "1" }) {
			phone.tap(Phone.find("btn_back_enable"));
			assertEquals(page, counter());
			assertEquals(shown[Integer.parseInt(page)], current().Answer.getText().toString());
		}
	}

	/** One tick is 100 frames; at 10:00 the quiz ends, scoring the answered question on screen as Finish does. */
	@Test
	public void theTimerCountsMinutesAndSecondsAndEndsTheQuizAtTenMinutes() {
		Phone phone = toQuiz();
		assertEquals("00:00", time());
		phone.until(() -> !time().equals("00:00"));
		assertEquals("00:01", time());
		// After the first tick shows 00:01, 5900 more frames make 59 more ticks, reaching 01:00.
		phone.frames(5900);
		assertEquals("01:00", time());
		answer(phone, true);
		// 54000 frames are 540 ticks, taking 01:00 to 10:00; the score appears only after 100
		// frames more.
		phone.frames(54000);
		assertEquals("10:00", time());
		assertFalse(labels().contains("Score:"));
		phone.frames(100);
		// The single answered question is right: 1 answered, 1 right, 0 wrong and 10 points.
		assertEquals(Arrays.asList("1", "1", "0", "10", "0-30"), result());
	}

	@Test
	public void homeBackAndTheBackKeyLeaveForTheMenuAndTheNextVisitStartsANewQuiz() {
		Phone phone = toQuiz();
		// Each way out is tried in turn within the one test, each time after reaching question 2
		// with the timer running. The next visit must then build a new QuizScreen with the counter
		// and the timer reset.
		for (String leave : new String[] { "btn_home_normal", "btn_back_normal", "back key" }) {
			QuizScreen quiz = (QuizScreen) Phone.screen();
			answer(phone, true);
			next(phone);
			phone.until(() -> !time().equals("00:00"));
			assertEquals("2", counter());
			if (leave.equals("back key"))
				phone.back();
			else
				phone.tap(Phone.find(leave));
			assertTrue(Phone.screen() instanceof MenuScreen);
			// Leaving stops the quiz music and plays the waiting music again.
			assertFalse(MyGame.getInstance().sound.quizMusic.isPlaying());
			assertTrue(MyGame.getInstance().sound.waitingMusic.isPlaying());

			phone.tap(Phone.find("btn_quiz_normal"));
			assertNotSame(quiz, Phone.screen());
			assertEquals("1", counter());
			assertEquals("00:00", time());
		}
	}
}
