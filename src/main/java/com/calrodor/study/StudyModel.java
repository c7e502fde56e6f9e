/*
 * Shows a place value lesson: a random two-, three- or four-digit number drawn as block models, a
 * sum that splits it by place, and one selector per place. Tapping a selector reaches callback,
 * which moves the highlight and sets indexHightLight; clickCong and clickTru then change that
 * place's digit and redraw. arrNumber and number describe the same value and are kept in step
 * through ConstDataQuestion conversions, with index 0 read as the ones digit. The top models are
 * rebuilt from scratch on every change, so their highlight has to be reapplied afterwards.
 */
package com.calrodor.study;

import com.calrodor.constant.ConstDataQuestion;
import com.calrodor.constant.ConstPack;
import com.calrodor.core.screens.AbstractScreen;
import com.calrodor.core.screens.StudyScreen;
import com.calrodor.res.FontManager;
import com.calrodor.res.MyImageButton;
import com.calrodor.res.MyTextureAtlas;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

public class StudyModel extends MyStudy implements ICallBackStudy,ModelCallBack {
	
	public static float scale =0.6f;
	
	private Table tbModelTop;
	private Image bgCenter;
	private Label lbCenter;
	private Table tbModelBottom;
	private Label lbBottomTitle;
	private Table tbModelBtBottom;
	private Table tbHundred;
	private Table tbThousand;
	
	/**
	 * Place currently selected, 0 for ones up to 3 for thousands; it indexes both arrNumber and
	 * arrItemBottom.
	 */
	private int indexHightLight = 0;

	private CustomBottom itemThousand;
	private CustomBottom itemHundred;
	private CustomTens itemTens;
	private CustomOnes itemOnes;
	private MyImageButton imgThousand;
	private MyImageButton imgHundred;
	private CustomBottom[] arrItemBottom;
	private Label.LabelStyle style1 = new Label.LabelStyle(FontManager.fntSetting, Color.BLACK);
	private Label.LabelStyle style2 = new Label.LabelStyle(FontManager.fntSetting, Color.BLACK);
	/**
	 * Digit count, set from Id 1, 2 or 3 to 2, 3 or 4; any other Id leaves it 0. It bounds every
	 * loop over places and decides which models are built.
	 */
	private int lenght;
	private int[] arrNumber;
	private int number;

	/**
	 * Build order matters: the bottom selectors read lenght, and clickCong and clickTru each run
	 * once on number 0 before refesh replaces it with a random value and sets the button states.
	 */
	public StudyModel(StudyScreen studyScreen,int Id) {
		super(studyScreen);
		switch (Id) {
		case 1:
			lenght = 2;
			break;
		case 2:
			lenght = 3;
			break;
		case 3:
			lenght = 4;
			break;
		default:
			break;
		}
		arrNumber = new int[lenght];
		initTop();
		initCenter();
		initBottom();
		clickCong();
		clickTru();


		refesh();
		addTbCongTruRefesh();
	}




	private void initTop() {
		tbModelTop = new Table();
		tbModelTop.setSize(AbstractScreen.game.getDimen("StudyScreen", "tbModelTopWidth"), AbstractScreen.game
				.getDimen("StudyScreen", "tbModelTopHeight"));
		tbModelTop.setPosition(AbstractScreen.game.getDimen("StudyScreen", "tbModelTop_x"), AbstractScreen.game.getDimen("StudyScreen", "tbModelTop_y"));
		mTableTop.addActor(tbModelTop);

		tbThousand = new Table();

		tbHundred = new Table();

	}

	private void initCenter() {
		bgCenter = new Image(MyTextureAtlas.uiPackAtlas.findRegion("note 1"));
		bgCenter.setSize(AbstractScreen.game.getDimen("StudyScreen", "bgCenterWidth"), AbstractScreen.game
				.getDimen("StudyScreen", "bgCenterHeight"));
		bgCenter.setPosition(AbstractScreen.game.getDimen("StudyScreen", "bgCenter_x"), AbstractScreen.game
				.getDimen("StudyScreen", "bgCenter_y"));

		lbCenter = new Label("", mStyle);
		lbCenter.setAlignment(Align.center);
		lbCenter.setWrap(true);
		lbCenter.setWidth(AbstractScreen.game.getDimen("StudyScreen", "bgCenterWidth") - 10);
		lbCenter.setPosition(AbstractScreen.game.getDimen("StudyScreen", "lbCenter_x"), AbstractScreen.game
				.getDimen("StudyScreen", "lbCenter_y"));

		mTableTop.addActor(bgCenter);
		mTableTop.addActor(lbCenter);
	}

	private void initBottom() {
		tbModelBottom = new Table();

		tbModelBottom.setSize(AbstractScreen.game.getDimen("StudyScreen", "tbModelBottomWidth"), AbstractScreen.game
				.getDimen("StudyScreen", "tbModelBottomHeight"));
		tbModelBottom.setPosition(AbstractScreen.game.getDimen("StudyScreen", "tbModelBottom_x"), AbstractScreen.game
				.getDimen("StudyScreen", "tbModelBottom_y"));

		lbBottomTitle = new Label("The place value model show:", mStyle);
		lbBottomTitle.setPosition(AbstractScreen.game.getDimen("StudyScreen", "lbBottomTitle_x"), AbstractScreen.game
				.getDimen("StudyScreen", "lbBottomTitle_y"));

		tbModelBtBottom = new Table();

		tbModelBtBottom.setSize(AbstractScreen.game.getDimen("StudyScreen", "tbModelBtBottomWidth"), AbstractScreen.game
				.getDimen("StudyScreen", "tbModelBtBottomHeight"));
		tbModelBtBottom.setPosition(AbstractScreen.game.getDimen("StudyScreen", "tbModelBtBottom_x"), AbstractScreen.game
				.getDimen("StudyScreen", "tbModelBtBottom_y"));


		tbModelBottom.addActor(lbBottomTitle);
		addBottomImage();
		tbModelBottom.addActor(tbModelBtBottom);
		mTableTop.addActor(tbModelBottom);
	}

	/**
	 * MathUtils.random(int, int) includes both ends, so lenght 3 yields 100 to 999 and lenght 4
	 * yields 1000 to 4999; the digits are then written into arrNumber.
	 */
	private void random() {
		switch (lenght) {
		case 2:
			number = MathUtils.random(10, 99);
			break;
		case 3:
			number = MathUtils.random(100, 999);
			break;
		case 4:
			number = MathUtils.random(1000, 4999);
			break;
		default:
			break;
		}
		ConstDataQuestion.convertNumberToArr(arrNumber, number);
	}

	/**
	 * Starts a new question: new number, rebuilt models and sum, then the highest place is
	 * preselected. For example, lenght 3 highlights arrItemBottom[2] and the hundreds model and
	 * sets indexHightLight to 2.
	 */
	public void refesh() {
		random();
		addTopItem();
		setLbCenter();
		// Clears the highlight on every shown selector first, so only the chosen one stays lit.
		for (int i = 0; i < lenght; i++) {
			arrItemBottom[i].setDisible(false);
		}
		if (lenght > 3) {
			arrItemBottom[3].setDisible(true);
			itemThousand.setDisible(true);
			indexHightLight = 3;
		} else if (lenght == 3) {
			arrItemBottom[2].setDisible(true);
			itemHundred.setDisible(true);
			indexHightLight = 2;
		} else if (lenght == 2) {
			arrItemBottom[1].setDisible(true);
			itemTens.setDisible(true);
			indexHightLight = 1;
		}
		setDisibleCongTru(indexHightLight);
	}

	/**
	 * Lays the models out left to right from the highest place, each starting where the previous
	 * one ends, with ones placed 10 units after tens. With lenght 2, xTen stays 0, so tens starts
	 * at the left edge.
	 */
	private void addTopItem() {
		tbModelTop.clear();
		Group grtmp = new Group();
		int xThousand = 0, xHundred = 0, xTen = 0;

		// The thousands and hundreds models are only created here when lenght allows it, which is
		// why setDisible checks lenght before touching them.
		if (lenght > 3) {
			itemThousand = new CustomBottom(MyTextureAtlas.uiQuestionPackAtlas,
					ConstPack.ARR_IMG_HINH_THOUSANDS_HL[arrNumber[3]], ConstPack.ARR_IMG_HINH_THOUSANDS[arrNumber[3]],3);
			itemThousand.setPosition(0, 0);
			grtmp.addActor(itemThousand);
			xHundred = (int) (xThousand + itemThousand.getWidth());
		}
		if (lenght > 2) {
			itemHundred = new CustomBottom(MyTextureAtlas.uiQuestionPackAtlas,
					ConstPack.ARR_IMG_HINH_HUNDREDS_HL[arrNumber[2]], ConstPack.ARR_IMG_HINH_HUNDREDS[arrNumber[2]],2);
			itemHundred.setPosition(xHundred, 0);
			grtmp.addActor(itemHundred);
			xTen = (int) (xHundred + itemHundred.getWidth());
		}

		itemTens = new CustomTens(arrNumber[1]);
		itemTens.setPosition(xTen, 0);
		itemOnes = new CustomOnes(arrNumber[0]);
		int xOne = (int) (xTen + itemTens.getWidth() + 10);
		itemOnes.setPosition(xOne, 0);
		
		grtmp.addActor(itemTens);
		grtmp.addActor(itemOnes);
		// The group size covers all models, so the ScrollPane can scroll when they are wider than
		// tbModelTop.
		grtmp.setSize(xOne + itemOnes.getWidth(), tbModelTop.getHeight());

		Table tem = new Table();
		tem.add(grtmp);
		ScrollPane scrollPane = new ScrollPane(tem);
		scrollPane.setPosition(0, 10);
		scrollPane.setSize(tbModelTop.getWidth(), tbModelTop.getHeight());
		
		tbModelTop.addActor(scrollPane);
	}

	/**
	 * Builds all four selectors but adds only the first lenght of them to the table, highest place
	 * first, so ids 0 to 3 match their array index as callback expects. The highlight picked here
	 * is the same initial choice that refesh makes.
	 */
	private void addBottomImage() {
		arrItemBottom = new CustomBottom[4];
		arrItemBottom[0] = new CustomBottom(MyTextureAtlas.uiPackAtlas, "one highlight", "one",arrStr[0],0,this);
		arrItemBottom[1] = new CustomBottom(MyTextureAtlas.uiPackAtlas, "ten hightlight", "ten",arrStr[1],1, this);
		arrItemBottom[2] = new CustomBottom(MyTextureAtlas.uiQuestionPackAtlas, "hundred 1 highlight", "hundreds1",arrStr[2],2,this);
		arrItemBottom[3] = new CustomBottom(MyTextureAtlas.uiQuestionPackAtlas, "thousand 1high light", "thousands1",arrStr[3],3,this);

		Table table = new Table();
		for (int i = lenght - 1; i >= 0; i--) {
			table.add(arrItemBottom[i]).padRight(AbstractScreen.game.getDimen("StudyScreen", "CustomBottomWidth"));
		}
		tbModelBottom.bottom();
		tbModelBottom.add(table);

		if (lenght > 3) {
			arrItemBottom[3].setDisible(true);
		} else if (lenght == 3) {
			arrItemBottom[2].setDisible(true);
		} else if (lenght == 2) {
			arrItemBottom[1].setDisible(true);
		}
	}
	/**
	 * Writes the sum from the highest place down: each digit, its place word and " + ", using
	 * arrStr when the digit is 1 and arrStrs otherwise. The ones term has no plus, and "= " and
	 * number follow it.
	 */
	private void setLbCenter() {
		String str = "";
		for (int i = arrNumber.length-1; i > 0; i--) {
			if(arrNumber[i] == 1) {
				str += arrNumber[i] +" "+arrStr[i]+ " + ";
			} else {
				str += arrNumber[i] +" "+arrStrs[i] + " + ";
			}
		}
		if(arrNumber[0] == 1){
			str += arrNumber[0] +" "+arrStr[0];
		} else {
			str += arrNumber[0] +" "+arrStrs[0];
		}
		str += "= " +number;
		lbCenter.setText(str);
	}

	@Override
	public void randomStudy() {
		refesh();
	}

	@Override
	public void refeshStudy() {
		mStudyScreen.refesh(this);
	}
	/**
	 * Sets the highlight on every shown model at once; thousands and hundreds are touched only
	 * when lenght says they were built.
	 */
	private void setDisible(boolean isDisible) {
		if (lenght > 3) {
			itemThousand.setDisible(isDisible);
		}
		if (lenght > 2) {
			itemHundred.setDisible(isDisible);
		}
		itemTens.setDisible(isDisible);
		itemOnes.setDisible(isDisible);
	}
	/**
	 * Runs when the selector with this id is tapped: it clears all highlights, lights the matching
	 * selector and model, records its index and updates the button states for that digit.
	 */
	@Override
	public void callback(int id) {
		setDisible(false);
		for (int i = 0; i < lenght; i++) {
			arrItemBottom[i].setDisible(false);
			if(arrItemBottom[i].id == id) {
				arrItemBottom[i].setDisible(true);
				indexHightLight = i;
			}
		}
		switch (id) {
		case 0:
			itemOnes.setDisible(true);
			break;
		case 1:
			itemTens.setDisible(true);
			break;
		case 2:
			itemHundred.setDisible(true);
			break;
		case 3:
			itemThousand.setDisible(true);
			break;
		default:
			break;
		}
		setDisibleCongTru(indexHightLight);
	}
	
	/**
	 * Button state depends only on the selected digit: a 9 calls setDisabled(false) on mBtnCong, a
	 * 0 calls it on mBtnTru, and any other digit sets both to true.
	 */
	public void setDisibleCongTru(int index) {
		if(arrNumber[index]==9) {
			mBtnCong.button.setDisabled(false);
		} else {
			mBtnCong.button.setDisabled(true);
		}
		
		if(arrNumber[index]==0) {
			mBtnTru.button.setDisabled(false);
		} else {
			mBtnTru.button.setDisabled(true);
		}
	}

	/**
	 * Re-splits number first so arrNumber matches it, then adds one to the selected digit and
	 * rebuilds number. Example: 47 with tens selected gives digits 7 and 4, tens becomes 5, and
	 * number becomes 57. A digit of 8 or more also calls setDisabled(false) on mBtnCong.
	 */
	@Override
	public void clickCong() {
		ConstDataQuestion.convertNumberToArr(arrNumber, number);
		mBtnTru.button.setDisabled(true);
		if (arrNumber[indexHightLight] >= 8) {
			mBtnCong.button.setDisabled(false);
			arrNumber[indexHightLight]++;
		} else {
			arrNumber[indexHightLight]++;
		}
		number = ConstDataQuestion.convertArrToNumber(arrNumber);
		addTopItem();
		setLbCenter();
		setHightLight(indexHightLight);
	}

	/**
	 * Mirror of clickCong: subtracts one from the selected digit, so 57 with ones selected becomes
	 * 56, and a digit of 1 or less calls setDisabled(false) on mBtnTru.
	 */
	@Override
	public void clickTru() {
		ConstDataQuestion.convertNumberToArr(arrNumber, number);
		mBtnCong.button.setDisabled(true);
		if (arrNumber[indexHightLight] <= 1) {
			mBtnTru.button.setDisabled(false);
			arrNumber[indexHightLight]--;
		} else {
			arrNumber[indexHightLight]--;
		}
		number = ConstDataQuestion.convertArrToNumber(arrNumber);
		addTopItem();
		setLbCenter();
		setHightLight(indexHightLight);
	}
	
	/**
	 * Needed after addTopItem because the models are new objects without highlight. Only the model
	 * for index is lit; the selectors are left untouched.
	 */
	public void setHightLight(int index) {
		switch (index) {
		case 0:
			itemOnes.setDisible(true);
			break;
		case 1:
			itemTens.setDisible(true);
			break;
		case 2:
			itemHundred.setDisible(true);
			break;
		case 3:
			itemThousand.setDisible(true);
			break;
		default:
			break;
		}
	}
	
}
