/*
 * Builds and grades a place-value question. A random number of two, three or four digits, chosen
 * by M, is shown with one digit underlined, and the player types that digit's value. nextQuestion
 * fills the shared fields mArrNumberMyQuestion, mTeRegionsMyQuestion and numberDigitM456; digit i
 * weighs 10^i, so index 0 is the ones. The drawUp methods, the checks and the explanation all read
 * these fields, so nextQuestion must run before any of them. The answer lives in LbText, where "?"
 * means nothing has been entered, and setText and delText edit it through mNumberGroup.
 */
package com.calrodor.practice.question;

import com.calrodor.constant.ConstDataQuestion;
import com.calrodor.core.actors.Image;
import com.calrodor.core.screens.AbstractScreen;
import com.calrodor.core.screens.PracticeScreen;
import com.calrodor.core.screens.QuizScreen;
import com.calrodor.res.FontManager;
import com.calrodor.res.LoadDataTexture;
import com.calrodor.res.MyImageButton;
import com.calrodor.res.MyTextureAtlas;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

public class QuestionM456 extends MyQuestion {

    /**
     * Explanation backgrounds, one per digit count; explanation() picks one by M.
     */
    private Image bg_Explanationtens, bg_Explanationhundreds, bg_ExplanationThousand;
    
	private Image ImgTens, ImgOnes;
	private Image ImgHundreds;
	private Image ImgThousands;
	
	/**
	 * imageBox wraps LbText; both are rebuilt by addLbText on every new question.
	 */
	private MyImageButton imageBox;
	private Label LbText;
	private Label.LabelStyle questionStyle;
	private Label lbTitleResults;
	private Label lbText1, lbText2;
	
	/**
	 * Overwritten by each drawUp method: 10 for two digits, 7 for three, 5 for four.
	 */
	private int padRight = 5;
	float drawx, drawy;
	/**
	 * M selects the number size (4, 5 or 6); numberDigitM456 is the index of the underlined digit,
	 * whose value is digit × 10^index.
	 */
	public int M, numberDigitM456;
	
	/**
	 * Practice mode uses black text and builds the explanation widgets once; this constructor does
	 * not call nextQuestion itself.
	 */
	public QuestionM456(PracticeScreen pPracticeScreen, int M)
	{
		super(pPracticeScreen);
		this.M = M;
		questionStyle = new Label.LabelStyle(FontManager.mFontQuestion, Color.BLACK);
		setGroupExplanation();
		mTableBottom.setVisible(true);
	}
	/**
	 * Quiz mode uses white text and draws the first question at once; nextQuestion comes after the
	 * questionStyle assignment because addLbText builds LbText from that style.
	 */
	public QuestionM456(QuizScreen pQuizScreen, int M)
	{
		super(pQuizScreen);
		this.M = M;
		questionStyle = new Label.LabelStyle(FontManager.mFontQuestion, Color.WHITE);
		mTableBottom.setVisible(false);
	    nextQuestion();
	}
	
	/**
	 * A new label and button are made each time; the old ones were dropped when nextQuestion
	 * cleared mTableCenterTop.
	 */
	private void addLbText()
	{
		LbText = new Label("?", questionStyle);
		imageBox = new MyImageButton(mAbstractScreen, MyTextureAtlas.uiPackAtlas,
				   LbText, "textboxNormal100x35", "", "textboxPressed100x35");
		imageBox.setPosition(AbstractScreen.game.getDimen("QuestionGroup", "mLabelTextPosition_x"),
							 AbstractScreen.game.getDimen("QuestionGroup", "mLabelTextPosition_y"));
	}
	
	@Override
	public void setTitleQuestion() 
	{
		mLabelTitleQuestion.setText(ConstDataQuestion.STR_TITLE_M456);
	}
	
	/**
	 * Marks the question as answered and has mNumberGroup write the digit into LbText; in this
	 * class only nextQuestion re-enables the submit button.
	 */
	@Override
	public void setText(int number)
	{
		mButtonSubmit.button.setDisabled(true);
		setStateQuestion(true);
		mNumberGroup.setText(LbText, number);
	}
	
	@Override
	public void delText()
	{
		mNumberGroup.delText(LbText);
	}
	/**
	 * Two-digit layout: arr[1] (tens) is added before arr[0] (ones) so the number reads left to
	 * right.
	 */
	public void drawUpTens(TextureRegion [] arr, Table mGroup)
	{
		padRight = 10;
		drawx = AbstractScreen.game.getDimen("QuestionGroup", "drawUpTensPosition_x");
		drawy = AbstractScreen.game.getDimen("QuestionGroup", "drawUpTensPosition_y");
		ImgTens = new Image(arr[1]);
		drawx = (drawx) + (arr[1].getRegionWidth() + 5) ;
		
		ImgOnes = new Image(arr[0]);
		
		mGroup.add(ImgTens).padRight(padRight);
		mGroup.add(ImgOnes).padRight(padRight);
	}
	
	/**
	 * Three-digit version of the same layout, with the hundreds added first.
	 */
	public void drawUpHundreds(TextureRegion [] arr, Table mGroup)
	{ 
		padRight = 7;
		drawx = AbstractScreen.game.getDimen("QuestionGroup", "drawUpHundredsPosition_x");
		drawy = AbstractScreen.game.getDimen("QuestionGroup", "drawUpHundredsPosition_x");
		ImgHundreds = new Image(arr[2]);
		drawx = (drawx) + (arr[2].getRegionWidth() + 5) ;
		
		ImgTens = new Image(arr[1]);
		drawx = (drawx) + (arr[1].getRegionWidth() + 5) ;
		
		ImgOnes = new Image(arr[0]);
		
		mGroup.add(ImgHundreds).padRight(padRight);
		mGroup.add(ImgTens).padRight(padRight);
		mGroup.add(ImgOnes).padRight(padRight);
	}
	
	/**
	 * Four-digit version with the thousands added first; arr must hold at least four regions.
	 */
	public void drawUpThousands(TextureRegion [] arr, Table mGroup)
	{
		padRight = 5;
		drawx = AbstractScreen.game.getDimen("QuestionGroup", "drawUpThousandsPosition_x");
		drawy = AbstractScreen.game.getDimen("QuestionGroup", "drawUpThousandsPosition_y");
		ImgThousands = new Image(arr[3]);
		drawx = (drawx) + (arr[3].getRegionWidth() + 5) ;
		
		ImgHundreds = new Image(arr[2]);
		drawx = (drawx) + (arr[2].getRegionWidth() + 5) ;
		
		ImgTens = new Image(arr[1]);
		drawx = (drawx) + (arr[1].getRegionWidth() + 5) ;
		
		ImgOnes = new Image(arr[0]);
		
		mGroup.add(ImgThousands).padRight(padRight);
		mGroup.add(ImgHundreds).padRight(padRight);
		mGroup.add(ImgTens).padRight(padRight);
		mGroup.add(ImgOnes).padRight(padRight);
		
	}
	@Override
	public void nextQuestion() 
	{
		// Both centre tables are emptied so that the previous question's digits and answer box are
		// gone before new ones are added.
		mTableCenter.clear();
		mTableCenterTop.clear();
		mButtonSubmit.button.setDisabled(false);
		setStateQuestion(false);
		addLbText();
		LbText.setText("?");
		setTitleQuestion();
		int tem;
		
		// M 4 gives two digits, 5 gives three and 6 gives four; any other M draws no digits and
		// leaves the question fields as they were.
		switch (M) {
			case 4:
				tem = 2;
				mNumberMyQuestion = ConstDataQuestion.randomNumberUptoTens();
				mArrNumberMyQuestion = new int[tem];
				ConstDataQuestion.convertNumberToArr(mArrNumberMyQuestion, mNumberMyQuestion);
				// With digits stored ones first, an index of 1 here means the tens digit is the
				// one underlined.
				numberDigitM456 = ConstDataQuestion.randomIndexDigit(1, mArrNumberMyQuestion);
				
				// the chosen digit gets the underlined texture
				mTeRegionsMyQuestion = new TextureRegion[tem];
				for (int i = 0; i < tem; i++) {
					if (i == numberDigitM456) {
						mTeRegionsMyQuestion[i] = LoadDataTexture.arrTextureIMGNumberDigit[mArrNumberMyQuestion[i]];
					} else {
						mTeRegionsMyQuestion[i] = LoadDataTexture.arrTextureIMGNumber[mArrNumberMyQuestion[i]];
					}
				}
				
				drawUpTens(mTeRegionsMyQuestion, mTableCenterTop);
				break;
			case 5:
				tem = 3;
				mNumberMyQuestion = ConstDataQuestion.randomNumberUptoHundreds();
				mArrNumberMyQuestion = new int[tem];
				ConstDataQuestion.convertNumberToArr(mArrNumberMyQuestion, mNumberMyQuestion);
				numberDigitM456 = ConstDataQuestion.randomIndexDigit(2, mArrNumberMyQuestion);
				
				mTeRegionsMyQuestion = new TextureRegion[tem];
				for (int i = 0; i < tem; i++) {
					if (i == numberDigitM456) {
						mTeRegionsMyQuestion[i] = LoadDataTexture.arrTextureIMGNumberDigit[mArrNumberMyQuestion[i]];
					} else {
						mTeRegionsMyQuestion[i] = LoadDataTexture.arrTextureIMGNumber[mArrNumberMyQuestion[i]];
					}
				}

				drawUpHundreds(mTeRegionsMyQuestion, mTableCenterTop);
				break;
			case 6:
				tem = 4;
				mNumberMyQuestion = ConstDataQuestion.randomNumberUptoThousands();
				mArrNumberMyQuestion = new int[tem];
				ConstDataQuestion.convertNumberToArr(mArrNumberMyQuestion, mNumberMyQuestion);
				numberDigitM456 = ConstDataQuestion.randomIndexDigit(3, mArrNumberMyQuestion);
				
				mTeRegionsMyQuestion = new TextureRegion[tem];
				for (int i = 0; i < tem; i++) {
					if (i == numberDigitM456) {
						mTeRegionsMyQuestion[i] = LoadDataTexture.arrTextureIMGNumberDigit[mArrNumberMyQuestion[i]];
					} else {
						mTeRegionsMyQuestion[i] = LoadDataTexture.arrTextureIMGNumber[mArrNumberMyQuestion[i]];
					} 
				}
				drawUpThousands(mTeRegionsMyQuestion, mTableCenterTop);
				break;
		}
		// The answer box is added as a free actor at the position set in addLbText, not as a table
		// cell.
		mTableCenterTop.addActor(imageBox);
		mTableCenter.addActor(mTableCenterTop);
		
		// clear() above also removed mTableCenterBottom, so it is shown and attached again every
		// round.
		mTableCenterBottom.setVisible(true);
		mTableCenter.addActor(mTableCenterBottom);
	}
	
	@Override
	public void checkResults() 
	{
		// Nothing happens while the label still shows "?". Otherwise the typed number is compared
		// with digit × 10^index: for example, 347 stored as [7,4,3] with index 1 expects 40. A
		// wrong answer opens the wrong screen with the explanation and the correct-value dialog.
		if (!LbText.getText().toString().equals("?")) {
			float numberResults = Float.parseFloat( LbText.getText().toString() );
			if (numberResults == mArrNumberMyQuestion[numberDigitM456] * Math.pow(10, numberDigitM456)) 
				mAbstractScreen.gotoPractice4(this);
			else 
				mAbstractScreen.gotoPractice3(explanation(), addGroupWrongDialod(), this);
		} 
	}
	
	@Override
	public boolean checResultsQuiz() 
	{
		boolean tem = false;
		
		// The answer table is added before the check, so it appears even when nothing was entered;
		// in that case no answer text is set and false is returned.
		addTableAnswer();
		if (!LbText.getText().toString().equals("?")) {
			float numberResults = Float.parseFloat( LbText.getText().toString() );
			if (numberResults == mArrNumberMyQuestion[numberDigitM456] * Math.pow(10, numberDigitM456)) {
				setAnswer(strAnswerTrue);
				tem = true;
			}
			else {
				// The expected value is cast to int for the message; for example, digit 4 at index
				// 2 gives 400.
				int tem2 = (int) (mArrNumberMyQuestion[numberDigitM456] * Math.pow(10, numberDigitM456));
				setAnswer(strAnswerWrong + strAnswerWrong2 + tem2);
			}
		} 
		return tem;
	}
	
	// lays the digits out over the background, highest place first
	private Table drawExplanation(TextureRegion[] arr, Image bg) {
		// The background goes in as the table's cell, and the digits are laid over it as free
		// actors.
		Table table = new Table();
        
		table.add(bg);
		
        int j = 0;
        // The loop walks from the highest place down while j counts columns from the left, so
        // arr[length-1] lands in column 0. For example, a background 300 wide with three digits
        // has columns 100 wide, and an image 60 wide lands at x = 20, 120 and 220.
        for (int i = arr.length - 1; i >= 0; i--) 
        {
            Image image = new Image(arr[i]);
            image.setScale(0.3f);
            int x = (int) (((bg.getWidth() / arr.length) - image.getWidth()) / 2 + j * ((bg.getWidth() / arr.length)));
            // Each digit is centred vertically on the background height minus 30.
            int y = (int) (bg.getHeight() - image.getHeight() - 30) / 2;
            image.setPosition(x, y);
            table.addActor(image);
            
            j++;
        }
 
        return table;
    }
	
	@Override
	public Table explanation() 
	{
		// The group is cleared and refilled on each call, so repeated wrong answers do not stack
		// widgets.
		mGroupExplanation.clear();
		mGroupExplanation.addActor(lbText1);
		String strtem = "";
		// The unit word is singular only for a digit of 1; a 0 and digits 2 to 9 take the plural.
		switch (numberDigitM456) {
			case 0:
				if(mArrNumberMyQuestion[numberDigitM456] == 1)
					strtem = "one";
				else
					strtem = "ones";
				break;
			case 1:
				if(mArrNumberMyQuestion[numberDigitM456] == 1)
					strtem = "ten";
				else
					strtem = "tens";
				break;
			case 2:
				if(mArrNumberMyQuestion[numberDigitM456] == 1)
					strtem = "hundred";
				else
					strtem = "hundreds";
				break;
			case 3:
				if(mArrNumberMyQuestion[numberDigitM456] == 1)
					strtem = "thousand";
				else
					strtem = "thousands";
				break;
		}
		
		Table tem = new Table();
		tem.setWidth(mGroupExplanation.getWidth());
		tem.setPosition(0, 400);
		
		// Only the background changes with M; the label text is the same in all three cases. For
		// example, digit 4 at index 1 ends with "It is worth 4 tens. Its value is 40."
		switch (M) {
			case 4:
				tem.setHeight(bg_Explanationtens.getHeight());
				tem.add(drawExplanation(mTeRegionsMyQuestion, bg_Explanationtens));
				mGroupExplanation.addActor(tem);
				lbText2.setText("The underlined digit is the " + mArrNumberMyQuestion[numberDigitM456] + " in the " + arrStrs[numberDigitM456] + " place. It is worth " + mArrNumberMyQuestion[numberDigitM456] + " " + strtem + ". Its value is " + (int) (mArrNumberMyQuestion[numberDigitM456] * Math.pow(10, numberDigitM456)) + ".");
				mGroupExplanation.addActor(lbText2);
				break;
			case 5:
				tem.setHeight(bg_Explanationhundreds.getHeight());
				tem.add(drawExplanation(mTeRegionsMyQuestion, bg_Explanationhundreds));
				mGroupExplanation.addActor(tem);
				lbText2.setText("The underlined digit is the " + mArrNumberMyQuestion[numberDigitM456] + " in the " + arrStrs[numberDigitM456] + " place. It is worth " + mArrNumberMyQuestion[numberDigitM456] + " " + strtem + ". Its value is " + (int) (mArrNumberMyQuestion[numberDigitM456] * Math.pow(10, numberDigitM456)) + ".");
				mGroupExplanation.addActor(lbText2);
				break;
			case 6:
				tem.setHeight(bg_ExplanationThousand.getHeight());
				tem.add(drawExplanation(mTeRegionsMyQuestion, bg_ExplanationThousand));
				mGroupExplanation.addActor(tem);
				lbText2.setText("The underlined digit is the " + mArrNumberMyQuestion[numberDigitM456] + " in the " + arrStrs[numberDigitM456] + " place. It is worth " + mArrNumberMyQuestion[numberDigitM456] + " " + strtem + ". Its value is " + (int) (mArrNumberMyQuestion[numberDigitM456] * Math.pow(10, numberDigitM456)) + ".");
				mGroupExplanation.addActor(lbText2);
				break;
		}
		return mGroupExplanation;
	}
	
	@Override
	public Table addGroupWrongDialod() 
	{
		// The cleared dialog holds only the correct value, digit × 10^index.
		mWrongDialog.clear();
		lbWrong.setScale(AbstractScreen.game.getDimen("QuestionGroup", "mLabelTextWrongSize"));
		lbWrong.setText((int)(mArrNumberMyQuestion[numberDigitM456] * Math.pow(10, numberDigitM456)) + "");
		mWrongDialog.add(lbWrong);
				
		return mWrongDialog;
	}
	
	@Override
	public void setGroupExplanation() 
	{
		// Runs after the parent's setup and builds the labels and backgrounds that explanation()
		// places, so it must run before explanation().
		super.setGroupExplanation();
		lbTitleResults = new Label("", new Label.LabelStyle(FontManager.fntLbWrong, Color.BLACK));
		lbTitleResults.setAlignment(Align.center);
		lbTitleResults.setWidth(AbstractScreen.game.getDimen("PracticeScreen", "size_wrong_lb_result"));
		lbTitleResults.setPosition(AbstractScreen.game.getDimen("PracticeScreen", "lb_wrong_titleResults_x"),
								   AbstractScreen.game.getDimen("PracticeScreen", "lb_wrong_titleResults_y"));
		lbText1 = new Label("Remember the place values:", new Label.LabelStyle(FontManager.fntSetting, Color.BLACK));
		lbText1.setPosition(	AbstractScreen.game.getDimen("QuestionGroup", "lb_Text1_x"),
								AbstractScreen.game.getDimen("QuestionGroup", "lb_Text1_y"));
		
		lbText2 = new Label("", new Label.LabelStyle(FontManager.fntSetting, Color.BLACK));
		lbText2.setWrap(true);
		lbText2.setWidth(AbstractScreen.game.getDimen("QuestionGroup", "lb_Text2Width"));
		lbText2.setPosition(	AbstractScreen.game.getDimen("QuestionGroup", "lb_Text2_x"),
								AbstractScreen.game.getDimen("QuestionGroup", "lb_Text2_y"));
		
		// The first background is used when M is 4, the second when M is 5 and the third when M is
		// 6.
		bg_Explanationtens  = new Image(new TextureRegion(MyTextureAtlas.uiPackAtlas.findRegion("bang 1")));
        bg_Explanationhundreds  = new Image(new TextureRegion(MyTextureAtlas.uiPackAtlas.findRegion("bang 2")));
        bg_ExplanationThousand  = new Image(new TextureRegion(MyTextureAtlas.uiPackAtlas.findRegion("bang 3")));
	}
}
