/*
 * Builds and grades a place-value question in two alternating forms on a practice or quiz screen.
 * The first form shows one block model and has the learner type its number into a text box. The
 * second shows the correct model beside a distractor model and has the learner pick one.
 * nextQuestion flips flagDang, rolls a random number with as many digits as M selects, and builds
 * the matching layout. The check methods read the typed text or the pick stored by callback. On a
 * practice miss they build a step-by-step explanation table and a wrong-answer table for the
 * screen.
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
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

/**
 * Implements CallBackM123 so that each CustomItemM123 it creates can report a tap back through
 * callback(id).
 */
public class QuestionM123 extends MyQuestion implements CallBackM123{
	
	/**
	 * Text inside the answer box; the literal "?" is the sentinel both check methods treat as "no
	 * answer typed yet".
	 */
	private Label Lbtext;
	
	private MyImageButton imageBox;
	/**
	 * Holds one item in the typed form and two items, in on-screen order, in the pick form.
	 */
	private CustomItemM123[] arrItemM123;
	
	private Label lbTitleResults, lbText1, lbText2;
	
	/**
	 * Place-value chart backgrounds for 2-, 3- and 4-digit numbers, created only by
	 * setGroupExplanation and passed to customFooterExplanation.
	 */
	private Image bg_Explanationhundreds,
				  bg_Explanationtens,
				  bg_ExplanationThousand;
	
	/**
	 * Per-place digits of numberWrong, in the same order as mArrNumberMyQuestion, used for the
	 * distractor's textures and its explanation sentence.
	 */
	private int[] arrNumberWrong;
	/**
	 * Level selector: 1, 2 and 3 give 2-, 3- and 4-digit numbers; any other value also gives 4
	 * digits in nextQuestion, but then the explanation switches add no rows.
	 */
	public int M;
	private int numberWrong = 0;
	/**
	 * Number of the model last tapped in the pick form, written only by callback.
	 */
	public int numberResult = 0;
	public float Xones = 0, Yones = 0;
	public float Xtens = 0, Ytens = 0;
	public float Xhundreds = 0, Yhundreds = 0;
	public float Xthousands = 0, Ythousands = 0;

	// flagDang = true :  Dang 1
	// flagDang = false: Dang 2
	private boolean flagDang = true;
	float drawx,drawy;
	
	private Label.LabelStyle questionStyle;
	
	/**
	 * Practice path: uses black question text, builds the explanation labels and charts, and shows
	 * the bottom table; it does not call nextQuestion itself.
	 */
	public QuestionM123(PracticeScreen pPracticeScreen, int M) {
		super(pPracticeScreen);
		
		this.M = M;
		questionStyle = new Label.LabelStyle(FontManager.mFontQuestion, Color.BLACK);
		addLbText();
		setGroupExplanation();
		
		mTableBottom.setVisible(true);
	}
	/**
	 * Quiz path: uses white question text and skips setGroupExplanation, so the chart images stay
	 * null here. Because flagDang starts true and nextQuestion flips it first, the first quiz
	 * question is the pick form.
	 */
	public QuestionM123(QuizScreen pQuizScreen, int M) {
		super(pQuizScreen);
		
		this.M = M;
		questionStyle = new Label.LabelStyle(FontManager.mFontQuestion, Color.WHITE);
		addLbText();
		
		mTableBottom.setVisible(false);
		nextQuestion();
	}
	
	/**
	 * Creates the answer label with "?" and wraps it in a pressable text box placed from the
	 * "QuestionGroup" dimensions; the box is added to the layout only by createQuestionDang1.
	 */
	private void addLbText() {
		Lbtext = new Label("?", questionStyle);
		Lbtext.setAlignment(Align.center);
		imageBox = new MyImageButton(MyTextureAtlas.uiPackAtlas,
				Lbtext,
		           "textboxNormal100x35",
		           "",
		           "textboxPressed100x35");
		imageBox.setPosition(AbstractScreen.game.getDimen("QuestionGroup", "mLabelTextPosition_x"),
							 AbstractScreen.game.getDimen("QuestionGroup", "mLabelTextPosition_y"));
	}
	/**
	 * When flagDang is false (pick form), the title ends with the target number, e.g. "... 352 ?".
	 * When it is true, a fixed title with no number is used.
	 */
	@Override
	public void setTitleQuestion() {
		if(flagDang){
			mLabelTitleQuestion.setText(ConstDataQuestion.STR_TITLE_M123_D2);
		}else{
			mLabelTitleQuestion.setText(ConstDataQuestion.STR_TITLE_M123_D1
										+" "
										+mNumberMyQuestion
										+" ?");
		}
		
	}

	/**
	 * Called with a digit from the number group; it pushes that digit into the answer label and
	 * sets the submit button and question state the opposite way to nextQuestion.
	 */
	@Override
	public void setText(int number) {
		mButtonSubmit.button.setDisabled(true);
		setStateQuestion(true);
		
		mNumberGroup.setText(Lbtext, number);
	}
	
	@Override
	public void delText() {
		// Removes digits from the answer label through the shared number group.
		mNumberGroup.delText(Lbtext);
	}
	/**
	 * Resets the submit button, question state and answer text, flips the form, then builds the
	 * layout before setting the title, because the title reads mNumberMyQuestion.
	 */
	@Override
	public void nextQuestion() {
		
		mButtonSubmit.button.setDisabled(false);
		setStateQuestion(false);
		// The checks set flagDang to the other form after a wrong practice answer, so this flip
		// brings the same form back; a correct answer leaves it alone, and the next question
		// switches form.
		if(flagDang){
			flagDang = false;
		}else {
			flagDang = true;
		}
		
		// Maps M to a digit count, e.g. M = 2 gives tem = 3, so numbers come from
		// randomNumberUptoHundreds.
		int tem = 4;
		Lbtext.setText("?");
		switch (M) {
		case 1:  tem = 2; break;
		case 2:  tem = 3; break;
		case 3:  tem = 4; break;
		default: break;
		}
		
		if(flagDang){
			createQuestionDang1(tem);
		}else {
			createQuestionDang2(tem);
		}
		
		setTitleQuestion();
	}
	
	public TextureRegion [] arrTeRegionsWrong;
	/**
	 * Typed form: rebuilds both center tables with one model of a random number, the answer box
	 * above it, and the bottom table.
	 */
	private void createQuestionDang1(int lenght){
		mTableCenter.clear();
		mTableCenterTop.clear();
		
		switch (lenght) {
		case 2: mNumberMyQuestion = ConstDataQuestion.randomNumberUptoTens();break;
		case 3: mNumberMyQuestion = ConstDataQuestion.randomNumberUptoHundreds();break;
		case 4: mNumberMyQuestion = ConstDataQuestion.randomNumberUptoThousands();break;
		}
		
		mArrNumberMyQuestion = new int[lenght];
		// Fills the array from the ones place up; the explanation code reads index 0 as ones, 1 as
		// tens, 2 as hundreds and 3 as thousands (352 gives [2, 5, 3]).
		ConstDataQuestion.convertNumberToArr(mArrNumberMyQuestion, mNumberMyQuestion);
		
		mTeRegionsMyQuestion = new TextureRegion[lenght];
		// Only indexes 1 to 3 receive a place texture chosen by that digit, so slot 0 stays null
		// in the array handed to the item.
		for(int i=0; i<lenght; i++){
			if(i==1){
				mTeRegionsMyQuestion[i] = LoadDataTexture.arrTextureIMGTens[mArrNumberMyQuestion[i]];
			}else if (i==2) {
				mTeRegionsMyQuestion[i] = LoadDataTexture.arrTextureIMGHUNDREDS[mArrNumberMyQuestion[i]];
			}else if (i==3) {
				mTeRegionsMyQuestion[i] = LoadDataTexture.arrTextureIMGTHOUSANDS[mArrNumberMyQuestion[i]];
			}
		}
		
		arrItemM123 = new CustomItemM123[1];
		// Single item with id 0; callback is not involved in this form because the answer comes
		// from the text box.
		arrItemM123[0] = new CustomItemM123(0, mTeRegionsMyQuestion, mAbstractScreen, this, mNumberMyQuestion, true, true);
		
		mTableCenterTop.add(arrItemM123[0]);
		// Added with addActor, so the box keeps the absolute position set in addLbText instead of
		// taking a table cell.
		mTableCenterTop.addActor(imageBox);
		
		mTableCenter.addActor(mTableCenterTop);
		
		mTableCenterBottom.setVisible(true);
		
		mTableCenter.addActor(mTableCenterBottom);
	}
	
	/**
	 * Pick form: builds the correct model and a distractor with the same digit count and places
	 * them in a random order.
	 */
	private void createQuestionDang2(int lenght){
		mTableCenter.clear();
		
		switch (lenght) {
		case 2: mNumberMyQuestion = ConstDataQuestion.randomNumberUptoTens();break;
		case 3: mNumberMyQuestion = ConstDataQuestion.randomNumberUptoHundreds();break;
		case 4: mNumberMyQuestion = ConstDataQuestion.randomNumberUptoThousands();break;
		}
		
		mArrNumberMyQuestion = new int[lenght];
		ConstDataQuestion.convertNumberToArr(mArrNumberMyQuestion, mNumberMyQuestion);
		
		mTeRegionsMyQuestion = new TextureRegion[lenght];
		for(int i=0; i<lenght; i++){
			if(i==1){
				mTeRegionsMyQuestion[i] = LoadDataTexture.arrTextureIMGTens[mArrNumberMyQuestion[i]];
			}else if (i==2) {
				mTeRegionsMyQuestion[i] = LoadDataTexture.arrTextureIMGHUNDREDS[mArrNumberMyQuestion[i]];
			}else if (i==3) {
				mTeRegionsMyQuestion[i] = LoadDataTexture.arrTextureIMGTHOUSANDS[mArrNumberMyQuestion[i]];
			}
		}
		
		
		// The distractor number comes from randomResultWrong, and its digits and textures are
		// built the same way as the correct ones.
		numberWrong = ConstDataQuestion.randomResultWrong(mNumberMyQuestion, lenght);
		arrNumberWrong = new int[lenght];
		
		ConstDataQuestion.convertNumberToArr(arrNumberWrong, numberWrong);
		
		arrTeRegionsWrong = new TextureRegion[lenght];
		for(int i=0; i<lenght; i++){
			if(i==1){
				arrTeRegionsWrong[i] = LoadDataTexture.arrTextureIMGTens[arrNumberWrong[i]];
			}else if (i==2) {
				arrTeRegionsWrong[i] = LoadDataTexture.arrTextureIMGHUNDREDS[arrNumberWrong[i]];
			}else if (i==3) {
				arrTeRegionsWrong[i] = LoadDataTexture.arrTextureIMGTHOUSANDS[arrNumberWrong[i]];
			}
		}
		
		// A 0 or 1 roll decides whether the correct model (id 1) goes first or second; the
		// distractor always has id 2.
		int tem = MathUtils.random(0, 1);
		
		arrItemM123 = new CustomItemM123[2];
		if(tem == 1){
			arrItemM123[0] = new CustomItemM123(1, mTeRegionsMyQuestion, mAbstractScreen, this, mNumberMyQuestion, false, true);
			arrItemM123[1] = new CustomItemM123(2, arrTeRegionsWrong, mAbstractScreen, this, numberWrong, false, false);
		}else{
			arrItemM123[0] = new CustomItemM123(2, arrTeRegionsWrong, mAbstractScreen, this, numberWrong, false, false);
			arrItemM123[1] = new CustomItemM123(1, mTeRegionsMyQuestion, mAbstractScreen, this, mNumberMyQuestion, false, true);
		}
		 
		
		// Both models are left-aligned in two rows with 100 pixels of padding under the first row.
		mTableCenter.add(arrItemM123[0]).left();
		mTableCenter.row().center().padBottom(100);
		mTableCenter.add(arrItemM123[1]).left();
	}

	@Override
	public void checkResults() {
		
		if(flagDang){
			checkResultsD1();
		}else {
			checkResultsD2();
		}
		
	}

	@Override
	public boolean checResultsQuiz() {
		// Quiz grading: fills the answer table through setAnswer and returns whether the answer
		// matched.
		boolean flag=false;
		addTableAnswer();
		if(flagDang){
			
			// An untouched "?" box returns false without calling setAnswer.
			if(Lbtext.getText().toString().equals("?")){
				flag = false;
			}else {
				// The typed text is parsed as a float and compared with the int target, so "352"
				// equals 352.
				float numberResults = Float.parseFloat(Lbtext.getText().toString());
				if(numberResults == mNumberMyQuestion){
					flag = true;
					setAnswer(strAnswerTrue);
				}else {
					flag = false;
					// A wrong typed answer gets both wrong-answer strings followed by the correct
					// number.
					setAnswer(strAnswerWrong+strAnswerWrong2+mNumberMyQuestion);
				}
			}
			
		
		}else {
			// Compares the value callback stored last; this method does not reset numberResult, so
			// a form with no pick compares whatever value it already holds.
			if(numberResult == mNumberMyQuestion){
				flag = true;
				setAnswer(strAnswerTrue);
			}else {
				flag = false;
				setAnswer(strAnswerWrong);
			}

			// Shows the check mark on every item once the pick is graded.
			for(int i=0; i<arrItemM123.length; i++){
				arrItemM123[i].check.setVisible(true);
			}
		}
		
		return flag;
	}
	
	/**
	 * Does nothing while the box still holds "?", so the learner must type before a check has any
	 * effect.
	 */
	private void checkResultsD1(){
		if(!Lbtext.getText().toString().equals("?")){

			float numberResults = Float.parseFloat(Lbtext.getText().toString());

			if(numberResults == mNumberMyQuestion){

				mAbstractScreen.gotoPractice4(this);

			}else {

				// flagDang must be false before the arguments are evaluated. groupExplanationDang1
				// runs first, and then addGroupWrongDialod reads the flag and shows the correct
				// number as a label.
				flagDang = false;
				mAbstractScreen.gotoPractice3(groupExplanationDang1(), addGroupWrongDialod(), this);

			}
			
		}
	}
	private void checkResultsD2(){
		// A correct pick goes to the success screen with flagDang unchanged.
		if(numberResult == mNumberMyQuestion){
			mAbstractScreen.gotoPractice4(this);
		}else {
			// Setting flagDang to true first makes addGroupWrongDialod show the correct model
			// itself, after groupExplanationDang2 has hidden the item buttons.
			flagDang = true;
			mAbstractScreen.gotoPractice3(groupExplanationDang2(), addGroupWrongDialod(), this);
		}
	}
	
	/**
	 * Enables every item button, then disables only the item whose id matches and stores its
	 * number, so at most one model stays selected.
	 */
	@Override
	public void callback(int id) {
		
		for(int i=0; i<arrItemM123.length; i++){
			arrItemM123[i].button.button.setDisabled(false);
			if(arrItemM123[i].id == id){
				mButtonSubmit.button.setDisabled(true);
				setStateQuestion(true);
				
				arrItemM123[i].button.button.setDisabled(true);
				numberResult = arrItemM123[i].number;
			}
		}
		
	}
	
	@Override
	public Table explanation() {
		
		mGroupExplanation.clear();
		
		return mGroupExplanation;
	}

	@Override
	public Table addGroupWrongDialod() {
		
		// Reads flagDang as set by the failing check. When it is true, the item showing the
		// correct number is moved in with its button hidden. When it is false, lbWrong shows that
		// number as text.
		mWrongDialog.clear();
		
		if(flagDang){
			for(int i=0; i<arrItemM123.length; i++){
				if(arrItemM123[i].number == mNumberMyQuestion){
					arrItemM123[i].button.setVisible(false);
					mWrongDialog.add(arrItemM123[i]);
				}
			}
		}else {
			lbWrong.setText(mNumberMyQuestion+"");
			mWrongDialog.add(lbWrong);
		}
		
		return mWrongDialog;
	}

	//====================================================
	@Override
	public void setGroupExplanation(){
		// The base setup runs first; the chart images here need the ui atlas regions "bang 1" to
		// "bang 3".
		super.setGroupExplanation();
		
		lbTitleResults = new Label("", mStyle);
		lbTitleResults.setAlignment(Align.center);
		lbTitleResults.setWidth(AbstractScreen.game.getDimen("PracticeScreen", "size_wrong_lb_result"));
		lbTitleResults.setPosition(AbstractScreen.game.getDimen("PracticeScreen", "lb_wrong_titleResults_x"),
								   AbstractScreen.game.getDimen("PracticeScreen", "lb_wrong_titleResults_y"));
		
		// Fixed reminder text positioned from the "QuestionGroup" dimensions.
		lbText1 = new Label("Remember the place values:", mStyle);
		lbText1.setPosition(AbstractScreen.game.getDimen("QuestionGroup", "lb_Text1_x"),
							AbstractScreen.game.getDimen("QuestionGroup", "lb_Text1_y"));
		
		lbText2 = new Label("", mStyle);
		lbText2.setWrap(true);
		lbText2.setWidth(500);
		lbText2.setPosition(30, 100);
		
		// Tens chart for M = 1; the hundreds and thousands charts below serve M = 2 and M = 3.
		bg_Explanationtens = new Image(new TextureRegion(MyTextureAtlas.uiPackAtlas.findRegion("bang 1")));
		bg_Explanationtens.setPosition(190,420);
		bg_Explanationhundreds = new Image(new TextureRegion(MyTextureAtlas.uiPackAtlas.findRegion("bang 2")));
		bg_Explanationhundreds.setPosition(95,380);
		
		bg_ExplanationThousand = new Image(new TextureRegion(MyTextureAtlas.uiPackAtlas.findRegion("bang 3")));
		bg_ExplanationThousand.setPosition(20,380);
		
	}
	
	/**
	 * Builds one row per place, highest first, each with a count sentence and a picture, then a
	 * footer row with the place-value chart.
	 */
	private Table groupExplanationDang1(){
		mGroupExplanation.clear();
		
		String str="";
		switch (M) {
		case 1:{
			// Uses the singular form only when the digit is exactly 1, e.g. "There is 1 ten." but
			// "There are 0 tens." or "There are 4 tens."
			if(mArrNumberMyQuestion[1] == 1) str="Count the tens. There is "+mArrNumberMyQuestion[1] + " ten.";
			else str="Count the tens. There are "+mArrNumberMyQuestion[1] + " tens.";
			mGroupExplanation.row().left().padBottom(10);
			mGroupExplanation.add(custonExplanationD1(str, LoadDataTexture.arrTextureIMGTens[mArrNumberMyQuestion[1]]));
			
			if(mArrNumberMyQuestion[0] == 1) str="Count the ones. There is "+mArrNumberMyQuestion[0]+" one.";
			else str="Count the ones. There are "+mArrNumberMyQuestion[0]+" ones.";
			mGroupExplanation.row().left().padBottom(10);
			// The ones row uses the int overload, which stacks one cube image per unit.
			mGroupExplanation.add(custonExplanationD1(str, mArrNumberMyQuestion[0]));
			
			str = "The number is "+mNumberMyQuestion+".";
			mGroupExplanation.row().left().padBottom(10);
			mGroupExplanation.add(customFooterExplanation(str, mArrNumberMyQuestion, bg_Explanationtens));
			break;
		}
		case 2:{
			if(mArrNumberMyQuestion[2] == 1) str="Count the hundreds. There is "+mArrNumberMyQuestion[2]+" hundred.";
			else str="Count the hundreds. There are "+mArrNumberMyQuestion[2]+" hundreds.";
			mGroupExplanation.row().left().padBottom(10);
			mGroupExplanation.add(custonExplanationD1(str, LoadDataTexture.arrTextureIMGHUNDREDS[mArrNumberMyQuestion[2]]));
			
			if(mArrNumberMyQuestion[1] == 1) str="Count the tens. There is " + mArrNumberMyQuestion[1] + " ten.";
			else str="Count the tens. There are " + mArrNumberMyQuestion[1] + " tens.";
			mGroupExplanation.row().left().padBottom(10);
			mGroupExplanation.add(custonExplanationD1(str, LoadDataTexture.arrTextureIMGTens[mArrNumberMyQuestion[1]]));
			
			if(mArrNumberMyQuestion[0] == 1) str="Count the ones. There is "+mArrNumberMyQuestion[0]+" one.";
			else str="Count the ones. There are "+mArrNumberMyQuestion[0]+" ones.";
			mGroupExplanation.row().left().padBottom(10);
			mGroupExplanation.add(custonExplanationD1(str, mArrNumberMyQuestion[0]));
			
			str = "The number is "+mNumberMyQuestion+".";
			mGroupExplanation.row().left().padBottom(10);
			mGroupExplanation.add(customFooterExplanation(str, mArrNumberMyQuestion, bg_Explanationhundreds));
			
			break;
		}
		case 3:{
			if(mArrNumberMyQuestion[3] == 1) str="Count the thousands. There is "+mArrNumberMyQuestion[3]+" thousand.";
			else str="Count the thousands. There are "+mArrNumberMyQuestion[3]+" thousands.";
			mGroupExplanation.row().left().padBottom(10);
			mGroupExplanation.add(custonExplanationD1(str, LoadDataTexture.arrTextureIMGTHOUSANDS[mArrNumberMyQuestion[3]]));
			
			if(mArrNumberMyQuestion[2] == 1) str="Count the hundreds. There is "+mArrNumberMyQuestion[2]+" hundred.";
			else str="Count the hundreds. There are "+mArrNumberMyQuestion[2]+" hundreds.";
			mGroupExplanation.row().left().padBottom(10);
			mGroupExplanation.add(custonExplanationD1(str, LoadDataTexture.arrTextureIMGHUNDREDS[mArrNumberMyQuestion[2]]));
			
			if(mArrNumberMyQuestion[1] == 1) str="Count the tens. There is " +mArrNumberMyQuestion[1] + " ten.";
			else str="Count the tens. There are " +mArrNumberMyQuestion[1] + " tens.";
			mGroupExplanation.row().left().padBottom(10);
			mGroupExplanation.add(custonExplanationD1(str,  LoadDataTexture.arrTextureIMGTens[mArrNumberMyQuestion[1]]));
			
			if(mArrNumberMyQuestion[0] == 1) str="Count the ones. There is "+mArrNumberMyQuestion[0]+" one.";
			else str="Count the ones. There are "+mArrNumberMyQuestion[0]+" ones.";
			mGroupExplanation.row().left().padBottom(10);
			mGroupExplanation.add(custonExplanationD1(str, mArrNumberMyQuestion[0]));
			
			str = "The number is "+mNumberMyQuestion+".";
			mGroupExplanation.row().left().padBottom(10);
			mGroupExplanation.add(customFooterExplanation(str, mArrNumberMyQuestion, bg_ExplanationThousand));
			break;
		}
		
		}
			
		return mGroupExplanation;
	}
	
	/**
	 * Builds the "find the model" heading, then one sentence and model row per item, in the same
	 * order the items were shown.
	 */
	private Table groupExplanationDang2(){
		mGroupExplanation.clear();
		// Removes the wrong dialog's children before items are re-added here, because a scene2d
		// actor can have only one parent.
		mWrongDialog.clearChildren();
		
		Label txt = new Label("Find the model that shows "+mNumberMyQuestion+".", mStyle);
		txt.setPosition(20, 0);
		Table t = new Table();
		t.add(txt);
		mGroupExplanation.row().left().padBottom(10);
		mGroupExplanation.add(t);
		
		String str="";
		
		switch (M) {
		case 1:{
			// Each on-screen item has its button hidden and is described through the digits of the
			// number it carries.
			for(int i=0; i<arrItemM123.length; i++){
				arrItemM123[i].button.setVisible(false);
				str="";
				if(arrItemM123[i].number == mNumberMyQuestion){
					// Builds sentences like "This model has 4 tens, and 1 one.\n It shows 41.";
					// the "\n" puts the result on a second line.
					str += "This model has " +mArrNumberMyQuestion[1];
					if(mArrNumberMyQuestion[1] == 1) str+= " ten, and ";
					else str+= " tens, and ";
					
					// Singular "one" is used only for a ones digit of exactly 1.
					if(mArrNumberMyQuestion[0] == 1) str += mArrNumberMyQuestion[0]+" one.\n It shows "+mNumberMyQuestion+".";
					else str += mArrNumberMyQuestion[0]+" ones.\n It shows "+mNumberMyQuestion+".";
					
					mGroupExplanation.row().left().padBottom(10);
					// The correct model is drawn from a new item made from the same textures and
					// number, not from the on-screen item.
					CustomItemM123 tem = new CustomItemM123(1, mTeRegionsMyQuestion, mNumberMyQuestion);
					mGroupExplanation.add(custonExplanationD2(str, tem));
				}else {
					str += "This model has " +arrNumberWrong[1];
					if(arrNumberWrong[1] == 1) str+= " ten, and ";
					else str+= " tens, and ";
					
					if(arrNumberWrong[0] == 1) str += arrNumberWrong[0]+" one.\n It shows "+numberWrong+".";
					else str += arrNumberWrong[0]+" ones.\n It shows "+numberWrong+".";
					
					mGroupExplanation.row().left().padBottom(10);
					CustomItemM123 tem = new CustomItemM123(1, arrTeRegionsWrong, numberWrong);
					mGroupExplanation.add(custonExplanationD2(str,tem));
				}
			}
			
			break;
		}
		case 2:{
			for(int i=0; i<arrItemM123.length; i++){
				arrItemM123[i].button.setVisible(false);
				str="";
				if(arrItemM123[i].number == mNumberMyQuestion){
					str += "This model has " +mArrNumberMyQuestion[2];
					// For 3 digits the hundreds count is joined with the tens digit, e.g. 352
					// reads "3 hundreds, 5 tens, and 2 ones."
					if(mArrNumberMyQuestion[2] == 1) str+= " hundred, "+mArrNumberMyQuestion[1];
					else str+= " hundreds, "+mArrNumberMyQuestion[1];
					
					if(mArrNumberMyQuestion[1] == 1) str+= " ten, and ";
					else str+= " tens, and ";
					
					if(mArrNumberMyQuestion[0] == 1) str += mArrNumberMyQuestion[0]+" one.\n It shows "+mNumberMyQuestion+".";
					else str += mArrNumberMyQuestion[0]+" ones.\n It shows "+mNumberMyQuestion+".";
					
					mGroupExplanation.row().left().padBottom(10);
					// Unlike cases 1 and 3, this builds the correct model with the full
					// constructor and hides its button.
					CustomItemM123 tem = new CustomItemM123(1, mTeRegionsMyQuestion, mAbstractScreen, this, mNumberMyQuestion, false, true);
					tem.button.setVisible(false);
					mGroupExplanation.add(custonExplanationD2(str, tem));
				}else {
					str += "This model has " +arrNumberWrong[2];
					if(arrNumberWrong[2] == 1) str+= " hundred, "+arrNumberWrong[1];
					else str+= " hundreds, "+arrNumberWrong[1];
					
					if(arrNumberWrong[1] == 1) str+= " ten, and ";
					else str+= " tens, and ";
					
					if(arrNumberWrong[0] == 1) str += arrNumberWrong[0]+" one.\n It shows "+numberWrong+".";
					else str += arrNumberWrong[0]+" ones.\n It shows "+numberWrong+".";
					
					mGroupExplanation.row().left().padBottom(10);
					// The distractor's on-screen item itself is moved into the explanation row.
					mGroupExplanation.add(custonExplanationD2(str,arrItemM123[i]));
				}
			}
			
			break;
		}
		case 3:{
			for(int i=0; i<arrItemM123.length; i++){
				arrItemM123[i].button.setVisible(false);
				str="";
				if(arrItemM123[i].number == mNumberMyQuestion){
					str += "This model has " +mArrNumberMyQuestion[3];
					// 4 digits: 1205 reads "1 thousand, 2 hundreds, 0 tens, and 5 ones."
					if(mArrNumberMyQuestion[3] == 1) str+= " thousand, "+mArrNumberMyQuestion[2];
					else str+= " thousands, "+mArrNumberMyQuestion[2];
					
					if(mArrNumberMyQuestion[2] == 1) str+= " hundred, "+mArrNumberMyQuestion[1];
					else str+= " hundreds, "+mArrNumberMyQuestion[1];
					
					if(mArrNumberMyQuestion[1] == 1) str+= " ten, and ";
					else str+= " tens, and ";
					
					if(mArrNumberMyQuestion[0] == 1) str += mArrNumberMyQuestion[0]+" one.\n It shows "+mNumberMyQuestion+".";
					else str += mArrNumberMyQuestion[0]+" ones.\n It shows "+mNumberMyQuestion+".";
					
					mGroupExplanation.row().left().padBottom(10);
					CustomItemM123 tem = new CustomItemM123(1, mTeRegionsMyQuestion, mNumberMyQuestion);
					mGroupExplanation.add(custonExplanationD2(str, tem));
				}else {
					str += "This model has " +arrNumberWrong[3];
					if(arrNumberWrong[3] == 1) str+= " thousand, "+arrNumberWrong[2];
					else str+= " thousands, "+arrNumberWrong[2];
					
					if(arrNumberWrong[2] == 1) str+= " hundred, "+arrNumberWrong[1];
					else str+= " hundreds, "+arrNumberWrong[1];
					
					if(arrNumberWrong[1] == 1) str+= " ten, and ";
					else str+= " tens, and ";
					
					if(arrNumberWrong[0] == 1) str += arrNumberWrong[0]+" one.\n It shows "+numberWrong+".";
					else str += arrNumberWrong[0]+" ones.\n It shows "+numberWrong+".";
					
					mGroupExplanation.row().left().padBottom(10);
					CustomItemM123 tem = new CustomItemM123(1, arrTeRegionsWrong, numberWrong);
					mGroupExplanation.add(custonExplanationD2(str,tem));
				}
			}
			
			break;
		}
		}
		
		return mGroupExplanation;
	}
	
	//=== Dang 1
	private Table custonExplanationD1(String str, TextureRegion teRegion){
		// Explanation row for one place: a 40-pixel-high caption table above a 200-pixel-high
		// table holding the place picture.
		Label txt = new Label(str, mStyle);
		Table t1 = new Table();
		t1.setSize(AbstractScreen.game.getDimen("QuestionGroup", "groupExplanationWidth"), 40);
		txt.setPosition(20, 2);
		t1.add(txt);
		
		Table t2 = new Table();
		t2.setSize(AbstractScreen.game.getDimen("QuestionGroup", "groupExplanationWidth"), 200);
		Image image = new Image(teRegion);
		t2.add(image);
		
		Table tem = new Table();
		tem.row().center().padBottom(10);
		tem.add(t1);
		tem.row().center().padBottom(10);
		tem.add(t2);
		return tem;
	}
	/**
	 * Same layout as the texture overload, but the picture is a vertical stack of One cube images;
	 * One = 0 leaves the picture table empty.
	 */
	private Table custonExplanationD1(String str, int One){
		Label txt = new Label(str, mStyle);
		Table t1 = new Table();
		t1.setSize(AbstractScreen.game.getDimen("QuestionGroup", "groupExplanationWidth"), 40);
		txt.setPosition(20, 2);
		t1.add(txt);
		
		Table t2 = new Table();
		t2.setSize(AbstractScreen.game.getDimen("QuestionGroup", "groupExplanationWidth"), 200);
		
		Table table = new Table();
		for(int i=0; i<One; i++){
			Image image = new Image(MyTextureAtlas.uiQuestionPackAtlas.findRegion("ones1"));
			image.setScale(0.8f, 0.8f);
			// Each cube gets its own row; the negative bottom padding makes the stacked cubes
			// overlap slightly.
			table.row().center().padBottom(-3);
			table.add(image);
		}
		t2.add(table);
		
		Table tem = new Table();
		tem.row().center().padBottom(10);
		tem.add(t1);
		tem.row().center().padBottom(10);
		tem.add(t2);
		return tem;
	}
	//=== Dang 2
	private Table custonExplanationD2(String str, Table table){
		// Wraps a ready-made model table in the same caption-over-picture layout used by the
		// typed-form explanation.
		Label txt1 = new Label(str, mStyle);
		Table t1 = new Table();
		t1.setSize(AbstractScreen.game.getDimen("QuestionGroup", "groupExplanationWidth"), 40);
		txt1.setPosition(20, 2);
		t1.add(txt1);
		
		Table t2 = new Table();
		t2.setSize(AbstractScreen.game.getDimen("QuestionGroup", "groupExplanationWidth"), 200);
		t2.add(table);
		
		Table tem = new Table();
		tem.row().center().padBottom(10);
		tem.add(t1);
		tem.row().center().padBottom(10);
		tem.add(t2);
		
		return tem;
	}
	private Table customFooterExplanation(String str, int[] arrNumber, Image image){
		// Builds three rows: the instruction, the chart with its digits on top, and the "The
		// number is N." sentence.
		Table t1 = new Table();
		Label txt1 = new Label("Now write the number. Use a place value chart.", mStyle);
		txt1.setPosition(20, 2);
		t1.add(txt1);
		
		Label txt3 = new Label(str, mStyle);
		txt3.setPosition(20, 2);
		Table t2 = new Table();
		// Sets the chart height to 131 pixels; the digit positions below use the chart's width.
		image.setHeight(131);
		t2.add(image);
		Label[] arrText = new Label[arrNumber.length];
		int j=0;
		// Walks from the highest place down while j counts columns from the left, so the highest
		// digit lands in the leftmost column.
		for(int i=arrNumber.length-1; i>=0; i--){
			arrText[i] = new Label(arrNumber[i]+"", mStyle);
			// Centers each digit in its column. With a 300-pixel chart, 3 digits and 20-pixel
			// labels, the column width is 100 and x is 40, 140 and 240 for j = 0, 1, 2.
			int x = (int)(((image.getWidth()/arrNumber.length)-arrText[i].getWidth())/2+j*(image.getWidth()/arrNumber.length));
			arrText[i].setPosition(x, 13);
			// Added with addActor, so the digits sit at absolute coordinates over the chart at y =
			// 13 instead of in table cells.
			t2.addActor(arrText[i]);
			j++;
		}
		
		Table t3 = new Table();
		t3.add(txt3);
		Table tem = new Table();
		tem.row().center().padBottom(10);
		tem.add(t1);
		tem.row().center().padBottom(10);
		tem.add(t2);
		tem.row().center().padBottom(10);
		tem.add(t3);
		
		return tem;
	}
}
