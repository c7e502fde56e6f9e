/*
 * Shows a random three- or four-digit number in two ways: one digit per column of a place-value
 * table, and the whole number in a note below it. Clicking a column selects it, marks it in blue
 * and stores its position in index. The plus and minus buttons then change that digit alone,
 * rebuild number with ConstDataQuestion.convertArrToNumber and refresh every label. The
 * constructor's idScreen picks three columns (1) or four columns (2), and the leftmost column
 * starts out selected.
 */
package com.calrodor.study;

import com.calrodor.constant.ConstDataQuestion;
import com.calrodor.core.screens.AbstractScreen;
import com.calrodor.core.screens.StudyScreen;
import com.calrodor.res.FontManager;
import com.calrodor.res.MyTextureAtlas;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

public class StudyConvertBetween2 extends MyStudy implements ICallBackStudy {
	
	private Image bgText, bgTable;
	private Label lbText;
	private Label.LabelStyle styleBlue;
	private Label[] arrLbNumber;

	private int idScreen = 1;
	private int[] arrNumber;
	/**
	 * The selected column; length - 1 is the leftmost column.
	 */
	private int index;
	private int length = 3;
	private int number = 0;

	public StudyConvertBetween2(StudyScreen pScreen, int idScreen) {
		super(pScreen);
		this.idScreen = idScreen;
		switch (this.idScreen) {
		case 1:
			length = 3;
			// Starts the selection on the leftmost column, which is the label that initBetween2
			// colours blue.
			index = 2;
			bgTable = new Image(MyTextureAtlas.uiPackAtlas.findRegion("bang 2"));
			break;
		case 2:
			length = 4;
			bgTable = new Image(MyTextureAtlas.uiPackAtlas.findRegion("bang 3"));
			index = 3;
			break;
		}
		initBetween2();
		addTbCongTruRefesh();
	}

	private void initBetween2() {
		styleBlue = new Label.LabelStyle(FontManager.fntSetting, Color.BLUE);
		arrNumber = new int[length];
		arrLbNumber = new Label[length];
		// The random digits must exist before the loop below creates the labels from them.
		random();
		bgTable.setPosition(mTableTop.getWidth() / 2 - bgTable.getWidth() / 2, AbstractScreen.game.getDimen("StudyScreen", "bgTable_y"));
		mTableTop.addActor(bgTable);
		int j = 0;
		// j counts columns from the left while i counts down, so arrLbNumber[length-1] is drawn
		// leftmost and arrLbNumber[0] rightmost.
		for (int i = arrLbNumber.length - 1; i >= 0; i--) {
			arrLbNumber[i] = new Label(arrNumber[i] + "", mStyle);
			arrLbNumber[i].setSize(bgTable.getWidth() / length - 5, bgTable.getHeight() - 50);
			arrLbNumber[i].setAlignment(Align.center);
			// Each cell is the table width divided by length, and each label is 5 narrower. With a
			// 600-wide table and three columns, column j starts 2.5 + 200*j past the table's x
			// before the cast to int.
			int x = (int) ((bgTable.getWidth() / length - arrLbNumber[i].getWidth()) / 2
					+ j * (bgTable.getWidth() / arrLbNumber.length) + bgTable.getX());
			arrLbNumber[i].setPosition(x, 13 + bgTable.getY());
			mTableTop.addActor(arrLbNumber[i]);
			j++;
		}
		arrLbNumber[length-1].setStyle(styleBlue);
		bgText = new Image(MyTextureAtlas.uiPackAtlas.findRegion("note 1"));
		bgText.setSize(AbstractScreen.game.getDimen("StudyScreen", "bgTextWidth"),AbstractScreen.game.getDimen("StudyScreen", "bgTextHeight"));
		bgText.setPosition(mTableTop.getWidth() / 2 - bgText.getWidth() / 2, AbstractScreen.game.getDimen("StudyScreen", "bgText_y"));
		mTableTop.addActor(bgText);
		lbText = new Label(number + "", mStyle);
		lbText.setAlignment(Align.center);
		lbText.setWidth(bgText.getWidth() - 10);
		lbText.setPosition(bgText.getX() + 5, bgText.getY() + 30);
		mTableTop.addActor(lbText);
		addListenerClick();
	}

	private void random() {
		switch (length) {
		case 3:
			// The ranges keep the leading digit at 1 or more, matching the minus rule that stops
			// the leftmost column at 1.
			number = MathUtils.random(100, 999);
			break;
		case 4:
			number = MathUtils.random(1000, 9999);
			break;
		}
		ConstDataQuestion.convertNumberToArr(arrNumber, number);
	}

	@Override
	public void randomStudy() {
		// Only the digits change; the selected column and its blue style are kept.
		random();
		setDisibleCongTru();
		setText();
	}

	private void setText() {

		for (int i = 0; i < length; i++) {
			arrLbNumber[i].setText(arrNumber[i] + "");
		}
		lbText.setText(number + "");
	}

	private void setStyleDefault() {
		for (int i = 0; i < length; i++) {
			arrLbNumber[i].setStyle(mStyle);
		}
	}
	/**
	 * add listenner click
	 */
	private void addListenerClick() {
		// A fourth column exists only when length is 4.
		if (length == 4) {
			arrLbNumber[3].addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					super.clicked(event, x, y);
					// Returns every column to mStyle so that only the clicked column stays blue.
					setStyleDefault();
					arrLbNumber[3].setStyle(styleBlue);
					index = 3;
					setDisibleCongTru();
				}
			});
		}
		arrLbNumber[2].addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				setStyleDefault();
				arrLbNumber[2].setStyle(styleBlue);
				index = 2;
				setDisibleCongTru();
			}
		});
		arrLbNumber[1].addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				setStyleDefault();
				arrLbNumber[1].setStyle(styleBlue);
				index = 1;
				setDisibleCongTru();
			}
		});
		arrLbNumber[0].addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				setStyleDefault();
				arrLbNumber[0].setStyle(styleBlue);
				index = 0;
				setDisibleCongTru();
			}
		});
	}

	@Override
	public void refeshStudy() {
		mStudyScreen.refesh(this);
	}

	@Override
	public void clickTru() {
		mBtnCong.button.setDisabled(true);
		// The leftmost column is tested against 2 and the other columns against 1. Lowering 2 to
		// 1, or 1 to 0, passes false to the minus button.
		if (index == length -1) {
			if (arrNumber[index] == 2) {
				arrNumber[index]--;
				// Rebuilds the whole number from the digit array so that the note stays in step
				// with the columns.
				number = ConstDataQuestion.convertArrToNumber(arrNumber);
				mBtnTru.button.setDisabled(false);
				setText();
			} else {
				arrNumber[index]--;
				number = ConstDataQuestion.convertArrToNumber(arrNumber);
				setText();
			}
		} else {
			if (arrNumber[index] == 1) {
				arrNumber[index]--;
				number = ConstDataQuestion.convertArrToNumber(arrNumber);
				mBtnTru.button.setDisabled(false);
				setText();
			} else {
				arrNumber[index]--;
				number = ConstDataQuestion.convertArrToNumber(arrNumber);
				setText();
			}
		}
	}

	@Override
	public void clickCong() {
		mBtnTru.button.setDisabled(true);
		// Raising a digit from 8 to 9 passes false to the plus button.
		if (arrNumber[index] >= 8) {
			arrNumber[index]++;
			number = ConstDataQuestion.convertArrToNumber(arrNumber);
			mBtnCong.button.setDisabled(false);
			setText();
		} else {
			arrNumber[index]++;
			number = ConstDataQuestion.convertArrToNumber(arrNumber);
			setText();
		}
	}

	/**
	 * set disible click
	 */
	private void setDisibleCongTru() {
		// Matches the limits in clickCong and clickTru for the newly selected digit: a 9 passes
		// false to plus, and a leftmost 1 or any 0 passes false to minus.
		if (arrNumber[index] == 9) {
			mBtnCong.button.setDisabled(false);
		} else {
			mBtnCong.button.setDisabled(true);
		}
		// As in clickTru, only the leftmost column stops at 1; the others go down to 0.
		if ((index == length - 1 && arrNumber[index] == 1) || arrNumber[index]==0) {
			mBtnTru.button.setDisabled(false);
		} else {
			mBtnTru.button.setDisabled(true);
		}
	}
}
