/*
 * Builds a second-level dialog of radio rows for one chosen sub-setting of a PracticeScreen or
 * StudyScreen. The constructor picks the id and title arrays by pIndex. addItemGroupScol then adds
 * an OK button and draws the rows straight into this group, without scrolling. OnCommandClick
 * keeps one row pressed and stores its id in mIdcheckboxsetting2. OK plays the click sound, copies
 * that id to the screen's mIdChexbox2 and calls gotoPractice2.
 */
package com.calrodor.setting;

import com.calrodor.constant.ConstDataSet;
import com.calrodor.core.screens.AbstractScreen;
import com.calrodor.core.screens.PracticeScreen;
import com.calrodor.core.screens.StudyScreen;
import com.calrodor.res.FontManager;
import com.calrodor.res.MyTextureAtlas;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class SettingLevel2 extends Group implements ListenerClick {
	private static String URL_DIMEN = "SettingScreen";
	private CustomItemSettingGroup[] mListItemSettingLv2;
	private Label.LabelStyle mLabelStyle;
	private Button btnSettingOK;
	/**
	 * Public selected id, starting at 1 while row 0 is drawn pressed; it stays 1 until a row is
	 * clicked.
	 */
	public int mIdcheckboxsetting2 = 1;
	private String[] mTitle;
	private int[] mId;
	private PracticeScreen mPracticeScreen;
	private StudyScreen mStudyScreen;
	
	public SettingLevel2(PracticeScreen pPracticeScreen, int pIndex) {
		super();
		mPracticeScreen = pPracticeScreen;
		init();
		// Only pIndex 1, 2, 5 and 7 are handled; any other value leaves mId null, so the
		// allocation below throws a NullPointerException.
		switch (pIndex) {
		case 1:
			mId = ConstDataSet.ID_SETTING_PRACTICE1;
			mTitle = ConstDataSet.ARRAY_SETTING1;
			break;
		case 2:
			mId = ConstDataSet.ID_SETTING_PRACTICE2;
			mTitle = ConstDataSet.ARRAY_SETTING2;
			break;
		case 5:
			mId = ConstDataSet.ID_SETTING_PRACTICE5;
			mTitle = ConstDataSet.ARRAY_SETTING5;
			break;
		case 7:
			mId = ConstDataSet.ID_SETTING_PRACTICE7;
			mTitle = ConstDataSet.ARRAY_SETTING7;
			break;
		

		}
		// Row count comes from the id array; mTitle must be at least as long.
		mListItemSettingLv2 = new CustomItemSettingGroup[mId.length];
		addItemGroupScol();
	}
	public SettingLevel2(StudyScreen pStudyScreen, int pIndex) {
		super();
		mStudyScreen = pStudyScreen;
		
		init();
		// Study indexes are 1, 2, 4 and 6; any other value leaves mId null, as in the practice
		// constructor.
		switch (pIndex) {
		case 1:
			mId = ConstDataSet.ID_SETTING_STUDY1;
			mTitle = ConstDataSet.ARRAY_SETTING_STUDY1;
			break;
		case 2:
			mId = ConstDataSet.ID_SETTING_STUDY2;
			mTitle = ConstDataSet.ARRAY_SETTING_STUDY2;
			break;
		case 4:
			mId = ConstDataSet.ID_SETTING_STUDY4;
			mTitle = ConstDataSet.ARRAY_SETTING_STUDY4;
			break;
		case 6:
			mId = ConstDataSet.ID_SETTING_STUDY6;
			mTitle = ConstDataSet.ARRAY_SETTING_STUDY6;
			break;
		

		}
		mListItemSettingLv2 = new CustomItemSettingGroup[mId.length];
		addItemGroupScol();
	}
	
	
	private void init(){
		this.setSize(AbstractScreen.game.getDimen(URL_DIMEN,"mSetting2Width"), AbstractScreen.game.getDimen(URL_DIMEN,"mSetting2Height"));
		// Unlike SettingLevel1, this dialog positions itself from dimension values.
		this.setPosition(AbstractScreen.game.getDimen(URL_DIMEN,"mSettingDialog2Position_x"), AbstractScreen.game.getDimen(URL_DIMEN,"mSettingDialog2Position_y"));
		mLabelStyle = new Label.LabelStyle(FontManager.fntSetting, Color.BLACK);

	}
	private void setClick() {
		btnSettingOK.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				AbstractScreen.game.sound.buttonClickSound.play();
				if(mPracticeScreen!=null){
					mPracticeScreen.mIdChexbox2 = mIdcheckboxsetting2;
				}else{
					mStudyScreen.mIdChexbox2 = mIdcheckboxsetting2;
				}
				
				gotoPractice();				
			}
		});
	}
	
	private void gotoPractice(){
		if(mPracticeScreen!=null){
			mPracticeScreen.gotoPractice2();
		}else if(mStudyScreen!=null){
			mStudyScreen.gotoPractice2();
		}

	}
	
	private void addItemGroupScol(){
		btnSettingOK = new Button(new Button.ButtonStyle(new TextureRegionDrawable(MyTextureAtlas.uiPackAtlas.findRegion("btn_ok_normal")),null,null));
		btnSettingOK.setPosition(AbstractScreen.game.getDimen(URL_DIMEN,"SettingBtnOk_x2"), AbstractScreen.game.getDimen(URL_DIMEN,"SettingBtnOk_y2"));
		// The listener is attached right after the button is created, since setClick dereferences
		// btnSettingOK.
		setClick();
		addActor(btnSettingOK);
		
		TextureRegion radioNormal = new TextureRegion(MyTextureAtlas.uiPackAtlas.findRegion("radio_normal"));
		TextureRegion radioPressed = new TextureRegion(MyTextureAtlas.uiPackAtlas.findRegion("radio_pressed"));

		float x = AbstractScreen.game.getDimen(URL_DIMEN,"Setting2Item_x");
		float y = AbstractScreen.game.getDimen(URL_DIMEN,"Setting2Item_y");
		float height= AbstractScreen.game.getDimen(URL_DIMEN,"Setting2ItemHeight");
		// Row i sits at height + (n-1-i)*y, so with 3 titles, height 40 and y 70, rows 2, 1 and 0
		// land at 40, 110 and 180; only row 0 starts pressed.
		for (int i = mListItemSettingLv2.length -1; i >=0; i--) {
			if(i == 0 ){
				mListItemSettingLv2[i] = new CustomItemSettingGroup(mId[i], this, radioNormal, radioPressed, mLabelStyle, mTitle[i], x,height +(mTitle.length-1 - i)*y, true);
			}else{
				mListItemSettingLv2[i] = new CustomItemSettingGroup(mId[i], this, radioNormal, radioPressed, mLabelStyle, mTitle[i], x,height +(mTitle.length-1 - i)*y, false);
			}
			mListItemSettingLv2[i].setParend(false);
			// Rows draw into this group itself after the OK button, so they are stacked above it.
			mListItemSettingLv2[i].draw(this);
		}
	}
	
	@Override
	public void OnCommandClick(int id) {
		for (int i = 0; i < mListItemSettingLv2.length; i++) {
			mListItemSettingLv2[i].getmCheckboxNormal().setVisible(true);
			mListItemSettingLv2[i].getmCheckboxPressed().setVisible(false);
			if(mListItemSettingLv2[i].getMid() == id){
				mListItemSettingLv2[i].getmCheckboxPressed().setVisible(true);
				mIdcheckboxsetting2 = mListItemSettingLv2[i].getMid();
			}
		}
	
	}

}
