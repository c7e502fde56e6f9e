/*
 * Builds and grades a place-value question for 2-, 3- or 4-digit numbers, chosen by M (9, 10, 11).
 * nextQuestion picks a random number and one of three forms: the numeral, the number built from
 * word arrays, or an expanded sum such as "3 thousands + 4 tens + 5 ones". For the first two forms
 * the player fills one digit box per place. For the sum form the player types the whole number
 * into one label. Digit input from mNumberGroup arrives through setText/delText and goes to
 * whichever box is styled styleBlue. checkResults (practice) or checResultsQuiz (quiz) rebuilds
 * the number from the boxes, and explanation reuses the question layout to show the correct
 * digits.
 */
package com.calrodor.practice.question;

import com.calrodor.constant.ConstDataQuestion;
import com.calrodor.core.screens.PracticeScreen;
import com.calrodor.core.screens.QuizScreen;
import com.calrodor.res.FontManager;
import com.calrodor.res.MyTextureAtlas;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class QuestionM91011 extends MyQuestion{
	/**
	 * LbText1..LbText4 hold the thousands, hundreds, tens and ones digits, in that order; LbText5
	 * holds the whole-number answer used when flagDang is 2.
	 */
	private Label LbText1;
	private Label LbText2;
	private Label LbText3;
	private Label LbText4;
	private Label LbText5;
	private Label lbTextThousand;
	private Label lbTextHundred;
	private Label lbTextTen;
	private Label lbTextOne;
	
	private Image imagebox1;
	private Image imagebox2;
	private Image imagebox3;
	private Image imagebox4;
	private Image imageboxFocus1;
	private Image imageboxFocus2;
	private Image imageboxFocus3;
	private Image imageboxFocus4;
	
	/**
	 * These initializers copy the still-null image fields; setQuestion fills the first lenght
	 * slots with new images before they are used.
	 */
	private Image[] arrImageBox = {imagebox1,imagebox2,imagebox3,imagebox4};
	private Image[] arrImageBoxFocus = {imageboxFocus1,imageboxFocus2,imageboxFocus3,imageboxFocus4};
	private Label lableTextQuestion;
	
	/** Bảng top + bảng bottom*/
	private Table table;
	/**Table top*/
	private Table table1;
	/**Table bottom*/
	private Table table2;
	
	/**
	 * M selects the level (9, 10 or 11), and lenght is its digit count (2, 3 or 4). Any other M
	 * leaves lenght at 0.
	 */
	private int M = 0;
	private int lenght = 0;
	private String txtNumber = "";
	private int number = 0;
	/**
	 * Question form for the current round, drawn from 0..2: 0 shows the numeral, 1 shows the
	 * number in words, and 2 shows an expanded sum answered in LbText5.
	 */
	private int flagDang = 0;
	
	
	/**
	 * The blue style marks the selected input box; setText and delText find that box by comparing
	 * style references, so this exact instance must be reused and not copied.
	 */
	private LabelStyle styleBlue;
	/**
	 * Practice entry: this sets lenght and builds the explanation group but does not call
	 * nextQuestion, so the caller must start the first round before any input or checking.
	 */
	public QuestionM91011(PracticeScreen pPracticeScreen,int M) {
		super(pPracticeScreen);
		this.M = M;
		
		switch (M) {
		case 9:
			lenght = 2;
			break;
		case 10:
			lenght = 3;
			break;
		case 11:
			lenght = 4;
			break;
		 default:
			
			break;
		}
		mNumberGroup.setMaxLenghtText(0);
		styleBlue = new LabelStyle(FontManager.fntSetting, Color.BLUE);
		setGroupExplanation();
		mTableBottom.setVisible(true);
	}
	
	/**
	 * Quiz entry: styleBlue is built before nextQuestion because nextQuestion applies it to the
	 * first selected box.
	 */
	public QuestionM91011(QuizScreen pQuizScreen,int M) {
		super(pQuizScreen);
		
		this.M = M;
		
		
		switch (M) {
		case 9:
			lenght = 2;
			break;
		case 10:
			lenght = 3;
			break;
		case 11:
			lenght = 4;
			break;
		 default:
			
			break;
		}
		mNumberGroup.setMaxLenghtText(0);
		styleBlue = new LabelStyle();
		styleBlue.fontColor = Color.BLUE;
		styleBlue.font = FontManager.fntSetting;
		mTableBottom.setVisible(false);
		nextQuestion();
		
	}
	
	/** Set câu hỏi*/
	private void setQuestion(){
		// Fresh labels are created every round, so any blue selection or typed digit from the last
		// round is discarded.
		lableTextQuestion = new Label("", mStyle);
		for (int i = 0; i < lenght; i++) {
			arrImageBox[i] = new Image(new TextureRegion(MyTextureAtlas.uiPackAtlas.findRegion("textboxNormal100x35")));
			arrImageBoxFocus[i] = new Image(new TextureRegion(MyTextureAtlas.uiPackAtlas.findRegion("textboxPressed100x35")));
		}
		setVisibleImageTextField(true);
		setVisibleImageTextFieldFocus(false);
		
		// Only the first focus image is shown, after all focus images were hidden just above; this
		// relies on lenght being at least 1.
		arrImageBoxFocus[0].setVisible(true);
		LbText1 = new Label("?", mStyle);
		LbText2 = new Label("?", mStyle);
		LbText3 = new Label("?", mStyle);
		LbText4 = new Label("?", mStyle);
		
		LbText5 = new Label("?", styleBlue);
		
		// The place words sit beside the digit boxes and are clickable targets too; explanation
		// later rewrites them in singular or plural form.
		lbTextThousand = new Label("  thousands +  ", mStyle);
		lbTextHundred = new Label("  hundreds +  ", mStyle);
		lbTextTen = new Label("  tens +  ", mStyle);
		lbTextOne = new Label("  ones", mStyle);
		
		addListenerTextField();
	}
	
	/** Bật ô xám đằng sau text field lên */
	private void setVisibleImageTextField(boolean flag){
		for (int i = 0; i < lenght; i++) {
			arrImageBox[i].setVisible(flag);
		}
	}
	
	
	private void setVisibleImageTextFieldFocus(boolean flag){
		for (int i = 0; i < lenght; i++) {
			arrImageBoxFocus[i].setVisible(flag);
		}
	}
	
	/**
	 * Clicking a digit box or its place word first resets all four boxes to mStyle, then makes
	 * that box blue, so at most one box is selected at a time. Listeners for hundreds and
	 * thousands are attached only when lenght has those places.
	 */
	private void addListenerTextField(){
		lbTextOne.addListener(new ClickListener(){

			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				
				setStyleLable(mStyle);
				LbText4.setStyle(styleBlue);
			}
			
		});
		LbText4.addListener(new ClickListener(){

			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				
				setStyleLable(mStyle);
				LbText4.setStyle(styleBlue);
			}
			
		});
		lbTextTen.addListener(new ClickListener(){

			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				
				setStyleLable(mStyle);
				LbText3.setStyle(styleBlue);
			}
			
		});
		LbText3.addListener(new ClickListener(){

			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				
				setStyleLable(mStyle);
				LbText3.setStyle(styleBlue);
			}
			
		});
		if(lenght > 2){
			lbTextHundred.addListener(new ClickListener(){

				@Override
				public void clicked(InputEvent event, float x, float y) {
					super.clicked(event, x, y);
					
					setStyleLable(mStyle);
					LbText2.setStyle(styleBlue);
				}
				
			});
			LbText2.addListener(new ClickListener(){

				@Override
				public void clicked(InputEvent event, float x, float y) {
					super.clicked(event, x, y);
					
					setStyleLable(mStyle);
					LbText2.setStyle(styleBlue);
				}
				
			});
		}
		if(lenght > 3){
			LbText1.addListener(new ClickListener(){

				@Override
				public void clicked(InputEvent event, float x, float y) {
					super.clicked(event, x, y);
					
					setStyleLable(mStyle);
					LbText1.setStyle(styleBlue);
				}
				
			});
			lbTextThousand.addListener(new ClickListener(){

				@Override
				public void clicked(InputEvent event, float x, float y) {
					super.clicked(event, x, y);
					
					setStyleLable(mStyle);
					LbText1.setStyle(styleBlue);
				}
				
			});
		}
	}
	
	/**
	 * All four labels are restyled even when fewer are laid out; they always exist after
	 * setQuestion.
	 */
	private void setStyleLable(LabelStyle style){
		LbText1.setStyle(style);
		LbText2.setStyle(style);
		LbText3.setStyle(style);
		LbText4.setStyle(style);
	}
	
	@Override
	public void setText(int number) {
		if(flagDang != 2){
			if(LbText4.isVisible() && LbText4.getStyle() == styleBlue){
				mNumberGroup.setText(LbText4, number);
			}
			if(LbText3.isVisible() && LbText3.getStyle() == styleBlue){
				mNumberGroup.setText(LbText3, number);
			}
			if(lenght>2){
				if(LbText2.isVisible() && LbText2.getStyle() == styleBlue){
					mNumberGroup.setText(LbText2, number);
				}
			}
			
			if(lenght>3){
				if(LbText1.isVisible() && LbText1.getStyle() == styleBlue){
					mNumberGroup.setText(LbText1, number);
				}
			}
			// Once every box this level uses holds something other than "?", the submit button is
			// disabled and setStateQuestion(true) is called. For example, with M=9, filling both
			// the tens and ones boxes triggers it.
			switch (M) {
			case 9:
				if(!LbText4.getText().toString().equals("?") && !LbText3.getText().toString().equals("?")){
					mButtonSubmit.button.setDisabled(true);
					setStateQuestion(true);
					
				}
				break;
			case 10:
				if(!LbText4.getText().toString().equals("?") && !LbText3.getText().toString().equals("?") && !LbText2.getText().toString().equals("?")){
					mButtonSubmit.button.setDisabled(true);
					setStateQuestion(true);
					
				}
				break;
			case 11:
				if(!LbText4.getText().toString().equals("?") && !LbText3.getText().toString().equals("?") && !LbText2.getText().toString().equals("?") && !LbText1.getText().toString().equals("?")){
					mButtonSubmit.button.setDisabled(true);
					setStateQuestion(true);
					
				}
				break;
			 default:
				
				break;
			}
		}else{
			// In the expanded-sum form there is only one answer label, so input goes straight to
			// LbText5 without checking the selection.
			mNumberGroup.setText(LbText5, number);
			if(!LbText5.getText().toString().equals("?")){
				mButtonSubmit.button.setDisabled(true);
				setStateQuestion(true);
			}
		}
	}

	@Override
	public void delText() {
		if(flagDang != 2){
			if(LbText4.isVisible() && LbText4.getStyle() == styleBlue){
				mNumberGroup.delText(LbText4);
			}
			if(LbText3.isVisible() && LbText3.getStyle() == styleBlue){
				mNumberGroup.delText(LbText3);
			}
			if(lenght>2){
				if(LbText2.isVisible() && LbText2.getStyle() == styleBlue){
					mNumberGroup.delText(LbText2);
				}
			}
			
			if(lenght>3){
				if(LbText1.isVisible() && LbText1.getStyle() == styleBlue){
					mNumberGroup.delText(LbText1);
				}
			}
		}else{
			mNumberGroup.delText(LbText5);
		}
	}

	@Override
	public void setTitleQuestion() {
		mLabelTitleQuestion.setText(ConstDataQuestion.STR_TITLE_M91011);
	}

	@Override
	public void nextQuestion() {
		mTableCenterTop.clear();
		mTableCenter.clear();
		// MathUtils.random(int, int) includes both bounds, so forms 0, 1 and 2 are all possible.
		flagDang = MathUtils.random(0, 2);
		
		mButtonSubmit.button.setDisabled(false);
		
		setQuestion();
		txtNumber = "";
		setTitleQuestion();
		
		// The range yields exactly lenght digits, for example 1000..9999 for M=11. The
		// highest-place box is preselected as the first to fill.
		switch (M) {
		case 9:
			number = MathUtils.random(10, 99);
			LbText3.setStyle(styleBlue);
			break;
		case 10:
			number = MathUtils.random(100, 999);
			LbText2.setStyle(styleBlue);
			break;
		case 11:
			number = MathUtils.random(1000, 9999);
			LbText1.setStyle(styleBlue);
			break;
		 default:
			
			break;
		}
		// tem decides whether the question sits on its own row above the answers. It is true for a
		// 4-digit numeral, or in word form whenever a nonzero thousands or hundreds digit was
		// written.
		boolean tem = false;
		if(flagDang == 0){
			txtNumber = String.valueOf(number);
			if(lenght > 3){
				tem = true;
			}
			else{
				tem = false;
			}
		}else if(flagDang == 1){
			// The code reads arr[0] as ones, arr[1] as tens, arr[2] as hundreds and arr[3] as
			// thousands.
			int[] arr = new int[lenght];
			ConstDataQuestion.convertNumberToArr(arr, number);
			
			if(lenght > 3){
				if(arr[3] != 0){
					txtNumber = txtNumber + ConstDataQuestion.ARR_ONE_NINETEENTH[arr[3]] + " thousands ";
					tem = true;
				}
			}
			if(lenght > 2){
				if(arr[2] != 0){
					txtNumber = txtNumber + ConstDataQuestion.ARR_ONE_NINETEENTH[arr[2]] + " hundreds ";
					tem = true;
				}
			}
			
			
			// Tens below 2 are joined with the ones into one index 0..19. For example, 312 gives
			// arr[1]=1 and arr[0]=2, so the index is 12. For tens of 2 or more, ARR_20_90 is
			// indexed from 0, so tens 4 read entry 2, followed by "-" and the ones word when the
			// ones digit is nonzero.
			if(arr[1] < 2){
				txtNumber = txtNumber + ConstDataQuestion.ARR_ONE_NINETEENTH[arr[1] * 10 + arr[0]];
			}else{
				if(arr[1] != 0){
					txtNumber = txtNumber + ConstDataQuestion.ARR_20_90[arr[1] - 2];
					if(arr[0] != 0){
						txtNumber = txtNumber + "-" + ConstDataQuestion.ARR_ONE_NINETEENTH[arr[0]];
					}
				}else{
					txtNumber = txtNumber + ConstDataQuestion.ARR_ONE_NINETEENTH[arr[0]];
				}
			}
		}else if(flagDang == 2){
			// Zero digits are skipped, and " + " is added only when some lower place is nonzero.
			// For example, 3045 gives "3 "+arrStrs[3]+" + 4 "+arrStrs[1]+" + 5 "+arrStrs[0];
			// arrStr is used instead when a digit is 1.
			int[] arrNumber = new int[lenght];
			ConstDataQuestion.convertNumberToArr(arrNumber, number);
			for (int i = lenght - 1; i >= 0; i--) {
				if(arrNumber[i] == 1){
					txtNumber = txtNumber + arrNumber[i] + " " + arrStr[i];
					for (int j = i - 1; j >= 0; j--) {
						if(arrNumber[j] > 0){
							txtNumber = txtNumber + " + ";
							break;
						}
					}
				}else if(arrNumber[i] > 1){
					txtNumber = txtNumber + arrNumber[i] + " " + arrStrs[i];
					for (int j = i - 1; j >= 0; j--) {
						if(arrNumber[j] > 0){
							txtNumber = txtNumber + " + ";
							break;
						}
					}
				}
			}
		}
		// Every form ends with " = " so the answer row reads as completing an equation.
		txtNumber = txtNumber + " = ";
		
		lableTextQuestion.setText(txtNumber);
		
		table1 = new Table();
		table2= new Table();
		table = new Table();
		// table is kept as a field because explanation re-adds this same layout to show the
		// filled-in answer.
		if(tem){
			table.row().center().padBottom(20);
			table1.add(lableTextQuestion);
			
			table.add(table1);
		}
		else{
			table.add(lableTextQuestion);
		}
		
		// The sum form gets a single answer label with setMaxLenghtText(3), and the box forms use
		// 0. For a 4-digit number without tem, a new row puts LbText5 under the question.
		if(flagDang == 2){
			mNumberGroup.setMaxLenghtText(3);
			if(tem){
				table.row().center().padBottom(20);
				
				table.add(LbText5);
			}
			else{
				if(lenght > 3){
					table.row().center();	
				}
				table.add(LbText5);
			}
		}else{
			mNumberGroup.setMaxLenghtText(0);
			if(tem){
				table.row().center().padBottom(20);
				if(lenght > 3){
					table2.add(LbText1);
					table2.add(lbTextThousand);
				}
				if(lenght > 2){
					table2.add(LbText2);
					table2.add(lbTextHundred);
				}
				
				table2.add(LbText3);
				table2.add(lbTextTen);
				
				
				table2.add(LbText4);
				table2.add(lbTextOne);
				table.add(table2);
			}
			else{
				if(lenght > 3){
					table.add(LbText1);
					table.add(lbTextThousand);
				}
				if(lenght > 2){
					table.add(LbText2);
					table.add(lbTextHundred);
				}
				
				table.add(LbText3);
				table.add(lbTextTen);
				
				table.add(LbText4);
				table.add(lbTextOne);
			}
		}
		
		mTableCenterTop.add(table);
		mTableCenter.addActor(mTableCenterTop);
		
		mTableCenterBottom.setVisible(true);
		mTableCenter.addActor(mTableCenterBottom);
	}

	@Override
	public void checkResults() {
		if(flagDang != 2){
			int tem = 0;
			
			
			if(lenght>3){
				if(LbText1.getText().toString().equals("?")){
					return;
				}
				// Values are parsed as float and then truncated to int.
				tem = tem + (int)Float.parseFloat(LbText1.getText().toString()) * 1000;
			}
			if(lenght>2){
				if(LbText2.getText().toString().equals("?")){
					return;
				}
				tem = tem + (int)Float.parseFloat(LbText2.getText().toString()) * 100;
			}
			
			
			if(LbText3.getText().toString().equals("?")){
				return;
			}
			int txtTens = (int)Float.parseFloat(LbText3.getText().toString());
			if(LbText4.getText().toString().equals("?")){
				return;
			}
			int txtOnes = (int)Float.parseFloat(LbText4.getText().toString());
			
			tem = tem + txtTens * 10 + txtOnes;
			if(number == tem){
				mAbstractScreen.gotoPractice4(this);
			}else{
				// On a wrong answer, the explanation and wrong dialog tables are built first and
				// passed along with this question.
				mAbstractScreen.gotoPractice3(explanation(), addGroupWrongDialod(), this);
			}
		}else{
			if(LbText5.getText().toString().equals("?")){
				return;
			}
			int tem = (int)Float.parseFloat(LbText5.getText().toString());
			if(tem == number){
				mAbstractScreen.gotoPractice4(this);
			}else{
				mAbstractScreen.gotoPractice3(explanation(), addGroupWrongDialod(), this);
			}
		}
	}
	

	@Override
	public boolean checResultsQuiz() {
		
		boolean result = false;
		addTableAnswer();
		int tem = 0;
		if(flagDang != 2){
			if(lenght>3){
				if(LbText1.getText().toString().equals("?")){
					return result;
				}
				tem = tem + (int)Float.parseFloat(LbText1.getText().toString()) * 1000;
			}
			if(lenght>2){
				if(LbText2.getText().toString().equals("?")){
					return result;
				}
				tem = tem + (int)Float.parseFloat(LbText2.getText().toString()) * 100;
			}
			
			if(LbText3.getText().toString().equals("?")){
				return result;
			}
			int txtTens = (int)Float.parseFloat(LbText3.getText().toString());
			if(LbText4.getText().toString().equals("?")){
				return result;
			}
			int txtOnes = (int)Float.parseFloat(LbText4.getText().toString());
			tem = tem + txtTens * 10 + txtOnes;
			
		}else{
			if(LbText5.getText().toString().equals("?")){
				return result;
			}
			tem = (int)Float.parseFloat(LbText5.getText().toString());
		}

		if(number == tem){
			setAnswer(strAnswerTrue);
			result=true;
		}else{
			// The correct answer shown after a wrong one always uses plural place words. For
			// example, 1204 gives "1 thousands + 2 hundreds + 0 tens + 4 ones."
			String str = "";
			if(flagDang != 2){
				int[] arr = new int[lenght];
				ConstDataQuestion.convertNumberToArr(arr, number);
				
				if(lenght > 3){
					
					 str = str + String.valueOf(arr[3])  + " thousands" + " + "; 
				
				}
				if(lenght > 2){
					str = str + String.valueOf(arr[2])  + " hundreds" + " + "; 
				}
				if(lenght > 1){
					str = str + String.valueOf(arr[1])  + " tens" + " + "; 
				}
				str = str + String.valueOf(arr[0]) + " ones.";
					
			}else{
				str = String.valueOf(number);
			}
		
			setAnswer(strAnswerWrong + strAnswerWrong2 + str);
		}
		return result;
	}

	@Override
	public Table addGroupWrongDialod() {
		mWrongDialog.clear();
		int[] arr = new int[lenght];
		ConstDataQuestion.convertNumberToArr(arr, number);
		
		lbWrong.setStyle(styleBlue);
		String str = "";
		if(flagDang != 2){
			if(lenght > 3){
				if(arr[3] == 1){
					str = str + String.valueOf(arr[3])  + " thousand" + " + ";
				}else{
					str = str + String.valueOf(arr[3])  + " thousands" + " + ";
				}
				
			}
			if(lenght > 2){
				if(arr[2] == 1){
					str = str + String.valueOf(arr[2])  + " hundred" + " + " ;
				}else{
					str = str + String.valueOf(arr[2])  + " hundreds" + " + ";
				}
				
			}
			if(lenght > 1){
				if(arr[1] == 1){
					str = str + String.valueOf(arr[1])  + " ten" + " + " ;
				}else{
					str = str + String.valueOf(arr[1])  + " tens" + " + ";
				}
				
			}
			if(arr[0] == 1){
				str = str + String.valueOf(arr[0]) + " one.";
			}else{
				str = str + String.valueOf(arr[0]) + " ones.";
			}
		}else{
			str = String.valueOf(number);
		}
		
		lbWrong.setText(str);
		mWrongDialog.add(lbWrong);
		return mWrongDialog;
	}
	
	@Override
	public void setGroupExplanation() {
		super.setGroupExplanation();
	}
	
	@Override
	public Table explanation() {
		mGroupExplanation.clear();
		Label labelTop = new Label("Remember the place values:",mStyle);
		Table tem1 = new Table();
		tem1.add(labelTop).left();
		
		Image bg = null;
		switch (M) {
		case 9:
			// The place-value image is chosen by M; for any other M, bg stays null.
			bg = new Image(new TextureRegion(MyTextureAtlas.uiPackAtlas.findRegion("bang 1")));
			break;
		case 10:
			bg = new Image(new TextureRegion(MyTextureAtlas.uiPackAtlas.findRegion("bang 2")));
			break;
		case 11:
			bg = new Image(new TextureRegion(MyTextureAtlas.uiPackAtlas.findRegion("bang 3")));
			break;
		 default:
			
			break;
		}
		int[] arrNumber = new int[lenght];
		Label[] arrText = new Label[lenght];
		Table tem2 = new Table();
		// j counts columns from the left while i walks from the highest place down. With a
		// 300-wide image, 3 digits and a 20-wide label, x is 40, 140 and 240.
		int j = 0, x;
		ConstDataQuestion.convertNumberToArr(arrNumber, number);
		tem2.add(bg);
		for (int i = arrNumber.length - 1; i >= 0; i--, j++) {
			arrText[i] = new Label(arrNumber[i] + "", mStyle);
			// center each digit in its column of the place-value image
			x = (int) ((bg.getWidth() / arrNumber.length - arrText[i].getWidth()) / 2.0f + j * (bg.getWidth() / arrNumber.length));
			arrText[i].setPosition(x, 13);
			tem2.addActor(arrText[i]);
		}
		
		Table tem3 = new Table();
		// The boxes are turned into a solved answer: the blue selection is removed, each box gets
		// its true digit, and the place words switch to singular or plural to match.
		if(flagDang != 2){
			LbText1.setStyle(mStyle);
			LbText2.setStyle(mStyle);
			LbText3.setStyle(mStyle);
			LbText4.setStyle(mStyle);
			if(arrNumber.length > 3){
				LbText1.setText(arrNumber[3] + "");
				if(arrNumber[3] == 1){
					lbTextThousand.setText(" thousand + ");
				}else{
					lbTextThousand.setText(" thousands + ");
				}
			}
			if(arrNumber.length > 2){
				LbText2.setText(arrNumber[2] + "");
				if(arrNumber[2] == 1){
					lbTextHundred.setText(" hundred + ");
				}else{
					lbTextHundred.setText(" hundreds + ");
				}
			}
			
			if(arrNumber[1] == 1){
				lbTextTen.setText(" ten + ");
			}else{
				lbTextTen.setText(" tens + ");	
			}
			LbText3.setText(arrNumber[1] + "");
			
			if(arrNumber[0] == 1){
				lbTextOne.setText(" one");
			}else{
				lbTextOne.setText(" ones");
			}
			LbText4.setText(arrNumber[0] + "");
		}
		else{
			LbText5.setStyle(mStyle);
			LbText5.setText(number + "");
		}		
		// The same table built in nextQuestion is moved here, now showing the correct digits under
		// the place-value image.
		tem3.add(table);
		
		mGroupExplanation.row().center().padBottom(30);
		mGroupExplanation.add(tem1);
		
		mGroupExplanation.row().center().padBottom(30);
		mGroupExplanation.add(tem2);
		
		mGroupExplanation.row().center().padBottom(30);
		mGroupExplanation.add(tem3);
		
		return mGroupExplanation;
	}

}
