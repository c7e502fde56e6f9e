/*
 * A singleton libGDX screen keeps fifteen question groups (m1 to m15), five setting dialogs and
 * several overlays on one stage, and moves between them by changing which actors are visible.
 * gotoPractice uses mIdChexbox either to open a level-two setting dialog or to show a question
 * group directly. gotoPractice2 uses mIdChexbox2 to pick one question group and build the title.
 * gotoPractice3 opens WrongDialog with an explanation, and onClickedOk, onClickedExplain and the
 * Done button close it and advance the stored question. gotoPractice4 starts a frame countdown
 * that render uses to show CorrectDialog.
 */
package com.calrodor.core.screens;

import com.calrodor.constant.ConstDataSet;
import com.calrodor.constant.ConstDialog;
import com.calrodor.practice.question.CorrectDialog;
import com.calrodor.practice.question.MyQuestion;
import com.calrodor.practice.question.QuestionM12;
import com.calrodor.practice.question.QuestionM123;
import com.calrodor.practice.question.QuestionM1314;
import com.calrodor.practice.question.QuestionM15;
import com.calrodor.practice.question.QuestionM456;
import com.calrodor.practice.question.QuestionM7;
import com.calrodor.practice.question.QuestionM8;
import com.calrodor.practice.question.QuestionM91011;
import com.calrodor.practice.question.WrongDialog;
import com.calrodor.res.FontManager;
import com.calrodor.res.MyImageButton;
import com.calrodor.res.MyTextureAtlas;
import com.calrodor.setting.SettingLevel1;
import com.calrodor.setting.SettingLevel2;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

public class PracticeScreen extends AbstractScreen implements
		WrongDialog.OnWrongDialogClicked {
	/**
	 * Set back to null before switching to MenuScreen, so the next getInstance call builds a new
	 * screen with fresh widgets and state.
	 */
	public static PracticeScreen instance = null;

	private Image btnPracticeSetting, btnPracticeHome, btnPracticeBack;

	public int KeyTemp = 1;

	/**
	 * 1-based selection used by gotoPractice's switch (cases 1 to 8) and, minus one, as an index
	 * into ARRAY_SETTING_PRACTICE for the title; a value of 0 makes that index -1 and throws.
	 */
	public int mIdChexbox = 1;

	private Label.LabelStyle mLabelStyle;
	private Label mLbTitleModel;

	private MyImageButton buttonDone;
	// Check answers correctly
	private CorrectDialog correctDialog;
	/**
	 * Two-digit code read by gotoPractice2: the tens digit matches a level-two dialog (1, 2, 5, 7)
	 * and the units digit picks a question, e.g. 52 shows m10 with ARRAY_SETTING5[1]; unmatched
	 * codes fall back to m1.
	 */
	public int mIdChexbox2 = 11;
	// cac doi tuong cau hoi
	private MyQuestion m1, m2, m3, m4, m5, m6, m7, m8, m9, m10, m11, m12, m13,
			m14, m15;
	// xu ly cau hoi
	private static MyQuestion myQuestion;
	/**
	 * Frame countdown for CorrectDialog: gotoPractice4 sets dem to runTime (40), render shows the
	 * dialog when dem is 40 and hides it when dem reaches 0, so it stays up for 40 render calls
	 * whatever the frame rate.
	 */
	private boolean showCorrect = false;
	public int runTime = 40;
	int dem = 0;
	private WrongDialog wrongDialog;
	private Image mBgAlert, bgExplanation, bg_screen_practice;
	/**
	 * Holds bgExplanation and the Done button, plus scrollExplanation while an explanation is
	 * open.
	 */
	private Group mExplanation;
	private ScrollPane scrollExplanation;

	// cac setting
	private SettingLevel1 dlgSetting;
	/**
	 * The level-two dialogs are numbered 1, 2, 5 and 7, the mIdChexbox values that open a dialog
	 * in gotoPractice rather than a question.
	 */
	private SettingLevel2 dlgSetting1;
	private SettingLevel2 dlgSetting2;
	private SettingLevel2 dlgSetting5;
	private SettingLevel2 dlgSetting7;

	public MyStage stage;

	@Override
	public Stage getStage() {
		return stage;
	}

	/**
	 * gets the single instance of PracticeScreen
	 * 
	 * @return single instance of PracticeScreen
	 */
	public static PracticeScreen getInstance() {
		if (instance == null)
			instance = new PracticeScreen();
		return instance;
	}

	/**
	 * Scene2d draws actors in the order they were added, so this order sets the layers: background
	 * and buttons, then settings and questions, then the dark layer, then the dialogs on top.
	 * initGroupQuestion hides every group, so m1 is shown again last.
	 */
	public PracticeScreen() {
		init();
		initSetting();
		initGroupQuestion();
		addBgAlert();
		setWrongDilog();
		m1.setVisible(true);
	}

	/**
	 * initialize view
	 */
	private void init() {
		stage = new AbstractScreen.MyStage();
		KeyTemp = 1;
		mIdChexbox = 1;
		mIdChexbox2 = 11;
		bg_screen_practice = new Image(MyTextureAtlas.bgPackAtlas
				.findRegion("bg_screen_practice"));
		bg_screen_practice.setFillParent(true);
		stage.addActor(bg_screen_practice);
		mLabelStyle = new Label.LabelStyle(FontManager.fntSetting, Color.WHITE);
		mLbTitleModel = new Label(
				ConstDataSet.ARRAY_SETTING_PRACTICE[mIdChexbox], mLabelStyle);
		mLbTitleModel.setWrap(true);
		mLbTitleModel.setAlignment(Align.center);
		mLbTitleModel.setPosition(getDimen("mLbTitleModel_x"),
				getDimen("mLbTitleModel_y"));
		mLbTitleModel.setWidth(getDimen("mLbTitleModelWidth"));
		mLbTitleModel.setWrap(true);
		// Replaces the text the label was built with (entry 1) with the shortened entry 0.
		setTitleQuestion(ConstDataSet.ARRAY_SETTING_PRACTICE[0]);
		stage.addActor(mLbTitleModel);

		// button Home
		btnPracticeHome = new Image(
				MyTextureAtlas.uiPackAtlas.findRegion("btn_home_normal"));
		btnPracticeHome.setPosition(getDimen("btnHome_x"),
				getDimen("btnHome_y"));
		stage.addActor(btnPracticeHome);
		addListenerButtonHome();

		// button Back
		btnPracticeBack = new Image(MyTextureAtlas.uiPackAtlas.findRegion("btn_back_normal"));
		// The Back button is positioned and added to the stage inside addListenerButtonBack.
		addListenerButtonBack();

		// button Setting

		btnPracticeSetting = new Image(
				MyTextureAtlas.uiPackAtlas.findRegion("btn_setting_normal"));
		btnPracticeSetting.setPosition(getDimen("btnSetting_x"),
				getDimen("btnSetting_y"));
		addListenerButtonSetting();
		stage.addActor(btnPracticeSetting);
	}

	private void addListenerButtonHome() {
		btnPracticeHome.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				game.sound.buttonClickSound.play();
				// Each custom Action returns true, so the sequence runs one per frame: the button
				// is dimmed for one frame, then restored before the screen changes.
				btnPracticeHome.addAction(Actions.sequence(new Action() {

					@Override
					public boolean act(float delta) {
						btnPracticeHome.getColor().a = 0.3f;
						return true;
					}
				}, new Action() {

					@Override
					public boolean act(float delta) {
						btnPracticeHome.getColor().a = 1f;
						if (instance != null) {
							instance = null;
						}
						game.setScreen(MenuScreen.getInstance());
						return true;
					}
				}));
			}
		});
	}

	private void addListenerButtonBack() {

		btnPracticeBack.setPosition(getDimen("btnBack_x"),
				getDimen("btnBack_y"));
		stage.addActor(btnPracticeBack);
		btnPracticeBack.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				game.sound.buttonClickSound.play();
				btnPracticeBack.addAction(Actions.sequence(new Action() {

					@Override
					public boolean act(float delta) {
						btnPracticeBack.getColor().a = 0.3f;
						return true;
					}
				}, new Action() {

					@Override
					public boolean act(float delta) {
						btnPracticeBack.getColor().a = 1f;
						back();
						return true;
					}
				}));
			}
		});
	}

	@Override
	public void show() {
		super.show();
	}

	@Override
	protected void onBackKeyPress() {
		back();
	}

	/**
	 * Each check is a separate if. An open setting dialog leads to MenuScreen. A visible question
	 * group reopens its level-two dialog (m1-m3 to dlgSetting1, m4-m6 to dlgSetting2, m9-m11 to
	 * dlgSetting5, m13-m14 to dlgSetting7). m7, m8, m12 and m15 have no level-two dialog, so they
	 * go to the menu.
	 */
	private void back() {
		if (dlgSetting.isVisible()) {
			if (instance != null) {
				instance = null;
			}
			game.setScreen(MenuScreen.getInstance());
		}
		if (dlgSetting1.isVisible() || dlgSetting2.isVisible()
				|| dlgSetting5.isVisible() || dlgSetting7.isVisible()) {

			// dong dlgetting
			setVisibleSetting(false);
			setVisibleQuestion(false);
			if (instance != null) {
				instance = null;
			}
			game.setScreen(MenuScreen.getInstance());
		}
		if (m1.isVisible() || m2.isVisible() || m3.isVisible()) {
			setVisibleSetting(false);
			setVisibleQuestion(false);
			dlgSetting1.setVisible(true);
		}

		if (m4.isVisible() || m5.isVisible() || m6.isVisible()) {
			setVisibleSetting(false);
			setVisibleQuestion(false);
			dlgSetting2.setVisible(true);
		}
		if (m7.isVisible() || m8.isVisible() || m12.isVisible()
				|| m15.isVisible()) {
			setVisibleSetting(false);
			setVisibleQuestion(false);
			if (instance != null) {
				instance = null;
			}
			game.setScreen(MenuScreen.getInstance());
		}
		if (m9.isVisible() || m10.isVisible() || m11.isVisible()) {
			setVisibleSetting(false);
			setVisibleQuestion(false);
			dlgSetting5.setVisible(true);
		}

		if (m13.isVisible() || m14.isVisible()) {
			setVisibleSetting(false);
			setVisibleQuestion(false);
			dlgSetting7.setVisible(true);

		}

	}

	private void addListenerButtonSetting() {
		btnPracticeSetting.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				game.sound.buttonClickSound.play();
				// Questions and the Home and Back buttons are hidden at once on click;
				// gotoPractice makes the three buttons visible again.
				setVisibleQuestion(false);
				btnPracticeHome.setVisible(false);
				btnPracticeBack.setVisible(false);
				btnPracticeSetting.addAction(Actions.sequence(new Action() {

					@Override
					public boolean act(float delta) {
						btnPracticeSetting.getColor().a = 0.3f;
						return true;
					}
				}, new Action() {

					@Override
					public boolean act(float delta) {
						btnPracticeSetting.getColor().a = 1f;
						// Hides the level-two dialogs so only the level-one dialog is shown.
						setVisibleSetting(false);
						dlgSetting.setVisible(true);
						return true;
					}
				}));

			}

		});
	}

	/**
	 * add layer dark
	 */
	private void addBgAlert() {
		// add background alert
		mBgAlert = new Image(new TextureRegion(
				MyTextureAtlas.bgPackAtlas.findRegion("bg_alert")));
		mBgAlert.setFillParent(true);
		mBgAlert.setPosition(0, 0);
		mBgAlert.setVisible(false);
		stage.addActor(mBgAlert);
	}

	/**
	 * initialize setting dialog
	 */
	private void initSetting() {
		// dialog setting level1
		dlgSetting = new SettingLevel1(this);
		stage.addActor(dlgSetting);
		// dialogs setting level2
		dlgSetting1 = new SettingLevel2(this, 1);
		stage.addActor(dlgSetting1);
		dlgSetting2 = new SettingLevel2(this, 2);
		stage.addActor(dlgSetting2);
		dlgSetting5 = new SettingLevel2(this, 5);
		stage.addActor(dlgSetting5);
		dlgSetting7 = new SettingLevel2(this, 7);
		stage.addActor(dlgSetting7);

		setVisibleSetting(false);
	}

	/**
	 * init object Question
	 */
	private void initGroupQuestion() {
		// Each group loads its first question once when it is created, so it already has content
		// the first time it is shown; the int argument selects the question number for classes
		// shared by several groups.
		m1 = new QuestionM123(this, 1);
		m1.nextQuestion();
		m2 = new QuestionM123(this, 2);
		m2.nextQuestion();
		m3 = new QuestionM123(this, 3);
		m3.nextQuestion();
		m4 = new QuestionM456(this, 4);
		m4.nextQuestion();
		m5 = new QuestionM456(this, 5);
		m5.nextQuestion();
		m6 = new QuestionM456(this, 6);
		m6.nextQuestion();
		m7 = new QuestionM7(this);
		m7.nextQuestion();
		m8 = new QuestionM8(this);
		m8.nextQuestion();
		m9 = new QuestionM91011(this, 9);
		m9.nextQuestion();
		m10 = new QuestionM91011(this, 10);
		m10.nextQuestion();
		m11 = new QuestionM91011(this, 11);
		m11.nextQuestion();
		m12 = new QuestionM12(this);
		m12.nextQuestion();
		m13 = new QuestionM1314(this, 13);
		m13.nextQuestion();
		m14 = new QuestionM1314(this, 14);
		m14.nextQuestion();
		m15 = new QuestionM15(this);
		m15.nextQuestion();
		stage.addActor(m1);
		stage.addActor(m2);
		stage.addActor(m3);
		stage.addActor(m4);
		stage.addActor(m5);
		stage.addActor(m6);
		stage.addActor(m7);
		stage.addActor(m8);
		stage.addActor(m9);
		stage.addActor(m10);
		stage.addActor(m11);
		stage.addActor(m12);
		stage.addActor(m13);
		stage.addActor(m14);
		stage.addActor(m15);
		setVisibleQuestion(false);

	}

	@Override
	public void gotoPractice() {
		btnPracticeSetting.setVisible(true);
		btnPracticeBack.setVisible(true);
		btnPracticeHome.setVisible(true);
		setVisibleSetting(false);
		setVisibleQuestion(false);
		switch (mIdChexbox) {
		case 1:
			setVisibleSetting(false);
			dlgSetting1.mIdcheckboxsetting2 = 11;
			dlgSetting1.OnCommandClick(11);
			dlgSetting1.setVisible(true);
			break;
		case 2:
			dlgSetting2.mIdcheckboxsetting2 = 21;
			dlgSetting2.OnCommandClick(21);
			setVisibleSetting(false);
			dlgSetting2.setVisible(true);
			break;
		case 3:
			m7.setVisible(true);
			m7.nextQuestion();
			break;
		case 4:
			m8.setVisible(true);
			m8.nextQuestion();
			break;
		case 5:
			dlgSetting5.mIdcheckboxsetting2 = 51;
			dlgSetting5.OnCommandClick(51);
			setVisibleSetting(false);
			dlgSetting5.setVisible(true);
			break;
		case 6:
			m12.setVisible(true);
			m12.nextQuestion();
			break;
		case 7:
			dlgSetting7.mIdcheckboxsetting2 = 71;
			dlgSetting7.OnCommandClick(71);
			setVisibleSetting(false);
			dlgSetting7.setVisible(true);
			break;
		case 8:
			m15.setVisible(true);
			m15.nextQuestion();
			break;
		default:
			break;
		}

		setTitleQuestion(ConstDataSet.ARRAY_SETTING_PRACTICE[mIdChexbox - 1]);
	}

	@Override
	public void gotoPractice2() {
		setVisibleSetting(false);
		setVisibleQuestion(false);
		String strTemp;
		switch (mIdChexbox2) {
		case 11:
			m1.setVisible(true);
			m1.nextQuestion();
			strTemp = ConstDataSet.ARRAY_SETTING1[0];
			break;
		case 12:
			m2.setVisible(true);
			m2.nextQuestion();
			strTemp = ConstDataSet.ARRAY_SETTING1[1];
			break;
		case 13:
			m3.setVisible(true);
			m3.nextQuestion();
			strTemp = ConstDataSet.ARRAY_SETTING1[2];
			break;
		case 21:
			m4.setVisible(true);
			m4.nextQuestion();
			strTemp = ConstDataSet.ARRAY_SETTING2[0];
			break;
		case 22:
			m5.setVisible(true);
			m5.nextQuestion();
			strTemp = ConstDataSet.ARRAY_SETTING2[1];
			break;
		case 23:
			m6.setVisible(true);
			m6.nextQuestion();
			strTemp = ConstDataSet.ARRAY_SETTING2[2];
			break;
		case 51:
			m9.setVisible(true);
			m9.nextQuestion();
			strTemp = ConstDataSet.ARRAY_SETTING5[0];
			break;
		case 52:
			m10.setVisible(true);
			m10.nextQuestion();
			strTemp = ConstDataSet.ARRAY_SETTING5[1];
			break;
		case 53:
			m11.setVisible(true);
			m11.nextQuestion();
			strTemp = ConstDataSet.ARRAY_SETTING5[2];
			break;
		case 71:
			m13.setVisible(true);
			m13.nextQuestion();
			strTemp = ConstDataSet.ARRAY_SETTING7[0];
			break;
		case 72:
			m14.setVisible(true);
			m14.nextQuestion();
			strTemp = ConstDataSet.ARRAY_SETTING7[1];
			break;
		default:
			m1.setVisible(true);
			m1.nextQuestion();
			strTemp = ConstDataSet.ARRAY_SETTING1[0];
			break;
		}
		setTitleQuestion(ConstDataSet.ARRAY_SETTING_PRACTICE[mIdChexbox - 1]
				+ " " + strTemp);
	}

	@Override
	public void gotoPractice3(Table explanation, Table wrong,
			MyQuestion question) {
		mBgAlert.setVisible(true);
		wrongDialog.setVisible(true);
		wrongDialog.addResult(wrong, this);
		scrollExplanation = new ScrollPane(explanation);
		scrollExplanation.setSize(getDimen("scrollExplanationWidth"),
				getDimen("scrollExplanationHeight"));
		scrollExplanation.setPosition(getDimen("scrollExplanationPosition_x"),
				getDimen("scrollExplanationPosition_y"));
		myQuestion = question;
	}

	@Override
	public void gotoPractice4(MyQuestion question) {
		showCorrect = true;
		dem = runTime;
		myQuestion = question;
		myQuestion.nextQuestion();
	}

	/**
	 * Creates the wrong dilog.
	 */
	public void setWrongDilog() {
		wrongDialog = new WrongDialog(this);
		wrongDialog.setSize(
				AbstractScreen.game.getDimen("PracticeScreen", "bg_Alert_incorrectWidth"),
				AbstractScreen.game.getDimen("PracticeScreen", "bg_Alert_incorrectHeight"));
		wrongDialog.setPosition(
				stage.getWidth() / 2 - wrongDialog.getWidth() / 2,
				stage.getHeight() / 2 - wrongDialog.getHeight() / 2);
		wrongDialog.setVisible(false);
		stage.addActor(wrongDialog);
		mExplanation = new Group();
		buttonDone = new MyImageButton(this,
				MyTextureAtlas.uiPackAtlas, ConstDialog.BTN_WRONG_DIALOG_DONE, "",
				"");
		buttonDone.setPosition(getDimen("buttonDonePosition_x"),
				getDimen("buttonDonePosition_y"));
		buttonDone.button.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Does the same as onClickedOk, minus hiding wrongDialog, which onClickedExplain
				// has already hidden.
				super.clicked(event, x, y);
				game.sound.buttonClickSound.play();
				mExplanation.removeActor(scrollExplanation);
				mExplanation.setVisible(false);
				mBgAlert.setVisible(false);
				myQuestion.nextQuestion();
			}
		});

		bgExplanation = new Image(new TextureRegion(
				MyTextureAtlas.uiPackAtlas.findRegion(ConstDialog.BG_Alert_explanation)));
		bgExplanation.setPosition(0, 0);
		bgExplanation.setSize(getDimen("bgExplanationWidth"),
				getDimen("bgExplanationHeight"));
		mExplanation.setSize(bgExplanation.getWidth(),
				bgExplanation.getHeight());
		mExplanation.setPosition(stage.getWidth() / 2
				- mExplanation.getWidth() / 2, stage.getHeight() / 2
				- mExplanation.getHeight() / 2);

		mExplanation.addActor(bgExplanation);
		// The inner button actor is added to the group, not the MyImageButton wrapper.
		mExplanation.addActor(buttonDone.button);
		mExplanation.setVisible(false);

		// dialog True

		correctDialog = new CorrectDialog();
		correctDialog.setVisible(false);
		correctDialog.setPosition(
				stage.getWidth() / 2 - correctDialog.getWidth() / 2,
				stage.getHeight() / 2 - correctDialog.getHeight() / 2);
		stage.addActor(correctDialog);
		stage.addActor(mExplanation);

	}

	/**
	 * Words are appended with a trailing space, and the length is checked before each word. Once
	 * it exceeds the limit, "..." is added and the loop stops, so the result can be one word
	 * longer than the limit. Example with limit 10 and "Add two numbers quickly": lengths 0, 4, 8,
	 * then 16 > 10, giving "Add two numbers ...". Text that fits keeps its trailing space and gets
	 * no ellipsis.
	 */
	public void setTitleQuestion(String strTitle) {
		String[] arrStr = strTitle.split(" ");
		String tem = "";
		for (int i = 0; i < arrStr.length; i++) {
			if (tem.length() > AbstractScreen.game.getDimen("PracticeScreen", "mLbTitleModelLenght")) {
				tem += "...";
				break;
			}
			tem += arrStr[i] + " ";
		}
		mLbTitleModel.setText(tem);
	}

	@Override
	public void render(float delta) {
		super.render(delta);
		if (showCorrect) {
			if (dem == runTime) {
				mBgAlert.setVisible(true);
				correctDialog.setVisible(true);
			}

			if (dem == 0) {
				mBgAlert.setVisible(false);
				correctDialog.setVisible(false);
				showCorrect = false;
			}
			dem--;
		}
	}

	private void setVisibleSetting(boolean visible) {
		dlgSetting.setVisible(visible);
		dlgSetting1.setVisible(visible);
		dlgSetting2.setVisible(visible);
		dlgSetting5.setVisible(visible);
		dlgSetting7.setVisible(visible);
	}

	private void setVisibleQuestion(boolean visible) {
		m1.setVisible(visible);
		m2.setVisible(visible);
		m3.setVisible(visible);
		m4.setVisible(visible);
		m5.setVisible(visible);
		m6.setVisible(visible);
		m7.setVisible(visible);
		m8.setVisible(visible);
		m9.setVisible(visible);
		m10.setVisible(visible);
		m11.setVisible(visible);
		m12.setVisible(visible);
		m13.setVisible(visible);
		m14.setVisible(visible);
		m15.setVisible(visible);

	}

	@Override
	public void onClickedOk() {
		mExplanation.removeActor(scrollExplanation);
		mExplanation.setVisible(false);
		wrongDialog.setVisible(false);
		mBgAlert.setVisible(false);
		myQuestion.nextQuestion();

	}

	@Override
	public void onClickedExplain() {
		wrongDialog.setVisible(false);
		mExplanation.addActor(scrollExplanation);
		mExplanation.setVisible(true);
	}
}
