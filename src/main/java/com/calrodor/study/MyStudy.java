package com.calrodor.study;

import com.calrodor.core.screens.AbstractScreen;
import com.calrodor.core.screens.StudyScreen;
import com.calrodor.res.FontManager;
import com.calrodor.res.MyImageButton;
import com.calrodor.res.MyTextureAtlas;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * 
 * @ClassName: MyStudy
 * @Description: Class group cha cua tat ca man study!!! a cha that!
 */
public abstract class MyStudy extends Group {
	public static final String URL_XML = "StudyScreen";// url to xml of study
	// screen
	protected Table mTableTop;// table top!
	protected Table mTableBottom;// table bottom!
	protected Label.LabelStyle mLbStyleTitle;// label style cho study!
	protected Label.LabelStyle mStyle;// label style cho study!
	public StudyScreen mStudyScreen;// cha cua man study screen!
	public MyImageButton mBtnCong;// btn cong
	public MyImageButton mBtnTru;// btn tru.
	public MyImageButton mBtnRefesh;// btn refesh
	private Table tbBtnCongTru;// table chua btn cong voi btn tru
	private Table tbBtnRefesh;// table chua btn refesh

	// mang string chua file anh
	public static String arrStr[] = { "one", "ten", "hundred", "thousand" };
	public static String arrStrs[] = { "ones", "tens", "hundreds", "thousands" };

	/**
	 * @Title: MyStudy
	 * @Description: construction khong co tham so dau vao.
	 */
	public MyStudy() {
		// init must run first, because initStyte creates mLbStyleTitle, which is used on the next
		// line.
		init();
		mLbStyleTitle.fontColor = Color.BLACK;
		mStyle = new Label.LabelStyle();
		mStyle.fontColor = Color.BLACK;
		mStyle.font = FontManager.fntSetting;
	}

	/**
	 * Only this constructor sets mStudyScreen. The no-argument one leaves it null.
	 */
	public MyStudy(StudyScreen pStudyScreen) {
		init();
		this.mStudyScreen = pStudyScreen;
		mLbStyleTitle.fontColor = Color.BLACK;
		mStyle = new Label.LabelStyle();
		mStyle.fontColor = Color.BLACK;
		mStyle.font = FontManager.fntSetting;
	}

	/**
	 * 
	 * @Title: init
	 * @Description: khoi tao group va add action
	 * @return void
	 */
	private void init() {
		// All sizes and positions come from the StudyScreen dimens, the same key as URL_XML.
		setSize(
				AbstractScreen.game.getDimen("StudyScreen", "mMyStudyWidth"),
				AbstractScreen.game.getDimen("StudyScreen", "mMyStudyHeight"));
		setPosition(
				AbstractScreen.game
						.getDimen("StudyScreen", "mMyStudyPosition_x"),
				AbstractScreen.game
						.getDimen("StudyScreen", "mMyStudyPosition_y"));
		mTableTop = new Table();
		mTableTop.setSize(
				getWidth(),
				AbstractScreen.game.getDimen("StudyScreen", "mTableTopHeight"));
		mTableTop.setPosition(
				0,
				AbstractScreen.game.getDimen("StudyScreen", "mTableTop_y"));
		mTableBottom = new Table();
		mTableBottom.setSize(getWidth(), AbstractScreen.game.getDimen(
				"StudyScreen", "mTableBottomHeight"));
		mTableBottom.setPosition(0, 0);
		addActor(mTableTop);
		addActor(mTableBottom);
		initStyte();
		// add bottom
		initBottom();
	}

	/**
	 * @Title: initStyte
	 * @Description: khoi tao cac style cua action.
	 * @return void
	 */
	private void initStyte() {
		// label of study screen
		mLbStyleTitle = new Label.LabelStyle(FontManager.fntSetting, Color.BLACK);
	}

	/**
	 * Builds the buttons and their tables but attaches neither table. addTbCongTruRefesh or
	 * addTbRefesh must be called to show them.
	 */
	private void initBottom() {
		tbBtnCongTru = new Table();
		tbBtnRefesh = new Table();
		mBtnCong = new MyImageButton(MyTextureAtlas.uiPackAtlas,
				"btn_cong_disable", "", "btn_cong_normal");
		mBtnTru = new MyImageButton(MyTextureAtlas.uiPackAtlas,
				"btn_tru_disable", "", "btn_tru_normal");
		mBtnRefesh = new MyImageButton(MyTextureAtlas.uiPackAtlas,
				"btn_refresh_normal", "", "");
		// Tru sits left of Cong, 70 apart.
		tbBtnCongTru.add(mBtnTru).padRight(70);
		tbBtnCongTru.add(mBtnCong);
		tbBtnRefesh.add(mBtnRefesh);
		addListener();
	}

	/**
	 * Shows all three buttons at the tbBtnCongTru and tbBtnRefesh positions.
	 */
	public void addTbCongTruRefesh() {
		tbBtnCongTru.setPosition(
				AbstractScreen.game.getDimen("StudyScreen", "tbBtnCongTru_x"),
				AbstractScreen.game.getDimen("StudyScreen", "tbBtnCongTru_y"));
		tbBtnRefesh
				.setPosition(
						AbstractScreen.game.getDimen("StudyScreen",
								"tbBtnRefesh_x"),
						AbstractScreen.game.getDimen("StudyScreen",
								"tbBtnRefesh_y"));
		mTableBottom.addActor(tbBtnRefesh);
		mTableBottom.addActor(tbBtnCongTru);
	}

	/**
	 * Shows only the refesh button, at its second position.
	 */
	public void addTbRefesh() {
		tbBtnRefesh.setPosition(
				AbstractScreen.game.getDimen("StudyScreen", "tbBtnRefesh2_x"),
				AbstractScreen.game.getDimen("StudyScreen", "tbBtnRefesh2_y"));

		mTableBottom.addActor(tbBtnRefesh);

	}

	private void addListener() {
		mBtnRefesh.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				AbstractScreen.game.sound.buttonClickSound.play();
				refeshStudy();

			}
		});
		mBtnTru.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// The sound and clickTru run only while mBtnTru.button reports disabled. Otherwise
				// the click does nothing.
				if (mBtnTru.button.isDisabled()) {
					AbstractScreen.game.sound.buttonClickSound.play();
					clickTru();
				}

			}
		});
		mBtnCong.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// Same rule as tru: clickCong runs only while mBtnCong.button reports disabled.
				if (mBtnCong.button.isDisabled()) {
					AbstractScreen.game.sound.buttonClickSound.play();
					clickCong();
				}

			}
		});
	}

	public abstract void randomStudy();

	/**
	 * Runs on every refesh click, after the click sound.
	 */
	public abstract void refeshStudy();

	/**
	 * Empty by default. Subclasses override these to react to the buttons.
	 */
	public void clickTru() {
	}

	public void clickCong() {
	}

}
