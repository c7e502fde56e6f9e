/*
 * Lays out the shared widget for a place-value question: a scene2d Group sized from the
 * "QuestionGroup" dimensions, with a title strip on top, a bottom strip holding the submit button,
 * and a center area between them. Every constructor runs init, which builds these tables and then
 * calls init2 for the title label, number pad and submit button, and initWrong for the
 * wrong-answer label. The practice and quiz constructors then record the screen, show or hide the
 * bottom strip, and choose black or white label colors. Subclasses fill the center, check answers
 * and build the explanation and wrong-answer tables. The quiz answer label exists only after
 * addTableAnswer, so setAnswer must come after it.
 */
package com.calrodor.practice.question;

import com.calrodor.core.screens.AbstractScreen;
import com.calrodor.core.screens.PracticeScreen;
import com.calrodor.core.screens.QuizScreen;
import com.calrodor.group.NumberGroup;
import com.calrodor.res.FontManager;
import com.calrodor.res.MyImageButton;
import com.calrodor.res.MyTextureAtlas;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

abstract public class MyQuestion extends Group implements INumberSetText {

	public static final String URL_XML = "QuestionGroup";

	/**
	 * Singular and plural place names, indexed by power of ten from 0 for ones to 3 for thousands;
	 * subclasses build question and explanation text by indexing them.
	 */
	public static String[] arrStr = { "one", "ten", "hundred", "thousand" };
	public static String[] arrStrs = { "ones", "tens", "hundreds", "thousands" };
	public static String strAnswerTrue = "Correct Answer";
	public static String strAnswerWrong = "Incorrect Answer! ";
	public static String strAnswerWrong2 = "Correct Answer: ";

	/**
	 * Set Title cua cau hoi.
	 */
	public abstract void setTitleQuestion();

	/**
	 * Tao cau hoi moi.
	 */
	public abstract void nextQuestion();

	/**
	 * Kiem tra tang cau hoi cua Practice.
	 */
	public abstract void checkResults();

	/**
	 * Kiem tra tang cau hoi quiz .
	 */
	public abstract boolean checResultsQuiz();

	/** The group wrong. */
	public abstract Table addGroupWrongDialod();

	/** The group explanation. */
	public abstract Table explanation();

	/** The number group. */
	public NumberGroup mNumberGroup;
	/** The button submit. */
	public MyImageButton mButtonSubmit;
	/** The label title question. */
	protected Label mLabelTitleQuestion;
	/** The group explanation. */
	public Table mGroupExplanation;
	/**
	 * Holds lbWrong; subclasses clear and refill it in addGroupWrongDialod.
	 */
	public Table mWrongDialog;
	/**
	 * Null until addTableAnswer runs initQuiz, which replaces it with a new label on every call.
	 */
	public Label Answer;
	public int[] mArrNumberMyQuestion;
	public TextureRegion[] mTeRegionsMyQuestion;
	public int mNumberMyQuestion;
	protected Table mTableTop, mTableCenterTop, mTableCenter;
	protected Table mTableCenterBottom, mTableBottom, mTableCenterAnswer;
	public Label.LabelStyle styleWrong;
	protected Label.LabelStyle mStyle;
	/**
	 * Reports whether the current question has input; QuestionM12 sets it true when a digit is
	 * entered and false when a new question starts.
	 */
	private boolean isStateQuestion = false;
	/** The group wrong. */
	public Label lbWrong;
	private Label.LabelStyle labelStyleQuiz;
	protected Label.LabelStyle mLabelStyleTitle;
	public AbstractScreen mAbstractScreen;

    public MyQuestion()
    {
		// mAbstractScreen and mStyle stay null on this path, because only the screen constructors
		// assign them.
		init();
        }

    /**
     * Instantiates a new my question.
     *
     * @param pPracticeScreen
     *            the practice s
     */
    public MyQuestion(PracticeScreen pPracticeScreen) {
		init();
		mAbstractScreen = pPracticeScreen;
		mTableBottom.setVisible(true);
		// The title label was created in init2 with this same LabelStyle instance, so its color is
		// set through the shared style object.
		mLabelStyleTitle.fontColor = Color.BLACK;
		// mStyle is created only after init returns, so no label built during init can use it;
		// subclasses use it for question and explanation labels.
		mStyle = new Label.LabelStyle();
		mStyle.fontColor = Color.BLACK;
		mStyle.font = FontManager.fntSetting;
	}

	/**
	 * Instantiates a new my question.
	 *
	 * @param pQuizScreen
	 */
	public MyQuestion(QuizScreen pQuizScreen) {
		init();
		mAbstractScreen = pQuizScreen;
		// Hiding the bottom strip also hides the submit button, so quiz answers go through
		// checResultsQuiz rather than the button's listener.
		mTableBottom.setVisible(false);
		mLabelStyleTitle.fontColor = Color.WHITE;
		mStyle = new Label.LabelStyle();
		mStyle.fontColor = Color.WHITE;
		mStyle.font = FontManager.fntSetting;
	}

	private void initQuiz() {
		labelStyleQuiz = new Label.LabelStyle(FontManager.fntSetting, Color.GREEN);
		Answer = new Label("", labelStyleQuiz);
		Answer.setAlignment(Align.center);
		Answer.setWidth(AbstractScreen.game.getDimen(URL_XML, "AnswerWidth"));
		Answer.setWrap(true);
		Answer.setPosition(AbstractScreen.game.getDimen(URL_XML, "Answer_x"),
				AbstractScreen.game.getDimen(URL_XML, "Answer_y"));
	}

	public void setAnswer(String str) {
		Answer.setText(str);
	}

	/** Khoi tọ group cau hỏi. */
	// Initialize all parts of My Question
	private void init() {
		// Every size and position comes from a dimension looked up by key under URL_XML.
		setSize(AbstractScreen.game.getDimen(URL_XML, "mMyQuestionWidth"),
				AbstractScreen.game.getDimen(URL_XML, "mMyQuestionHeight"));
		setPosition(AbstractScreen.game.getDimen(URL_XML, "mMyQuestion_x"),
				AbstractScreen.game.getDimen(URL_XML, "mMyQuestion_y"));

		/** table title */
		mTableTop = new Table();
		mTableTop.setSize(getWidth(),
				AbstractScreen.game.getDimen(URL_XML, "mTableTopHeight"));
		mTableTop.setPosition(0, AbstractScreen.game.getDimen(URL_XML, "mTableTop_y"));
		mTableBottom = new Table();
		mTableBottom.setSize(getWidth(),
				AbstractScreen.game.getDimen(URL_XML, "mTableBottomHeight"));
		mTableBottom.setPosition(0, 0);

		/** table Explanation */
		mTableCenter = new Table();
		// The center takes whatever height the two strips leave; for example, a height of 600 with
		// an 80 top and a 100 bottom leaves 420, starting at y 100.
		mTableCenter.setSize(getWidth(), getHeight() - mTableBottom.getHeight()
				- mTableTop.getHeight());
		mTableCenter.setPosition(0, mTableBottom.getHeight());

		addActor(mTableTop);
		addActor(mTableCenter);
		addActor(mTableBottom);
		// init2 and initWrong run only after the strips exist, because they size and place
		// children from getWidth and from the top and bottom tables.
		init2();
		initWrong();
	}

	/**
	 * Khoi tao noi dung.
	 */
	// Initiate content of My Question
	private void init2() {
		/** Init title detail */
		mLabelStyleTitle = new Label.LabelStyle(FontManager.fntSetting, Color.BLACK);
		mLabelTitleQuestion = new Label("", mLabelStyleTitle);
		mLabelTitleQuestion.setWrap(true);
		mLabelTitleQuestion.setPosition(20, 5);
		mLabelTitleQuestion.setWidth(mTableTop.getWidth() - 30);
		mTableTop.addActor(mLabelTitleQuestion);

		/** Init explanation detail */
		mTableCenterTop = new Table();
		mTableCenterTop.setSize(getWidth(),
				AbstractScreen.game.getDimen(URL_XML, "mTableCenterTopHeight"));
		mTableCenterTop.setPosition(0,
				AbstractScreen.game.getDimen(URL_XML, "mTableCenterTop_y"));

		mTableCenterBottom = new Table();
		mTableCenterBottom.setSize(getWidth(),
				AbstractScreen.game.getDimen(URL_XML, "mTableCenterBottomHeight"));
		mTableCenterBottom.setPosition(0,
				AbstractScreen.game.getDimen(URL_XML, "mTableCenterBottom_y"));
		// The number-pad strip starts hidden; subclasses show it when they lay out a question.
		mTableCenterBottom.setVisible(false);

		mTableCenterAnswer = new Table();
		mTableCenterAnswer.setSize(getWidth(),
				AbstractScreen.game.getDimen(URL_XML, "mTableCenterAnswerHeight"));
		// y1 is only the initial position; addTableAnswer moves the table to y1 or y2 depending on
		// whether the number pad is showing.
		mTableCenterAnswer.setPosition(0,
				AbstractScreen.game.getDimen(URL_XML, "mTableCenterAnswer_y1"));

		// Both calls need the strips built above, because the pad is centered in
		// mTableCenterBottom and the button in mTableBottom.
		addNumberGroup();
		addButtonSubmit();
	}

	private void initWrong() {
		mWrongDialog = new Table();
		mWrongDialog.setSize(AbstractScreen.game.getDimen(URL_XML, "mWrongDialogWidth"),
				AbstractScreen.game.getDimen(URL_XML, "WrongDialogHeight"));
		mWrongDialog.setPosition(0, AbstractScreen.game.getDimen(URL_XML, "WrongDialog_y"));

		// group wrong
		styleWrong = new Label.LabelStyle(FontManager.fntWrong, Color.BLUE);
		lbWrong = new Label("", styleWrong);
		lbWrong.setAlignment(Align.center);
		lbWrong.setWrap(true);
		lbWrong.setWidth(AbstractScreen.game.getDimen(URL_XML, "lbWrongWidth"));
	}

	/**
	 * Them nut check - check submit.
	 */
	// add button check submit
	public void addButtonSubmit() {
		mButtonSubmit = new MyImageButton(mAbstractScreen,
				MyTextureAtlas.uiQuiz, "button-submit", "",
				"bt_ Submit (click)");
		mButtonSubmit
				.setPosition(mTableBottom.getWidth() / 2 - mButtonSubmit
						.getWidth() / 2, AbstractScreen.game.getDimen(URL_XML, "mButtonSubmit_y"));
		mButtonSubmit.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// checkResults runs only while the button reports disabled. QuestionM12 sets that
				// flag once a digit has been entered and clears it for each new question, so a
				// click with no input does nothing.
				if (mButtonSubmit.button.isDisabled()) {
					AbstractScreen.game.sound.buttonClickSound.play();
					checkResults();
				}
			}
		});

		mTableBottom.addActor(mButtonSubmit);
	}

	/**
	 * Explanation Group
	 */
	// Part Question
	public void setGroupExplanation() {
		mGroupExplanation = new Table();
		mGroupExplanation.setSize(
				AbstractScreen.game.getDimen(URL_XML, "groupExplanationWidth"),
				AbstractScreen.game.getDimen(URL_XML, "groupExplanationWidth"));
		mGroupExplanation.setPosition(
				AbstractScreen.game.getDimen(URL_XML, "groupExplanationPosition_x"),
				AbstractScreen.game.getDimen(URL_XML, "groupExplanationPosition_y"));
	}

	/**
	 * Add phim so vao vi tri.
	 */
	// add number group
	private void addNumberGroup() {
		// The pad gets this question as well as the number atlas.
		mNumberGroup = new NumberGroup(MyTextureAtlas.uiNumberAtlas, this);
		mNumberGroup.setPosition(mTableCenterBottom.getWidth() / 2
				- mNumberGroup.getWidth() / 2,
				AbstractScreen.game.getDimen(URL_XML, "NumberGroup_y"));
		mTableCenterBottom.addActor(mNumberGroup);
	}

	public boolean isStateQuestion() {
		return isStateQuestion;
	}

	public void setStateQuestion(boolean isState) {
		this.isStateQuestion = isState;
	}

	/**
	 * Each call builds a fresh Answer label and attaches the answer table to the center. The table
	 * sits at y1 when the number pad strip is visible and at y2 when it is not.
	 */
	public void addTableAnswer() {
		initQuiz();
		if (mTableCenterBottom.isVisible()) {
			mTableCenterAnswer.setPosition(0,
					AbstractScreen.game.getDimen(URL_XML, "mTableCenterAnswer_y1"));
		} else {
			mTableCenterAnswer.setPosition(0,
					AbstractScreen.game.getDimen(URL_XML, "mTableCenterAnswer_y2"));
		}
		mTableCenterAnswer.addActor(Answer);
		mTableCenter.addActor(mTableCenterAnswer);

	}

}
