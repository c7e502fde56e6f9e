/*
 * Builds a modal settings dialog of one-choice checkbox rows inside a scroll pane, owned by either
 * a PracticeScreen or a StudyScreen. Whichever constructor runs sets one of the two screen fields
 * and picks the lists of titles, ids and parent ids. Row clicks arrive through OnCommandClick,
 * which shows only the clicked row as pressed and records its id. OK copies that id into the
 * screen's mIdChexbox and KeyTemp. Cancel restores both the screen's mIdChexbox and the local id
 * from KeyTemp and redraws the rows to match. Either button then calls the screen's gotoPractice.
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
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class SettingLevel1 extends Group implements ListenerClick {
	private static String URL_DIMEN = "SettingScreen";
	private Button btnPracSettingOK 	, btnPracSettingCancel;
	private Image bgScreenSetting, bgHide;
	private CustomItemSettingGroup[] mListItemSetting;
	private String[] arrTitle;
	private Label.LabelStyle mLabelStyle;
	public Group mGroupScol;
	/**
	 * Id of the selected row, starting at 1; addItemGroupScol draws row 0 as selected, so the two
	 * agree only when the first id entry is 1.
	 */
	private int mIdcheckboxsetting = 1;
	private PracticeScreen mPracticeScreen;
	private StudyScreen mStudyScreen;
	private int[] ArrayId;
	/**
	 * Ids that mark rows as parents via setParend; nothing here reads the flag back.
	 */
	private int[] listParend;
	
	public SettingLevel1(PracticeScreen pPracticeScreen) {
		super();
		this.mPracticeScreen = pPracticeScreen;
		// Row count follows the title array length; ArrayId must be at least as long, or
		// addItemGroupScol throws.
		mListItemSetting = new CustomItemSettingGroup[ConstDataSet.ARRAY_SETTING_PRACTICE.length];
		arrTitle = ConstDataSet.ARRAY_SETTING_PRACTICE;
		ArrayId = ConstDataSet.ID_SETTING_PRACTICE;
		listParend = ConstDataSet.listParendPractice;
		// init sets this group's size and label style first: setBackgroud centres the background
		// using that size, and the rows later use the style.
		init();
		setBackgroud();
		
		// The scroll content group must exist before addItemGroupScol draws rows into it; added
		// last, the scroll pane sits above the background and buttons.
		mGroupScol = new Group();
		mGroupScol.setSize(AbstractScreen.game.getDimen(URL_DIMEN,"grpScrollSettingWidth"), AbstractScreen.game.getDimen(URL_DIMEN,"grpScrollSettingHeight"));
		addItemGroupScol();
	}
	public SettingLevel1(StudyScreen pStudyScreen) {
		super();
		mStudyScreen = pStudyScreen;
		mListItemSetting = new CustomItemSettingGroup[ConstDataSet.ARR_SETTING_STUDY.length];
		arrTitle = ConstDataSet.ARR_SETTING_STUDY;
		ArrayId = ConstDataSet.ID_SETTING_STUDY;
		listParend = ConstDataSet.listParendStudy;
		init();
		setBackgroud();
		
		mGroupScol = new Group();
		// Same steps as the practice constructor, but the scroll content uses the study height
		// dimension.
		mGroupScol.setSize(AbstractScreen.game.getDimen(URL_DIMEN,"grpScrollSettingWidth"), AbstractScreen.game.getDimen(URL_DIMEN,"grpScrollSettingHeightStudy"));
		addItemGroupScol();
	}
	private void init(){
		this.setSize(AbstractScreen.game.getDimen(URL_DIMEN,"settingLeve1Width"), AbstractScreen.game.getDimen(URL_DIMEN,"settingLeve1Height"));
		mLabelStyle = new Label.LabelStyle(FontManager.fntSetting, Color.BLACK);
	}
	
	private void setBackgroud() {
		bgScreenSetting = new Image(MyTextureAtlas.uiQuiz.findRegion("0 setting"));
		// Centres the background, e.g. a 600-wide group and a 500-wide image give
		// x=(600-500)/2=50.
		bgScreenSetting.setPosition((this.getWidth() - bgScreenSetting.getWidth()) / 2, (this.getHeight() - bgScreenSetting.getHeight()) / 2);
		
		bgHide = new Image(MyTextureAtlas.bgPackAtlas.findRegion("bg_alert"));
		// bgHide fills this group and is added first, so it lies under the dialog and covers the
		// area behind it.
		bgHide.setFillParent(true);
		
		btnPracSettingOK = new Button(new Button.ButtonStyle(new TextureRegionDrawable(MyTextureAtlas.uiPackAtlas.findRegion("btn_ok_normal")),null,null));
		btnPracSettingOK.setPosition(AbstractScreen.game.getDimen(URL_DIMEN,"SettingbtnOk_x"), AbstractScreen.game.getDimen(URL_DIMEN,"SettingbtnOk_y"));
		
		btnPracSettingCancel = new Button(new Button.ButtonStyle(new TextureRegionDrawable(MyTextureAtlas.uiPackAtlas.findRegion("btn_cancel_normal")),null,null));
		btnPracSettingCancel.setPosition(AbstractScreen.game.getDimen(URL_DIMEN,"SettingbtnCancel_x"), AbstractScreen.game.getDimen(URL_DIMEN,"SettingbtnCancel_y"));
		
		setClick();
		addActor(bgHide);
		addActor(bgScreenSetting);
		addActor(btnPracSettingOK);
		addActor(btnPracSettingCancel);
	}
	private void setClick() {
		btnPracSettingOK.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Commits the selection: both the current and the saved id take the checked row's
				// id; the else branch relies on mStudyScreen being set whenever mPracticeScreen is
				// null.
				if(mPracticeScreen!=null){
					mPracticeScreen.mIdChexbox = mIdcheckboxsetting;
					mPracticeScreen.KeyTemp = mIdcheckboxsetting;
				}else{
					mStudyScreen.mIdChexbox = mIdcheckboxsetting;
					mStudyScreen.KeyTemp = mIdcheckboxsetting;
				}
				gotoPractice();				
			}
		});

		btnPracSettingCancel.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Restore the last confirmed selection
				if(mPracticeScreen!=null){
					mPracticeScreen.mIdChexbox = mPracticeScreen.KeyTemp;
					mIdcheckboxsetting = mPracticeScreen.KeyTemp;
				}else{
					mStudyScreen.mIdChexbox = mStudyScreen.KeyTemp;
					mIdcheckboxsetting = mStudyScreen.KeyTemp;
				}
				// Rebuilds visibility so that only the row whose id equals the restored id shows
				// pressed; if no id matches, every row shows normal.
				for (int i = 0; i < mListItemSetting.length; i++) {
					mListItemSetting[i].getmCheckboxNormal().setVisible(true);
					mListItemSetting[i].getmCheckboxPressed().setVisible(false);
					if(mListItemSetting[i].getMid() == mIdcheckboxsetting){
						mListItemSetting[i].getmCheckboxPressed().setVisible(true);
						mIdcheckboxsetting = mListItemSetting[i].getMid();
					}
				}
				gotoPractice();


			}
		});
	}
	
	/**
	 * Returns control to whichever screen owns the dialog; does nothing if neither is set.
	 */
	private void gotoPractice(){
		if(mPracticeScreen!=null){
			mPracticeScreen.gotoPractice();
		}else if(mStudyScreen!=null){
			mStudyScreen.gotoPractice();
		}
	}

	private void addItemGroupScol(){
		TextureRegion checkboxNormal = new TextureRegion(MyTextureAtlas.uiPackAtlas.findRegion("checkbox_normal"));
		TextureRegion checkboxPressed = new TextureRegion(MyTextureAtlas.uiPackAtlas.findRegion("checkbox_pressed"));

		float x = AbstractScreen.game.getDimen(URL_DIMEN,"SettingItem_x");
		float y = AbstractScreen.game.getDimen(URL_DIMEN,"SettingItem_y");
		// Rows are built from last to first, and only row 0 starts checked. The offset
		// (length-1-i)*y puts lower indexes higher, e.g. with 3 titles and y=60, row 2 sits at 60,
		// row 1 at 120 and row 0 at 180.
		for (int i = mListItemSetting.length-1; i >= 0; i--) {
			if(i == 0){
				mListItemSetting[i] = new CustomItemSettingGroup(ArrayId[i], this, checkboxNormal, checkboxPressed, mLabelStyle, arrTitle[i], x,y+(arrTitle.length-1 - i)*y, true);
			}else{
				mListItemSetting[i] = new CustomItemSettingGroup(ArrayId[i], this, checkboxNormal, checkboxPressed, mLabelStyle, arrTitle[i], x,y+(arrTitle.length-1 - i)*y, false);
			}
			// Mark items whose id is in the parent list
			for(int j = 0;j<listParend.length;j++){
				if(ArrayId[i] == listParend[j]){
					mListItemSetting[i].setParend(true);
					break;
				}else {
					mListItemSetting[i].setParend(false);
				}
			}
			mListItemSetting[i].draw(mGroupScol);
		}
		 // Wraps the rows so they scroll on both axes when mGroupScol is larger than the pane.
		 ScrollPane scroller = new ScrollPane(mGroupScol);
		 scroller.setScrollingDisabled(false, false);
		 scroller.setSize(AbstractScreen.game.getDimen(URL_DIMEN,"SettingScrollWidth"), AbstractScreen.game.getDimen(URL_DIMEN,"SettingScrollHeight"));
		 scroller.setPosition(0, AbstractScreen.game.getDimen(URL_DIMEN,"SettingScrollPane_y"));
		 this.addActor(scroller);
	}
	
	@Override
	public void OnCommandClick(int pId) {
		for (int i = 0; i < mListItemSetting.length; i++) {
			mListItemSetting[i].getmCheckboxNormal().setVisible(true);
			mListItemSetting[i].getmCheckboxPressed().setVisible(false);
			if(mListItemSetting[i].getMid() == pId){
				mListItemSetting[i].getmCheckboxPressed().setVisible(true);
				mIdcheckboxsetting = mListItemSetting[i].getMid();
			}
		}

	}
	
	

}
