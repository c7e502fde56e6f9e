/*
 * Builds a libGDX screen that shows one study panel at a time, chosen through a two-level settings
 * flow, all on one stage. The constructor creates the background, title and buttons, then the
 * thirteen study panels, then the five settings dialogs, and leaves only model1 showing.
 * gotoPractice reacts to a category id (mIdChexbox) by opening that category's level-2 dialog or
 * showing a panel directly. gotoPractice2 reacts to a two-digit variant id (mIdChexbox2) by
 * drawing a new random exercise on one panel and retitling. back() walks the same levels in
 * reverse. Leaving for the menu clears the static instance, so the next getInstance builds a fresh
 * screen.
 */
package com.calrodor.core.screens;

import com.calrodor.constant.ConstDataSet;
import com.calrodor.core.actors.Image;
import com.calrodor.practice.question.MyQuestion;
import com.calrodor.res.FontManager;
import com.calrodor.res.MyTextureAtlas;
import com.calrodor.setting.SettingLevel1;
import com.calrodor.setting.SettingLevel2;
import com.calrodor.study.ICallBackStudyScreen;
import com.calrodor.study.MyStudy;
import com.calrodor.study.StudyConvertBetween;
import com.calrodor.study.StudyConvertBetween2;
import com.calrodor.study.StudyConvertHundredThousand;
import com.calrodor.study.StudyConvertTenOne;
import com.calrodor.study.StudyDigit;
import com.calrodor.study.StudyModel;
import com.calrodor.study.StudyRegroup;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

/**
 * Serves as its own ICallBackStudyScreen, passing itself to every panel and settings dialog it
 * creates.
 */
public class StudyScreen extends AbstractScreen implements ICallBackStudyScreen {
	private Image bgStudyScreen;
	private Image btnStudyHome;
	private Image btnStudyBack;
	private Image btnStudySetting;
	private Label.LabelStyle mLabelStyle;
	private Label mLbTitleModel;

	public MyStage stage;
	private SettingLevel1 dlgSetting;
	private SettingLevel2 dlgSetting1;
	private SettingLevel2 dlgSetting2;
	private SettingLevel2 dlgSetting4;
	private SettingLevel2 dlgSetting6;

	/**
	 * Set back to null whenever the screen leaves for the menu, so the next getInstance call
	 * rebuilds all panels and dialogs from scratch.
	 */
	public static StudyScreen instance = null;
	public int KeyTemp = 1;
	/**
	 * Category id read by gotoPractice; cases 1 to 6 are handled. It must be at least 1, because
	 * the title lookup there uses mIdChexbox - 1.
	 */
	public int mIdChexbox = 1;
	/**
	 * Two-digit variant id read by gotoPractice2: the tens digit matches the category and the
	 * units digit the variant, so 42 selects convertHundred. Codes with no case fall back to
	 * model1.
	 */
	public int mIdChexbox2 = 11;
	int dem = 0;
	private MyStudy model1;
	private MyStudy model2;
	private MyStudy model3;

	private MyStudy digit1;
	private MyStudy digit2;
	private MyStudy digit3;
	private MyStudy Regroup;

	private MyStudy convertTenOne;
	private MyStudy convertHundred;
	private MyStudy convertThousand;

	private MyStudy convertBetween;
	private MyStudy convertBetweenExp1;
	private MyStudy convertBetweenExp2;

	/**
	 * Order matters: init must create the stage before panels and dialogs are added to it. The
	 * dialogs are added last, so scene2d draws them above the panels.
	 */
	public StudyScreen() {
		init();
		initMyStudy();
		setVisibleStudy(false);
		model1.setVisible(true);
		initSetting();

	}

	@Override
	public Stage getStage() {
		return stage;
	}

	/**
	 * Lazily creates the single screen. After a home or back exit has nulled instance, this
	 * returns a new screen with ids reset to 1 and 11.
	 */
	public static StudyScreen getInstance() {
		if (instance == null) {
			instance = new StudyScreen();
		}
		return instance;
	}

	private void init() {
		stage = new MyStage();

		KeyTemp = 1;
		mIdChexbox = 1;
		mIdChexbox2 = 11;

		// Added first so that every later actor is drawn on top of the background.
		bgStudyScreen = new Image(MyTextureAtlas.bgPackAtlas.findRegion("bg_screen_practice"));
		bgStudyScreen.setFillParent(true);
		stage.addActor(bgStudyScreen);

		mLabelStyle = new Label.LabelStyle(FontManager.fntSetting, Color.WHITE);
		// The initial text from index mIdChexbox is replaced straight away by setTitleQuestion
		// with entry 0, run through the same truncation as later titles.
		mLbTitleModel = new Label(ConstDataSet.ARR_SETTING_STUDY[mIdChexbox], mLabelStyle);
		mLbTitleModel.setWrap(true);
		mLbTitleModel.setAlignment(Align.center);
		mLbTitleModel.setPosition(getDimen("mLbTitleModel_x"), getDimen("mLbTitleModel_y"));
		mLbTitleModel.setWidth(getDimen("mLbTitleModelWidth"));
		mLbTitleModel.setWrap(true);
		setTitleQuestion(ConstDataSet.ARR_SETTING_STUDY[0]);
		stage.addActor(mLbTitleModel);

		// Button btnHome
		btnStudyHome = new Image(MyTextureAtlas.uiPackAtlas.findRegion("btn_home_normal"));
		btnStudyHome.setPosition(getDimen("btnHome_x"), getDimen("btnHome_y"));
		stage.addActor(btnStudyHome);
		// The home listener can be attached here because btnStudyHome already exists; the back
		// button instead gets its position and stage placement inside its listener method.
		addListenerButtonHome();

		// Button btnBack
		btnStudyBack = new Image(MyTextureAtlas.uiPackAtlas.findRegion("btn_back_normal"));
		addListenerButtonBack();

		// Button btnSetting
		btnStudySetting = new Image(MyTextureAtlas.uiPackAtlas.findRegion("btn_setting_normal"));
		btnStudySetting.setPosition(getDimen("btnSetting_x"), getDimen("btnSetting_y"));
		addListenerButtonSetting();
		stage.addActor(btnStudySetting);

	}

	private void addListenerButtonHome() {
		btnStudyHome.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {

				game.sound.buttonClickSound.play();

				// SequenceAction runs one child per act call, so the button stays dimmed to 0.3
				// alpha for one frame before the second action restores it and navigates.
				btnStudyHome.addAction(Actions.sequence(new Action() {

					@Override
					public boolean act(float delta) {
						btnStudyHome.getColor().a = 0.3f;
						return true;
					}
				}, new Action() {

					@Override
					public boolean act(float delta) {
						btnStudyHome.getColor().a = 1.0f;
						if (StudyScreen.instance != null) {
							// Cleared before switching screens so that returning to study builds a
							// new screen instead of reusing this one.
							StudyScreen.instance = null;
						}
						game.setScreen(MenuScreen.getInstance());
						return true;
					}
				}));

			}
		});
	}

	private void addListenerButtonBack() {
		btnStudyBack.setPosition(getDimen("btnBack_x"), getDimen("btnBack_y"));
		stage.addActor(btnStudyBack);
		btnStudyBack.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {

				game.sound.buttonClickSound.play();

				btnStudyBack.addAction(Actions.sequence(new Action() {

					@Override
					public boolean act(float delta) {
						btnStudyBack.getColor().a = 0.3f;
						return true;
					}
				}, new Action() {

					@Override
					public boolean act(float delta) {
						btnStudyBack.getColor().a = 1.0f;
						back();
						return true;
					}
				}));

			}
		});
	}

	@Override
	protected void onBackKeyPress() {
		back();
	}

	/**
	 * Each check runs independently with no else. An open level-1 dialog or any level-2 dialog
	 * leads to the menu. A visible panel reopens its category's level-2 dialog. Regroup and
	 * convertBetween, which gotoPractice shows directly, lead to the menu.
	 */
	private void back() {
		if (dlgSetting.isVisible() == true) {
			if (StudyScreen.instance != null) {
				StudyScreen.instance = null;
			}
			game.setScreen(MenuScreen.getInstance());
		}

		if (dlgSetting1.isVisible() == true || dlgSetting2.isVisible() == true || dlgSetting4.isVisible() == true
				|| dlgSetting6.isVisible() == true) {
			setVisibleSetting(false);
			setVisibleStudy(false);
			if (StudyScreen.instance != null) {
				StudyScreen.instance = null;
			}
			game.setScreen(MenuScreen.getInstance());
		}
		if (model1.isVisible() == true || model2.isVisible() == true || model3.isVisible() == true) {
			setVisibleSetting(false);
			setVisibleStudy(false);
			dlgSetting1.setVisible(true);
		}

		if (digit1.isVisible() == true || digit2.isVisible() == true || digit3.isVisible() == true) {
			setVisibleSetting(false);
			setVisibleStudy(false);
			dlgSetting2.setVisible(true);
		}

		if (Regroup.isVisible() == true || convertBetween.isVisible() == true) {
			setVisibleSetting(false);
			setVisibleStudy(false);
			if (StudyScreen.instance != null) {
				StudyScreen.instance = null;
			}
			game.setScreen(MenuScreen.getInstance());
		}
		if (convertTenOne.isVisible() == true || convertHundred.isVisible() == true
				|| convertThousand.isVisible() == true) {
			setVisibleSetting(false);
			setVisibleStudy(false);
			dlgSetting4.setVisible(true);
		}

		if (convertBetweenExp1.isVisible() == true || convertBetweenExp2.isVisible() == true) {
			setVisibleSetting(false);
			setVisibleStudy(false);
			dlgSetting6.setVisible(true);
		}
	}

	/**
	 * Home, back and all panels hide at once. After the one-frame dim, every dialog is hidden and
	 * only the level-1 dialog is shown. The buttons come back only in gotoPractice.
	 */
	private void addListenerButtonSetting() {
		btnStudySetting.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				game.sound.buttonClickSound.play();
				btnStudyHome.setVisible(false);
				btnStudyBack.setVisible(false);
				setVisibleStudy(false);

				btnStudySetting.addAction(Actions.sequence(new Action() {

					@Override
					public boolean act(float delta) {
						btnStudySetting.getColor().a = 0.3f;
						return true;
					}
				}, new Action() {

					@Override
					public boolean act(float delta) {
						btnStudySetting.getColor().a = 1.0f;
						setVisibleSetting(false);
						dlgSetting.setVisible(true);
						return true;
					}
				}));

			}
		});
	}

	/**
	 * The int passed to SettingLevel2 is the category number, matching gotoPractice cases 1, 2, 4
	 * and 6. Categories 3 and 5 have no level-2 dialog.
	 */
	private void initSetting() {
		dlgSetting = new SettingLevel1(this);
		stage.addActor(dlgSetting);

		dlgSetting1 = new SettingLevel2(this, 1);
		stage.addActor(dlgSetting1);

		dlgSetting2 = new SettingLevel2(this, 2);
		stage.addActor(dlgSetting2);

		dlgSetting4 = new SettingLevel2(this, 4);
		stage.addActor(dlgSetting4);

		dlgSetting6 = new SettingLevel2(this, 6);
		stage.addActor(dlgSetting6);
		setVisibleSetting(false);
	}

	/**
	 * Panels sharing a class are told apart by their second argument, for example StudyModel 1 to
	 * 3. They are added after the buttons, so they are drawn above them.
	 */
	private void initMyStudy() {
		model1 = new StudyModel(this, 1);
		model2 = new StudyModel(this, 2);
		model3 = new StudyModel(this, 3);

		digit1 = new StudyDigit(this, 1);
		digit2 = new StudyDigit(this, 2);
		digit3 = new StudyDigit(this, 3);

		Regroup = new StudyRegroup(this);
		convertTenOne = new StudyConvertTenOne(this);
		convertHundred = new StudyConvertHundredThousand(this, 1);
		convertThousand = new StudyConvertHundredThousand(this, 2);

		convertBetween = new StudyConvertBetween(this);
		convertBetweenExp1 = new StudyConvertBetween2(this, 1);
		convertBetweenExp2 = new StudyConvertBetween2(this, 2);

		stage.addActor(model1);
		stage.addActor(model2);
		stage.addActor(model3);

		stage.addActor(digit1);
		stage.addActor(digit2);
		stage.addActor(digit3);

		stage.addActor(Regroup);

		stage.addActor(convertTenOne);
		stage.addActor(convertHundred);
		stage.addActor(convertThousand);

		stage.addActor(convertBetween);
		stage.addActor(convertBetweenExp1);
		stage.addActor(convertBetweenExp2);
	}

	/**
	 * Callers hide all thirteen panels and then show exactly one, which keeps at most one panel
	 * visible.
	 */
	private void setVisibleStudy(boolean flag) {
		model1.setVisible(flag);
		model2.setVisible(flag);
		model3.setVisible(flag);

		digit1.setVisible(flag);
		digit2.setVisible(flag);
		digit3.setVisible(flag);

		Regroup.setVisible(flag);

		convertTenOne.setVisible(flag);
		convertHundred.setVisible(flag);
		convertThousand.setVisible(flag);

		convertBetween.setVisible(flag);
		convertBetweenExp1.setVisible(flag);
		convertBetweenExp2.setVisible(flag);
	}

	/**
	 * Restores the buttons hidden by the setting click. For categories with a level-2 dialog, it
	 * presets that dialog to its first variant (11, 21, 41 or 61), fires OnCommandClick with the
	 * same code and shows the dialog. For categories 3 and 5, it randomizes and shows the panel
	 * directly.
	 */
	@Override
	public void gotoPractice() {
		btnStudySetting.setVisible(true);
		btnStudyBack.setVisible(true);
		btnStudyHome.setVisible(true);

		setVisibleSetting(false);
		setVisibleStudy(false);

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
			Regroup.randomStudy();
			Regroup.setVisible(true);
			break;
		case 4:
			dlgSetting4.mIdcheckboxsetting2 = 41;
			dlgSetting4.OnCommandClick(41);
			setVisibleSetting(false);
			dlgSetting4.setVisible(true);
			break;
		case 5:
			setVisibleSetting(false);
			convertBetween.randomStudy();
			convertBetween.setVisible(true);
			break;
		case 6:
			dlgSetting6.mIdcheckboxsetting2 = 61;

			setVisibleSetting(false);
			dlgSetting6.OnCommandClick(61);
			dlgSetting6.setVisible(true);
			break;
		default:
			break;
		}
		// Titles are stored zero-based, so category 4 reads ARR_SETTING_STUDY[3].
		setTitleQuestion(ConstDataSet.ARR_SETTING_STUDY[mIdChexbox - 1]);
	}

	/**
	 * Always hides every dialog and panel first, so exactly one panel remains visible. For
	 * example, 42 randomizes convertHundred and titles it ARRAY_SETTING_STUDY4[1].
	 */
	@Override
	public void gotoPractice2() {
		setVisibleSetting(false);
		setVisibleStudy(false);
		String str;
		switch (mIdChexbox2) {
		case 11:
			model1.randomStudy();
			model1.setVisible(true);
			str = ConstDataSet.ARRAY_SETTING_STUDY1[0];
			break;
		case 12:
			model2.randomStudy();
			model2.setVisible(true);
			str = ConstDataSet.ARRAY_SETTING_STUDY1[1];
			break;
		case 13:
			model3.randomStudy();
			model3.setVisible(true);
			str = ConstDataSet.ARRAY_SETTING_STUDY1[2];
			break;
		case 21:
			digit1.randomStudy();
			digit1.setVisible(true);
			str = ConstDataSet.ARRAY_SETTING_STUDY2[0];
			break;
		case 22:
			digit2.randomStudy();
			digit2.setVisible(true);
			str = ConstDataSet.ARRAY_SETTING_STUDY2[1];
			break;
		case 23:
			digit3.randomStudy();
			digit3.setVisible(true);
			str = ConstDataSet.ARRAY_SETTING_STUDY2[2];
			break;
		case 41:
			convertTenOne.randomStudy();
			convertTenOne.setVisible(true);
			str = ConstDataSet.ARRAY_SETTING_STUDY4[0];
			break;
		case 42:
			convertHundred.randomStudy();
			convertHundred.setVisible(true);
			str = ConstDataSet.ARRAY_SETTING_STUDY4[1];
			break;
		case 43:

			convertThousand.randomStudy();
			convertThousand.setVisible(true);
			str = ConstDataSet.ARRAY_SETTING_STUDY4[2];
			break;
		case 61:
			convertBetweenExp1.randomStudy();
			convertBetweenExp1.setVisible(true);
			str = ConstDataSet.ARRAY_SETTING_STUDY6[0];
			break;
		case 62:

			convertBetweenExp2.randomStudy();
			convertBetweenExp2.setVisible(true);
			str = ConstDataSet.ARRAY_SETTING_STUDY6[1];
			break;
		// Codes such as 31 or 51, which have no variants, land here and show model1 with its
		// title.
		default:
			model1.randomStudy();
			model1.setVisible(true);
			str = ConstDataSet.ARRAY_SETTING_STUDY1[0];
			break;
		}
		setTitleQuestion(str);
	}

	/**
	 * The length limit is read under the PracticeScreen key. Words are appended each with a
	 * trailing space, and the length is checked before each word is added. With a limit of 10 and
	 * "Compare two numbers now", "Compare " (8) passes and "two " brings it to 12. The next check
	 * then appends "..." and stops, giving "Compare two ...". A title that fits keeps its trailing
	 * space.
	 */
	public void setTitleQuestion(String strTitle) {
		String arrStr[] = strTitle.split(" ");
		String tem = "";
		for (int i = 0; i < arrStr.length; i++) {
			if (tem.length() > game.getDimen("PracticeScreen", "mLbTitleModelLenght")) {
				tem += "...";
				break;
			} else
				tem += arrStr[i] + " ";
		}
		mLbTitleModel.setText(tem);
	}

	@Override
	public void render(float delta) {
		super.render(delta);
	}

	/**
	 * Hides or shows the level-1 dialog and all four level-2 dialogs together; callers then show
	 * at most one of them.
	 */
	private void setVisibleSetting(boolean flag) {
		dlgSetting.setVisible(flag);
		dlgSetting1.setVisible(flag);
		dlgSetting2.setVisible(flag);
		dlgSetting4.setVisible(flag);
		dlgSetting6.setVisible(flag);
	}

	@Override
	public void gotoPractice3(Table explanation, Table wrong, MyQuestion question) {

	}

	@Override
	public void gotoPractice4(MyQuestion question) {
	}

	@Override
	public void onClickedOk() {
	}

	@Override
	public void onClickedExplain() {
	}

	/**
	 * Draws a new random exercise on the given panel without changing which panel is visible or
	 * the title.
	 */
	@Override
	public void refesh(MyStudy myStudy) {
		myStudy.randomStudy();
	}

	/**
	 * Forwards the click straight to the panel; the screen keeps no state for it.
	 */
	@Override
	public void clickCong(MyStudy myStudy) {
		myStudy.clickCong();
	}

	@Override
	public void clickTru(MyStudy myStudy) {
		myStudy.clickTru();
	}
}
