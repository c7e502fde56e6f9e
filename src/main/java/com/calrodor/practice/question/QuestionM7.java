/*
 * Poses a place-value regrouping exercise. The question is a random number of tens plus a
 * two-digit number of ones, and the learner answers by filling a tens box and a ones box.
 * nextQuestion draws the values and rebuilds the row of labels. The box whose style is styleBlue
 * takes digits from setText and delText, and clicking a box or its caption moves that highlight.
 * checkResults (practice) and checResultsQuiz (quiz) compare totals, and addGroupWrongDialod and
 * explanation show the regrouped form.
 */
package com.calrodor.practice.question;

import com.calrodor.constant.ConstDataQuestion;
import com.calrodor.core.screens.PracticeScreen;
import com.calrodor.core.screens.QuizScreen;
import com.calrodor.res.FontManager;
import com.calrodor.res.MyImageButton;
import com.calrodor.res.MyTextureAtlas;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

public class QuestionM7 extends MyQuestion {

	private String strQestion;
	private Label.LabelStyle style;
	/**
	 * Marks the active answer box. setText and delText test for it by reference, so the active box
	 * must hold this exact instance.
	 */
	private Label.LabelStyle styleBlue;
	private Label.LabelStyle styleBlue2;
	private Label lableTextQuestion;
	private Label LbText1;
	private Label LbText2;
	private MyImageButton imagebox1;
	private MyImageButton imagebox2;
	private Label lbTens;
	private Label lbOnes;
	private Label textExplanation1;
	private Label textExplanation2;
	private Label textExplanation3;
	private Label textExplanation4;
	private Label textExplanation5;
	private Label textExplanation6;

	/**
	 * Values of the current question, drawn in nextQuestion; tens * 10 + ones is the target total.
	 */
	private int tens = 0;
	private int ones = 0;

	/**
	 * Practice constructor: builds the explanation styles and labels and shows the bottom table,
	 * but draws no question itself.
	 */
	public QuestionM7(PracticeScreen pPracticeScreen) {
		super(pPracticeScreen);
		mNumberGroup.setMaxLenghtText(0);
		styleBlue = new Label.LabelStyle(FontManager.fntLbSettingScaled,
				Color.BLUE);
		mStyle.font = FontManager.fntLbSettingScaled;
		setGroupExplanation();

		mTableBottom.setVisible(true);
	}

	/**
	 * Quiz constructor: skips setGroupExplanation, hides the bottom table and draws the first
	 * question at once.
	 */
	public QuestionM7(QuizScreen pQuizScreen) {
		super(pQuizScreen);

		mNumberGroup.setMaxLenghtText(0);
		styleBlue = new Label.LabelStyle(FontManager.fntLbSettingScaled,
				Color.BLUE);
		mStyle.font = FontManager.fntLbSettingScaled;
		mTableBottom.setVisible(false);
		nextQuestion();
	}

	/**
	 * Creates new labels and buttons on each call, so box contents and highlight start fresh for
	 * every question. The tens box starts highlighted because it gets styleBlue.
	 */
	private void setQuestion() {
		this.lableTextQuestion = new Label("", mStyle);
		lableTextQuestion.setAlignment(Align.center);
		this.LbText1 = new Label("?", styleBlue);
		this.LbText2 = new Label("?", mStyle);
		this.LbText1.setAlignment(Align.center);
		this.LbText1.setWidth(100);
		this.LbText2.setAlignment(Align.center);
		this.LbText2.setWidth(100);
		this.lbTens = new Label("  tens +  ", mStyle);
		this.lbOnes = new Label("  ones", mStyle);

		this.imagebox1 = new MyImageButton(mAbstractScreen,
				MyTextureAtlas.uiPackAtlas, LbText1, "textboxPressed60x35",
				"", "textboxNormal60x35");
		this.imagebox2 = new MyImageButton(mAbstractScreen,
				MyTextureAtlas.uiPackAtlas, LbText2, "textboxPressed60x35",
				"", "textboxNormal60x35");

		this.imagebox1.button.setDisabled(true);
		this.imagebox2.button.setDisabled(false);

		addListenerTextField();
	}

	/**
	 * Clicking a box, or the caption after it, highlights that box and restores the plain style on
	 * the other. The tens caption goes with box 1 and the ones caption with box 2.
	 */
	private void addListenerTextField() {
		this.LbText1.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				QuestionM7.this.LbText1.setStyle(styleBlue);
				QuestionM7.this.LbText2.setStyle(mStyle);
			}
		});
		this.lbTens.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				QuestionM7.this.LbText1.setStyle(styleBlue);
				QuestionM7.this.LbText2.setStyle(mStyle);
			}
		});
		this.LbText2.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				QuestionM7.this.LbText1.setStyle(mStyle);
				QuestionM7.this.LbText2.setStyle(styleBlue);
			}
		});
		this.lbOnes.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				QuestionM7.this.LbText1.setStyle(mStyle);
				QuestionM7.this.LbText2.setStyle(styleBlue);
			}
		});
	}

	@Override
	public void setText(final int number) {
		if (this.LbText1.getStyle() == styleBlue) {
			mNumberGroup.setText(this.LbText1, number);
		}
		if (this.LbText2.getStyle() == styleBlue) {
			mNumberGroup.setText(this.LbText2, number);
		}
		if (!this.LbText1.getText().toString().equals("?")
				&& !this.LbText2.getText().toString().equals("?")) {
			mButtonSubmit.button.setDisabled(true);
			setStateQuestion(true);
		}
	}

	@Override
	public void delText() {
		if (this.LbText1.getStyle() == styleBlue) {
			mNumberGroup.delText(this.LbText1);
		}
		if (this.LbText2.getStyle() == styleBlue) {
			mNumberGroup.delText(this.LbText2);
		}
		// The answered state clears as soon as either box is back to "?".
		if (this.LbText1.getText().toString().equals("?")
				|| this.LbText2.getText().toString().equals("?")) {
			setStateQuestion(false);
		}
	}

	@Override
	public void setTitleQuestion() {
		mLabelTitleQuestion.setText(ConstDataQuestion.STR_TITLE_M7);
	}

	@Override
	public void nextQuestion() {
		// Reset lai vi tri cac group
		mTableCenterTop.clear();
		// Clearing both tables first drops the previous question's actors before the new ones are
		// added.
		mTableCenter.clear();
		mButtonSubmit.button.setDisabled(false);
		setQuestion();

		// Tao cau truc cau hoi
		this.strQestion = "";
		// Sinh gia tri
		this.tens = MathUtils.random(0, 8);
		// MathUtils.random is inclusive at both ends. ones is at least 10, so a regroup is always
		// needed, and its upper bound keeps the total at or below 99. For example, tens 8 gives
		// ones in 10..19, and tens 0 gives 10..99.
		this.ones = MathUtils.random(10, 99 - this.tens * 10);

		setTitleQuestion();

		// Setup cau hoi
		if (this.tens == 1) {
			this.strQestion += this.tens + " ten + ";
		} else {
			this.strQestion += this.tens + " tens + ";
		}
		if (this.ones == 1) {
			this.strQestion += this.ones + " one =  ";
		} else {
			this.strQestion += this.ones + " ones =  ";
		}
		this.lableTextQuestion.setText(this.strQestion);

		// Cells run left to right: the question, the tens box, its caption, the ones box, its
		// caption.
		mTableCenterTop.add(this.lableTextQuestion).colspan(1);
		mTableCenterTop.add(this.LbText1).colspan(3);
		mTableCenterTop.add(this.lbTens).colspan(4);
		mTableCenterTop.add(this.LbText2).colspan(5);
		mTableCenterTop.add(this.lbOnes).colspan(6);


		mTableCenter.addActor(mTableCenterTop);
		mTableCenterBottom.setVisible(true);
		mTableCenter.addActor(mTableCenterBottom);

	}


	@Override
	public void checkResults() {
		// Nothing happens while either box still shows "?". Answers are compared by total value,
		// so for 3 tens + 24 ones (54), both 5 and 4 and 4 and 14 pass. Each box is parsed as a
		// float and truncated to int.
		if ((!this.LbText1.getText().toString().equals("?"))
				&& (!this.LbText2.getText().toString().equals("?"))) {
			int txtTens = (int) Float.parseFloat(this.LbText1.getText()
					.toString());
			int txtOnes = (int) Float.parseFloat(this.LbText2.getText()
					.toString());
			if (this.tens * 10 + this.ones == txtTens * 10 + txtOnes) {
				// Check cau hoi cho practice
				mAbstractScreen.gotoPractice4(this);
			} else {
				mAbstractScreen.gotoPractice3(explanation(), addGroupWrongDialod(), this);
			}
		}
	}

	@Override
	public boolean checResultsQuiz() {
		boolean checkTrue = false;
		// The answer table is added before the check. If a box is still "?", no answer text is set
		// and false is returned.
		addTableAnswer();
		if ((!this.LbText1.getText().toString().equals("?"))
				&& (!this.LbText2.getText().toString().equals("?"))) {
			int txtTens = (int) Float.parseFloat(this.LbText1.getText()
					.toString());
			int txtOnes = (int) Float.parseFloat(this.LbText2.getText()
					.toString());
			if (this.tens * 10 + this.ones == txtTens * 10 + txtOnes) {

				setAnswer(strAnswerTrue);
				checkTrue = true;
			} else {

				// Canonical regrouped answer: 3 tens + 24 ones gives 3 + 24 / 10 = 5 tens and 24 %
				// 10 = 4 ones.
				int txttens = this.tens + this.ones / 10;
				int txtones = this.ones % 10;

				setAnswer(strAnswerWrong + strAnswerWrong2 + txttens
						+ " tens + " + txtones + " ones");

			}
		}
		return checkTrue;
	}

	@Override
	public Table addGroupWrongDialod() {
		// Rebuilds the wrong-answer dialog with the regrouped answer, using the singular word when
		// a count is 1, for example 1 ten + 1 one.
		mWrongDialog.clear();
		int txttens = this.tens + this.ones / 10;
		int txtones = this.ones % 10;
		String str = "";
		if (txttens == 1) {
			str += txttens + " ten + ";
		} else {
			str += txttens + " tens + ";
		}
		if (txtones == 1) {
			str += txtones + " one";
		} else {
			str += txtones + " ones";
		}
		lbWrong.setText(str);
		mWrongDialog.add(lbWrong);
		return mWrongDialog;
	}

	@Override
	public void setGroupExplanation() {
		super.setGroupExplanation();
		// Builds the styles and fixed captions that explanation later reads.
		this.style = new Label.LabelStyle(FontManager.fntSetting, Color.BLACK);
		this.styleBlue2 = new Label.LabelStyle(FontManager.fntSetting,
				Color.BLUE);

		this.textExplanation1 = new Label("Regroup the ones:", style);
		this.textExplanation2 = new Label("", style);
		textExplanation2.setAlignment(Align.center);
		this.textExplanation3 = new Label("Count all the tens together:", style);
		this.textExplanation4 = new Label("", style);
		textExplanation4.setAlignment(Align.center);
		this.textExplanation5 = new Label("Then:", style);
		this.textExplanation6 = new Label("", style);
		textExplanation6.setAlignment(Align.center);
	}

	@Override
	public Table explanation() {
		// Builds three steps, traced for 3 tens + 24 ones. Row one: "3 tens + 24 ones = 3 tens + 2
		// tens + 4 ones". Row two: "3 tens + 2 tens + 4 ones = 5 tens + 4 ones". The last line is
		// a summary. Blue labels hold the part being regrouped or combined.
		mGroupExplanation.clear();
		
		Table tb1 = new Table();
		Label txtHL1 = new Label("", styleBlue2);
		Label txtHL2 = new Label("", styleBlue2);
		Label txt1 = new Label("", style);
		Label txt2 = new Label("", style);
		String s1, s2, s3, s4;
		if (this.tens == 1) {
			s1 = this.tens + " ten + ";
			txt1.setText(this.tens + " ten + ");
			txt2.setText("= " + this.tens + " ten + ");
		} else {
			s1 = this.tens + " tens + ";
			txt1.setText(this.tens + " tens + ");
			txt2.setText("= " + this.tens + " tens + ");

		}
		if (this.ones == 1) {
			txtHL1.setText(this.ones + " one ");

		} else {
			txtHL1.setText(this.ones + " ones ");

		}
		String s = "";
		// s2 and s3 split the ones into whole tens and leftover ones: 24 gives "2 tens + " and "4
		// ones".
		if (this.ones / 10 == 1) {
			s2 = this.ones / 10 + " ten + ";
			s += this.ones / 10 + " ten + ";
		} else {
			s += this.ones / 10 + " tens + ";
			s2 = this.ones / 10 + " tens + ";
		}

		if (this.ones % 10 == 1) {
			s3 = this.ones % 10 + " one";
			s += this.ones % 10 + " one";
		} else {
			s += this.ones % 10 + " ones";
			s3 = this.ones % 10 + " ones";
		}
		txtHL2.setText(s);
		tb1.add(txt1).padRight(5f);
		tb1.add(txtHL1).padRight(5f);
		tb1.add(txt2).padRight(5f);
		tb1.add(txtHL2).padRight(5f);
		// s4 is the combined tens count, here 3 + 2 = 5.
		if (this.tens + this.ones / 10 == 1) {
			s4 = this.tens + this.ones / 10 + " ten + ";
		} else {
			s4 = this.tens + this.ones / 10 + " tens + ";
		}
		Table tb2 = new Table();
		Label txtHL21 = new Label("", styleBlue2);
		Label txtHL22 = new Label("", styleBlue2);
		Label txt21 = new Label("", style);
		Label txt22 = new Label("", style);
		txtHL21.setText(s1 + s2);
		txt21.setText(s3);
		txtHL22.setText(" = " + s4);
		txt22.setText(s3);
		tb2.add(txtHL21).padRight(5f);
		tb2.add(txt21).padRight(5f);
		tb2.add(txtHL22).padRight(5f);
		tb2.add(txt22).padRight(5f);
		
		// Summary line, for example "3 tens + 24 ones = 5 tens + 4 ones". "ones" is always plural
		// for this.ones because it is at least 10.
		String str = s1 + this.ones + " ones = " + s4 + s3;
		this.textExplanation6.setText(str);

		// Each step gets its own left-aligned row with 20 units of space below, with the captions
		// placed between the worked rows.
		mGroupExplanation.row().left().padBottom(20f);
		mGroupExplanation.add(this.textExplanation1);
		mGroupExplanation.row().left().padBottom(20f);
		mGroupExplanation.add(tb1);
		mGroupExplanation.row().left().padBottom(20f);
		mGroupExplanation.add(this.textExplanation3);
		mGroupExplanation.row().left().padBottom(20f);
		mGroupExplanation.add(tb2);
		mGroupExplanation.row().left().padBottom(20f);
		mGroupExplanation.add(this.textExplanation5);
		mGroupExplanation.row().left().padBottom(20f);
		mGroupExplanation.add(this.textExplanation6);
		
		return mGroupExplanation;
	}

}
