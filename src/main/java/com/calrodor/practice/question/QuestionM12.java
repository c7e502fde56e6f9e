/*
 * Asks place-value conversion questions about a number from 10 to 9000, rounded down to its
 * highest place, and alternates between two forms on each nextQuestion. One form asks how many of
 * a smaller unit equal a given count of the larger unit; the other asks how many of the next
 * larger unit equal a given count of a smaller unit. setQuestion draws the number, lays out the
 * chosen form and sets index, indexL and indexR. checkResults, checResultsQuiz,
 * addGroupWrongDialod and explanation all read these fields to rebuild the expected answer. Digits
 * arrive through setText and delText into the "?" label inside the answer box.
 */
package com.calrodor.practice.question;

import com.calrodor.constant.ConstDataQuestion;
import com.calrodor.core.screens.PracticeScreen;
import com.calrodor.core.screens.QuizScreen;
import com.calrodor.res.MyImageButton;
import com.calrodor.res.MyTextureAtlas;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

/**
 * Cau hoi 10, 100, 1000.
 */
public class QuestionM12 extends MyQuestion {

	/** The explanation text1. */
	private Label explanationText1;
	/** The explanation text2. */
	private Label explanationText2;
	/** The explanation text3. */
	private Label explanationText3;
	/** The padright. */
	private float padRight = 20;
	/** The number of the question. */
	private int number = 0;
	/** Power of ten asked in the question. */
	private int index = 0;
	/** Index of the larger unit. */
	private int indexL = 0;
	/** Index of the smaller unit. */
	private int indexR = 0;
	/** true: larger unit given, smaller asked; false: the other way round. */
	private boolean flagDang = false;
	/** The label textbox staffs. */
	private Label lbText;
	private Label lbTextLeft;
	private Label lbTextRight;
	/** The image box. */
	private MyImageButton imageBox;
	/** The table. */
	private Table table;

	/**
	 * Instantiates a new question10 d100 d1000.
	 *
	 * @param pPracticeScreen
	 *            the practice screen
	 */
	public QuestionM12(PracticeScreen pPracticeScreen) {
		// The practice constructor prepares the explanation table but leaves the first question to
		// its caller; the quiz constructor starts one at once.
		super(pPracticeScreen);
		setGroupExplanation();
		mTableBottom.setVisible(true);

	}

	/**
	 * Instantiates a new question10 d100 d1000.
	 *
	 * @param pQuizScreen
	 *            the quiz screen
	 */
	public QuestionM12(QuizScreen pQuizScreen) {
		super(pQuizScreen);
		// flagDang starts false and nextQuestion flips it first, so the first quiz question uses
		// the dang1 form.
		nextQuestion();
	}

	/**
	 * Sets the text.
	 *
	 * @param pNumbers
	 *            the new text
	 */
	// set text
	@Override
	public void setText(int pNumbers) {
		// Disable button submit after entering an answer
		mButtonSubmit.button.setDisabled(true);
		// Disabling the submit button here is what lets MyQuestion's click listener run
		// checkResults.
		setStateQuestion(true);
		mNumberGroup.setText(lbText, pNumbers);

	}

	/**
	 * Del text.
	 */
	// del text
	@Override
	public void delText() {
		mNumberGroup.delText(lbText);
	}

	/**
	 * Sets the question.
	 */
	// Set question
	private void setQuestion() {
		table = new Table();
		table.setPosition(0, 165);
		table.setWidth(540);
		table.setColor(Color.BLUE);

		// "?" marks an empty answer, and both check methods test for that exact text.
		lbText = new Label("?", mStyle);
		lbTextLeft = new Label("", mStyle);
		lbTextRight = new Label("", mStyle);

		// image box
		imageBox = new MyImageButton(MyTextureAtlas.uiPackAtlas, lbText,
				"textboxNormal100x35", "", "textboxPressed100x35");
		imageBox.button.setDisabled(false);
		// random must run before dang1 or dang2, because both round and read the freshly drawn
		// number.
		random();
		if(flagDang)
			dang1();
		else
			dang2();
	}

	/** The dang1. */
	// method d1000 x number
	private void dang1() {
		if (number >= 1000) {
			// Rounds down to whole thousands; for example, 4372 becomes 4000 and shows "4
			// thousands =", while any number from 1000 to 1999 gives the singular "1 thousand =".
			number = number - number % 1000;
			if (number / 1000 == 1) {
				lbTextLeft.setText(number / 1000
						+ " "+"thousand =");
			} else {
				lbTextLeft.setText(number / 1000
						+ " "+"thousands =");
			}
			// The asked unit is any place below thousands, so the expected entry is number /
			// 10^index; for example, 4000 with index 1 asks for 400 tens.
			index = MathUtils.random(0, 2);
			indexL = 3;
		} else if (number >= 100 && number < 1000) {
			number = number - number % 100;
			if (number / 100 == 1) {
				lbTextLeft.setText(number / 100 + " "+"hundred =");
			} else {
				lbTextLeft.setText(number / 100 + " "+"hundreds =");
			}

			index = MathUtils.random(0, 1);
			indexL = 2;
		} else if (number >= 10 && number < 100) {
			number = number - number % 10;
			if (number / 10 == 1) {
				lbTextLeft.setText(number / 10 + " "+"ten =");
			} else {
				lbTextLeft.setText(number / 10 + " "+"tens ="
						);
			}
			// From 10 to 99 only ones lie below tens, giving for example "3 tens = ? ones" with an
			// answer of 30.
			index = 0;
			indexL = 1;
		}
		// indexL is the given unit and indexR the asked one; explanation builds its rows from
		// these two.
		indexR = index;
		lbTextRight.setText(arrStrs[index]);
		Table t1 = new Table();
		t1.add(lbTextLeft);

		Table t2 = new Table();
		// The box is added as a free actor rather than a cell, so the table does not size for it;
		// the 120 right padding below leaves room for it.
		imageBox.setPosition(0, 3);
		t2.addActor(imageBox);

		Table t3 = new Table();
		t3.add(lbTextRight);

		table.add(t1).padRight(padRight);
		table.add(t2).padRight(120).bottom();
		table.add(t3).padRight(padRight);

	}

	/**
	 * Đạng 2.
	 */
	// method d1000
	private void dang2() {
		if (number >= 1000) {
			number = number - number % 1000;
			index = MathUtils.random(0, 2);
			// For example, 4000 with index 2 shows "40 hundreds" and the left label "thousands =",
			// so the expected entry is 4.
			lbTextRight.setText((int) (number / Math.pow(10, index)) + " "
					+ arrStrs[index]);
		} else if (number >= 100 && number < 1000) {
			number = number - number % 100;
			index = MathUtils.random(0, 1);
			lbTextRight.setText((int) (number / Math.pow(10, index)) + " "
					+ arrStrs[index]);
		} else if (number >= 10 && number < 100) {
			number = number - number % 10;
			index = 0;
			lbTextRight.setText(number + " " + arrStrs[index]);
		}
		indexR = index;
		// In this form the asked unit is always one place above the given one, so indexL - indexR
		// is 1.
		indexL = index + 1;
		lbTextLeft.setText(arrStrs[index + 1]+ "  = ");
		Table t1 = new Table();
		imageBox.setPosition(0, 3);
		t1.addActor(imageBox);

		Table t2 = new Table();
		t2.add(lbTextLeft);

		Table t3 = new Table();
		t3.add(lbTextRight);

		table.add(t1).padRight(120).bottom();
		table.add(t2).padRight(padRight);
		table.add(t3).padRight(padRight);
	}

	/**
	 * Random number question.
	 */
	// random number question
	private void random() {
		// Both bounds are inclusive, so the number always falls into one of the three range
		// branches in dang1 and dang2.
		number = MathUtils.random(10,9000);
	}

	/**
	 * Sets the title question.
	 */
	@Override
	public void setTitleQuestion() {
		mLabelTitleQuestion.setText(ConstDataQuestion.STR_TITLE_M12);
	}

	/**
	 * Next question.
	 */
	// Next question
	@Override
	public void nextQuestion() {
		// Removes the previous question's table before a new one is built.
		mTableCenterTop.clear();
		mTableCenter.clear();

		// Flips the form on every call, so dang1 and dang2 alternate.
		if(flagDang)
			flagDang = false;
		else flagDang = true;
		
		// enable button check
		mButtonSubmit.button.setDisabled(false);
		setStateQuestion(false);
		setTitleQuestion();

		setQuestion();
		mTableCenterTop.add(table);
		mTableCenter.addActor(mTableCenterTop);
		mTableCenterBottom.setVisible(true);
		mTableCenter.addActor(mTableCenterBottom);
	}

	/**
	 * Kiem tra.
	 */
	// Practice check question
	@Override
	public void checkResults() {
		if (!lbText.getText().toString().equals("?")) {
			if(flagDang){
				// The text is parsed as a float and truncated to an int. In the dang1 form it is
				// scaled by 10^index; for example, 400 entered for 4000 at index 1 gives 400 * 10
				// = 4000, which is correct.
				int tem = (int) Float.parseFloat(lbText.getText().toString());
				if (((int) (tem * Math.pow(10, index))) == number) {
					mAbstractScreen.gotoPractice4(this);
				} else {
					mAbstractScreen.gotoPractice3(explanation(),
							addGroupWrongDialod(), this);
				}
			}
			else{
				int tem = (int) Float.parseFloat(lbText.getText().toString());
				// In the dang2 form the entry counts the next larger unit, so it is scaled by
				// 10^(index+1); for example, 4 * 1000 = 4000.
				if (((int) (tem * Math.pow(10, index+1))) == number) {
					mAbstractScreen.gotoPractice4(this);
				} else {
					mAbstractScreen.gotoPractice3(explanation(),
							addGroupWrongDialod(), this);
				}
			}
		}
	}

	// check question in quiz
	@Override
	public boolean checResultsQuiz() {
		// addTableAnswer runs first so the Answer label exists even when an empty answer returns
		// false and leaves the label blank.
		addTableAnswer();
		boolean flag = true;
		// "?" means nothing has been entered, so the question counts as not answered right.
		if (lbText.getText().toString().equals("?"))
			return false;
		if(flagDang){
		int tem = (int) Float.parseFloat(lbText.getText().toString());
		if (((int) (tem * Math.pow(10, index))) == number) {
			setAnswer(strAnswerTrue);
		} else {
			// The message shows the expected entry, computed the same way as the comparison above.
			setAnswer(strAnswerWrong + "Answer is: " + (int) (number / Math.pow(10, index)));
			flag = false;
		}
		}
		else{
			int tem = (int) Float.parseFloat(lbText.getText().toString());
			if (((int) (tem * Math.pow(10, index+1))) == number) {
				setAnswer(strAnswerTrue);
			} else {
				setAnswer(strAnswerWrong + "Answer is: " + (int) (number / Math.pow(10, index+1)));
				flag = false;
			}
		}

		return flag;
	}

	@Override
	public Table addGroupWrongDialod() {
		mWrongDialog.clear();
		int txtnumber ;
		// Same expected value as the checks: number / 10^index for dang1 and number / 10^(index+1)
		// for dang2.
		if(flagDang)
			txtnumber = (int) (number / Math.pow(10, index));
		else
			txtnumber = (int) (number / Math.pow(10, index+1));
		lbWrong.setText(txtnumber+"");
		mWrongDialog.add(lbWrong);
		return mWrongDialog;
	}

	// explanation of question
	@Override
	public Table explanation() {
		// Relies on mGroupExplanation having been created by setGroupExplanation, which only the
		// practice constructor calls.
		mGroupExplanation.clear();
		explanationText1 = new Label("", mStyle);
		explanationText1.setAlignment(Align.center);
		explanationText1.setWrap(true);

		explanationText2 = new Label("", mStyle);
		explanationText2.setAlignment(Align.center);
		explanationText2.setWrap(true);

		explanationText3 = new Label("", mStyle);
		explanationText3.setAlignment(Align.center);
		explanationText3.setWrap(true);

		String str = "";
		// /row 1
		int tem = 1;
		// Row 1 chains equal amounts from one of the larger unit down to the smaller one. With
		// indexL 3 and indexR 0 it reads "1 thousand = 10 hundreds = 100 tens = 1000 ones".
		str = str + tem + " " + arrStr[indexL] + " =" + " ";
		for (int i = indexL - 1; i > indexR; i--) {
			tem = (int) Math.pow(10, indexL - i);
			str = str + tem + " " + arrStrs[i] + " = ";
		}
		tem = (int) Math.pow(10, indexL - indexR);
		str = str + tem + " " + arrStrs[indexR];
		explanationText1.setText(str);
		// /row 2
		if (flagDang) {
			// Singular wording is used when the number holds exactly one of the larger unit.
			if (((int) (number / Math.pow(10, indexL))) == 1) {
				// The "Count by" unit is arrStrs at indexL - indexR; for example, thousands to
				// tens gives a difference of 2 and reads "Count by hundreds".
				str = "Now work out how many " + arrStrs[indexR]
						+ "\n you can make from "
						+ (int) (number / Math.pow(10, indexL)) + " "
						+ arrStr[indexL] + ".\n Count by "
						+ arrStrs[(indexL - indexR)] + ".";
			} else {
				str = "Now work out how many " + arrStrs[indexR]
						+ "\n you can make from "
						+ (int) (number / Math.pow(10, indexL)) + " "
						+ arrStrs[indexL] + ".\n Count by "
						+ arrStrs[(indexL - indexR)] + ".";
			}
		} else {
			// In the dang2 form the two units are always one place apart, so the hint always reads
			// "Count by tens".
			str = "Now work out how many " + arrStrs[indexL]
					+ "\n you can make from "
					+ (int) (number / Math.pow(10, indexR)) + " "
					+ arrStrs[indexR] + ". \n Count by " + arrStrs[1] + ".";
		}
		explanationText2.setText(str);
		// /row 3
		if (((int) (number / Math.pow(10, indexL))) == 1) {
			str = ((int) (number / Math.pow(10, indexL))) + " "
					+ arrStr[indexL] + " = "
					+ ((int) (number / Math.pow(10, indexR))) + " "
					+ arrStrs[indexR];
		} else {
			str = ((int) (number / Math.pow(10, indexL))) + " "
					+ arrStrs[indexL] + " = "
					+ ((int) (number / Math.pow(10, indexR))) + " "
					+ arrStrs[indexR];
		}
		explanationText3.setText(str);

		mGroupExplanation.add(explanationText1);
		// Each row is centered, with 20 units of padding below it.
		mGroupExplanation.row().center().padBottom(20);
		mGroupExplanation.add(explanationText2);
		mGroupExplanation.row().center().padBottom(20);
		mGroupExplanation.add(explanationText3);
		return mGroupExplanation;
	}
}
