/*
 * Builds and grades a four-choice place-value question. A random two-digit number is written as
 * tens plus more than nine ones in one choice, and three other tens-plus-ones pairs give different
 * totals. nextQuestion draws the numbers through random and randomWrong, moves the correct item to
 * a random slot and lays the items out. clickRadio records the value picked, and checkResults or
 * checResultsQuiz compares it with number. Index 0 of arrTens and arrOnes always holds the correct
 * pair, which addGroupWrongDialod and explanation read; explanation needs the label styles made in
 * setGroupExplanation.
 */
package com.calrodor.practice.question;

import com.calrodor.constant.ConstDataQuestion;
import com.calrodor.core.screens.AbstractScreen;
import com.calrodor.core.screens.PracticeScreen;
import com.calrodor.core.screens.QuizScreen;
import com.calrodor.res.FontManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

public class QuestionM8 extends MyQuestion implements CallbackM8 {

	/**
	 * number is the target in 21..99; tens and ones are its digits, and ones is reused as the last
	 * digit of every wrong choice.
	 */
	private int number = 0;
	private int tens = 0;
	private int ones = 0;

	/**
	 * numberResults holds the value of the picked choice; flagRefesh stays false until clickRadio
	 * runs, and both graders skip grading while it is false.
	 */
	private int numberResults = 0;
	private boolean flagRefesh = false;
	/**
	 * Entry 0 is the correct split and entries 1 to 3 are wrong ones; arrItems[i] is placed at
	 * arrY[i].
	 */
	private int[] arrTens = new int[4];
	private int[] arrOnes = new int[4];
	
	private int[] arrY =new int [4]; 
	private CustomItemM8[] arrItems = new CustomItemM8[4];

	private Label textExp1;
	private Label textExp2;
	private Label textExp3;
	private Label textExp4;
	private Label textExp5;
	private Label textExp6;
	private Label textExp7;
	private Label textExp8;	
	private Label textExp9;
	private Label textExp10;	
	private Label textExp11;	
	
	
	private Label.LabelStyle style;
	private Label.LabelStyle styleBlue2;

	public QuestionM8(PracticeScreen pPracticeScreen) {
		super(pPracticeScreen);
		mNumberGroup.setVisible(false);
		// explanation() later writes into the labels built here, so they must exist before it
		// runs.
		setGroupExplanation();
		mTableBottom.setVisible(true);
	}

	public QuestionM8(QuizScreen pQuizScreen) {
		super(pQuizScreen);
		mNumberGroup.setMaxLenghtText(0);
		mTableBottom.setVisible(false);
		// Quiz mode draws its first question straight away.
		nextQuestion();
	}

	@Override
	public void setTitleQuestion() {
		mLabelTitleQuestion.setText(ConstDataQuestion.STR_TITLE_M8(number));
	}

	private void setQuestion() {
		random();
		flagRefesh = false;
		// The four slots are reloaded from dimensions each time, so the swap in randromVitri never
		// builds on the previous question's shuffle.
		arrY[0]=(int)AbstractScreen.game.getDimen("QuestionGroup","itemQuestion1_y");
		arrY[1]=(int)AbstractScreen.game.getDimen("QuestionGroup","itemQuestion2_y");
		arrY[2]=(int)AbstractScreen.game.getDimen("QuestionGroup","itemQuestion3_y");
		arrY[3]=(int)AbstractScreen.game.getDimen("QuestionGroup","itemQuestion4_y");
		
		// Only item 0's slot moves, swapped with a random slot (possibly itself), which is enough
		// to put the correct choice anywhere.
		randromVitri();
		for (int i = 0; i < 4; i++) {
			String str = "";
			if (arrTens[i] == 1) {
				str += arrTens[i] + " ten" + " + ";
			} else {
				str += arrTens[i] + " tens" + " + ";
			}
			if (arrOnes[i] == 1) {
				str += arrOnes[i] + " one";
			} else {
				str += arrOnes[i] + " ones";
			}
			int numberTem = arrTens[i] * 10 + arrOnes[i];
			// Only index 0 can match, because randomWrong redraws any value equal to an earlier
			// entry, index 0 included.
			if (numberTem == number) {
				arrItems[i] = new CustomItemM8(i,str, this,mStyle,true);
			} else {
				arrItems[i] = new CustomItemM8(i, str,this, mStyle,false);
			}
		}
	}

	@Override
	public void nextQuestion() {
		mTableCenter.clear();
		mButtonSubmit.button.setDisabled(false);
		setStateQuestion(false);
		// setQuestion must run before setTitleQuestion, since the title reads the new number.
		setQuestion();
		setTitleQuestion();
		for (int i = 0; i < arrItems.length; i++) {
			arrItems[i].setPosition(AbstractScreen.game.getDimen("QuestionGroup","itemQes_x"), arrY[i]);
			mTableCenter.addActor(arrItems[i]);
		}
	}

	@Override
	public void checkResults() {
		// With no selection nothing happens, so a submit before any choice is ignored.
		if (flagRefesh) {
			if (number == numberResults) {
				mAbstractScreen.gotoPractice4(this);
			} else {
				mAbstractScreen.gotoPractice3(explanation(),
						addGroupWrongDialod(), this);
			}
		}
	}

	@Override
	public boolean checResultsQuiz() {
		boolean result = false;
		addTableAnswer();
		// Check marks show on all four items whether or not one was chosen; with no selection the
		// method sets no answer and returns false.
		for(int i=0;i<arrItems.length;i++){
			arrItems[i].check.setVisible(true);
		}
		if (flagRefesh) {
			if (number == numberResults) {
				setAnswer(strAnswerTrue);
				result = true;
			} else {
				setAnswer(strAnswerWrong);
				result = false;
			}
		}
		return result;
	}

	@Override
	public Table addGroupWrongDialod() {
		mWrongDialog.clear();
		String str = "";
		// The dialog shows the correct pair, e.g. "3 tens + 27 ones" for 57.
		if (arrTens[0] == 1) {
			str += arrTens[0] + " ten" + " + ";
		} else {
			str += arrTens[0] + " tens" + " + ";
		}
		if (arrOnes[0] == 1) {
			str += arrOnes[0] + " one";
		} else {
			str += arrOnes[0] + " ones";
		}
		lbWrong.setText(str);
		mWrongDialog.add(lbWrong);
		return mWrongDialog;
	}

	@Override
	public void setGroupExplanation() {
		// style and styleBlue2 are assigned only here, and explanation() builds its labels with
		// them.
		super.setGroupExplanation();
		style = new Label.LabelStyle(FontManager.fntSetting, Color.BLACK);
		styleBlue2 = new Label.LabelStyle(FontManager.fntSetting, Color.BLUE);
		
		textExp1 = new Label("Regroup the ones:", mStyle);
		textExp2 = new Label("", mStyle);
		textExp2.setAlignment(Align.center);
		textExp3 = new Label("Count all the tens together:", mStyle);
		textExp4 = new Label("", mStyle);
		textExp4.setAlignment(Align.center);
		textExp5 = new Label("Write the number:", mStyle);
		textExp6 = new Label("", mStyle);
		textExp6.setAlignment(Align.center);
		textExp7 = new Label("", mStyle);
		textExp7.setAlignment(Align.center);
	
		textExp8 = new Label("", mStyle);
		textExp8.setAlignment(Align.center);
		textExp9 = new Label("", mStyle);
		textExp9.setAlignment(Align.center);
		textExp10 = new Label("", mStyle);
		textExp10.setAlignment(Align.center);
		textExp11 = new Label("", mStyle);
		textExp11.setAlignment(Align.center);
	}

	@Override
	public Table explanation() {
		mGroupExplanation.clear();
		Table tb1 = new Table();
		Label txtHL1 = new Label("", styleBlue2);
		Label txtHL2 = new Label("", styleBlue2);
		Label txt1 = new Label("", style);
		Label txt2 = new Label("", style);
		String s1, s2, s3, s4;
		if (arrTens[0] == 1) {
			s1 =  arrTens[0] + " ten";
		} else {
			s1 =  arrTens[0] + " tens";
		}
		if (arrOnes[0] == 1) {
			s2 = arrOnes[0] + " one";
		} else {
			s2 = arrOnes[0] + " ones";
		}
		// arrOnes[0] is always at least 10, so this is at least 1 ten. For 57 split as 3 tens + 27
		// ones, s1 to s4 are "3 tens", "27 ones", "2 tens", "7 ones", and tb1 reads "3 tens + 27
		// ones = 3 tens + 2 tens + 7 ones".
		if (arrOnes[0] / 10 == 1) {
			s3 = arrOnes[0] / 10 + " ten";
		} else {
			s3 = arrOnes[0]/ 10 + " tens";
		}
		if (arrOnes[0] % 10 == 1) {
			s4 = arrOnes[0] % 10+ " one";
		} else {
			s4 = arrOnes[0] % 10 + " ones";
		}		
		txt1.setText(s1+ " + ");
		txtHL1.setText(s2);
		txt2.setText(" = "+s1 + " + ");
		txtHL2.setText(s3+ " + " + s4);
		tb1.add(txt1).padRight(5);
		tb1.add(txtHL1).padRight(5);
		tb1.add(txt2).padRight(5);
		tb1.add(txtHL2).padRight(5);
		
		Table tb2 = new Table();
	
		Label txtHL21 = new Label("", styleBlue2);
		Label txtHL22 = new Label("", styleBlue2);
		Label txt21= new Label("", style);
		Label txt22 = new Label("", style);
		txtHL21.setText(s1+" + "+s3+ " + ");
		txt21.setText(s4);
		// The int sum 3 + 2 is computed before the empty string is appended, so the example gives
		// "5" rather than "32", then " tens".
		String s5=arrTens[0]+arrOnes[0]/10+"";
		if (arrTens[0]+arrOnes[0]/10 == 1) {
			s5+= " ten";
		} else {
			s5 += " tens";
		}
		txtHL22.setText(" = "+ s5+ " + ");
		txt22.setText(s4);
		tb2.add(txtHL21).padRight(5);
		tb2.add(txt21).padRight(5);
		tb2.add(txtHL22).padRight(5);
		tb2.add(txt22).padRight(5);
		
		
		// For the example this reads "5 tens + 7 ones = 57".
		String str=s5+ " + "+s4 +" = "+number;
		textExp6.setText(str);
		String tem="You can check that another way to make "+number+" is\n";
		if (arrTens[0] == 1) {
			tem +=  +arrTens[0] + " ten plus ";
		} else {
			tem+=  +arrTens[0] + " tens plus ";
		}		
		if (arrOnes[0] == 1) {
			tem +=  +arrOnes[0] + " one.";
		} else {
			tem+=  +arrOnes[0] + " ones.";
		}	
		Label text = new Label(tem, style);
		
		textExp7.setText("So, "+s1+" plus "+s2+" make "+number+".");
		
		textExp8.setText("The other answer choices do not make "+number+":");
		// Rows for the wrong choices follow index order, which can differ from their order on
		// screen after the slot swap.
		textExp9.setText(textOther(arrTens[1],arrOnes[1]));
		textExp10.setText(textOther(arrTens[2],arrOnes[2]));
		textExp11.setText(textOther(arrTens[3],arrOnes[3]));
		
		mGroupExplanation.row().left().padBottom(20);
		mGroupExplanation.add(text);
		mGroupExplanation.row().left().padBottom(20);
		mGroupExplanation.add(textExp1);
		mGroupExplanation.row().left().padBottom(20);
		mGroupExplanation.add(tb1);
		mGroupExplanation.row().left().padBottom(20);
		mGroupExplanation.add(textExp3);
		mGroupExplanation.row().left().padBottom(20);
		mGroupExplanation.add(tb2);
		mGroupExplanation.row().left().padBottom(20);
		mGroupExplanation.add(textExp5);
		mGroupExplanation.row().left().padBottom(20);
		mGroupExplanation.add(textExp6);
		mGroupExplanation.row().left().padBottom(20);
		mGroupExplanation.add(textExp7);
		mGroupExplanation.row().left().padBottom(20);
		mGroupExplanation.add(textExp8);
		mGroupExplanation.row().left().padBottom(5);
		mGroupExplanation.add(textExp9);
		mGroupExplanation.row().left().padBottom(5);
		mGroupExplanation.add(textExp10);
		mGroupExplanation.row().left().padBottom(5);
		mGroupExplanation.add(textExp11);
		return mGroupExplanation;
	}

	/**
	 * Because a compound assignment evaluates its right side first, ten*10+one is added as a
	 * number: textOther(4, 37) returns "4 tens plus 37 ones make 77".
	 */
	private String textOther(int ten,int one){
		String str="";
		if(ten==1){
			str+=ten+" ten plus ";
		}else{
			str+=ten+" tens plus ";
		}
		if(one==1){
			str+=one+" one make ";
		}else{
			str+=one+" ones make ";
		}
		return str+=ten*10+one;
	}
	@Override
	public void setText(int number) {
		
	}

	@Override
	public void clickRadio(int id) {
		// All radios are re-enabled before the chosen one is disabled, so only the latest choice
		// stays disabled; its value goes to numberResults.
		mButtonSubmit.button.setDisabled(true);
		setStateQuestion(true);
		for (int i = 0; i < arrItems.length; i++) {
			arrItems[i].imageRadio.button.setDisabled(false);
		}
		flagRefesh = true;
		arrItems[id].imageRadio.button.setDisabled(true);
		numberResults = arrTens[id] * 10 + arrOnes[id];
	}	
	
	private void random() {
		// Starting at 21 keeps tens at 2 or more, so random(1, tens - 1) has a valid range.
		// arrOnes[0] gets the rest: 57 with 3 tens leaves 27 ones, always 10 or more.
		number = MathUtils.random(21, 99);
		tens = number / 10;
		ones = number % 10;
		arrTens[0] = MathUtils.random(1, tens - 1);
		arrOnes[0] = number - (arrTens[0] * 10);

		for (int i = 1; i < arrTens.length; i++) {
			randomWrong(i);
		}		
	}

	private void randomWrong(int index) {
		// Wrong ones keep the target's last digit plus 10 to 90, so a wrong value lies between
		// 20+ones and 180+ones.
		arrTens[index] = MathUtils.random(1, 9);
		arrOnes[index] =MathUtils.random(1,9)*10+ones;
		for (int i = 0; i < index; i++) {
			// A clash with any earlier entry, including the correct one at index 0, redraws this
			// entry by recursion. The recursive call re-checks every earlier entry, so the
			// finished values are distinct and none equals number.
			if ((arrTens[index] * 10 + arrOnes[index]) == (arrTens[i] * 10 + arrOnes[i])) {
				randomWrong(index);
			}
		}
	}
	private void randromVitri() {
		int index = MathUtils.random(0, 3);
		int tem = arrY[index];
		arrY[index] = arrY[0];
		arrY[0] = tem;
	}
	@Override
	public void delText() {
		
	}
	
	
	

}
