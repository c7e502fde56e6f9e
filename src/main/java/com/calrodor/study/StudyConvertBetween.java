/*
 * Shows one of three explanation panels that expand a single digit into smaller place-value units,
 * for example 7 tens as 70 ones, or 7 thousands as 70 hundreds, 700 tens and 7000 ones. The
 * constructor builds all three panels on mTableTop and hides them. randomStudy picks number and
 * idScreen, and reset then shows only the matching panel and rewrites its text. The plus and minus
 * handlers change number and repeat the same steps. setDisibleCongTru swaps the singular and
 * plural images and sets the plus and minus button states from the shared number and idScreen
 * fields.
 */
package com.calrodor.study;

import com.calrodor.core.screens.StudyScreen;
import com.calrodor.res.FontManager;
import com.calrodor.res.MyTextureAtlas;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

public class StudyConvertBetween extends MyStudy implements ICallBackStudy {

	private Image bgThousands, bgThousand, bgHundreds, bgHundred, bgTens, bgTen;
	private Label lbNumberThousand,lbTextThousand;
	private Label lbNumberHundred,lbTextHundred;
	private Label lbNumberTen,lbTextTen;
	private Table tbTen,tbHundred,tbThousand;
	/**
	 * The digit being expanded; randomStudy keeps it within 1 to 9.
	 */
	private int number = 7;
	private String text = "";
	/**
	 * Selects the panel: 1 for tens, 2 for hundreds, 3 for thousands.
	 */
	private int idScreen = 1;
	/**
	 * Large black font for the digit; the explanation text uses the inherited mStyle instead.
	 */
	private Label.LabelStyle style = new Label.LabelStyle(FontManager.fntTimeNew80, Color.BLACK);

	public StudyConvertBetween(StudyScreen pScreen) {
		super(pScreen);
		initTableTen();
		initTableHundred();
		initTableThousand();
		addTbCongTruRefesh();
		hideTables();
	}

	/**
	 * init bang giai thich
	 */
	private void initTableThousand() {
		tbThousand = new Table();
		lbNumberThousand = new Label(" 7 ", style);
		bgThousands = new Image(MyTextureAtlas.uiPackAtlas.findRegion("btn_thousands_normal"));
		bgThousand = new Image(MyTextureAtlas.uiPackAtlas.findRegion("btn_thousand_normal"));
		text=" = 70 hundreds\n = 700 tens\n = 7000 ones";
		lbTextThousand = new Label(text, mStyle);
		// The panel is as wide as the digit, image and text placed side by side, and as tall as
		// the digit label; the images and text are centred vertically in that height.
		tbThousand.setSize(lbNumberThousand.getWidth() + bgThousands.getWidth() + lbTextThousand.getWidth(),
				lbNumberThousand.getHeight());
		lbNumberThousand.setPosition(0, 5);
		bgThousands.setPosition(lbNumberThousand.getWidth(), tbThousand.getHeight() / 2 - bgThousands.getHeight() / 2);
		// The singular and plural images share one position, so setDisibleCongTru shows exactly
		// one of them.
		bgThousand.setPosition(lbNumberThousand.getWidth(), tbThousand.getHeight() / 2 - bgThousand.getHeight() / 2);
		lbTextThousand.setPosition(bgThousands.getWidth() + lbNumberThousand.getWidth(),
				tbThousand.getHeight() / 2 - lbTextThousand.getHeight() / 2);
		tbThousand.addActor(lbNumberThousand);
		tbThousand.addActor(bgThousand);
		tbThousand.addActor(bgThousands);
		tbThousand.addActor(lbTextThousand);
		// Centres the panel inside mTableTop; the other two panels are centred the same way and
		// overlap it.
		tbThousand.setPosition(mTableTop.getWidth() / 2 - tbThousand.getWidth() / 2, mTableTop.getHeight() / 2 - tbThousand.getHeight() / 2);
		mTableTop.addActor(tbThousand);
	}
	/**
	 * init bang giai thich
	 */
	private void initTableHundred() {
		tbHundred = new Table();
		lbNumberHundred = new Label(" 7 ", style);
		bgHundreds = new Image(MyTextureAtlas.uiPackAtlas.findRegion("btn_hundreds_normal"));
		bgHundred = new Image(MyTextureAtlas.uiPackAtlas.findRegion("btn_hunred_normal"));
		text=" = 70 tens = 700 ones";
		lbTextHundred = new Label(text, mStyle);
		tbHundred.setSize(lbNumberHundred.getWidth() + bgHundreds.getWidth() + lbTextHundred.getWidth(),
				lbNumberHundred.getHeight());
		lbNumberHundred.setPosition(0, 5);
		bgHundreds.setPosition(lbNumberHundred.getWidth(), tbHundred.getHeight() / 2 - bgHundreds.getHeight() / 2);
		bgHundred.setPosition(lbNumberHundred.getWidth(), tbHundred.getHeight() / 2 - bgHundred.getHeight() / 2);
		lbTextHundred.setPosition(bgHundreds.getWidth() + lbNumberHundred.getWidth(),
				tbHundred.getHeight() / 2 - lbTextHundred.getHeight() / 2);
		tbHundred.addActor(lbNumberHundred);
		tbHundred.addActor(bgHundred);
		tbHundred.addActor(bgHundreds);
		tbHundred.addActor(lbTextHundred);
		tbHundred.setPosition(mTableTop.getWidth() / 2 - tbHundred.getWidth() / 2, mTableTop.getHeight() / 2 - tbHundred.getHeight() / 2);
		mTableTop.addActor(tbHundred);
	}
	/**
	 * init bang giai thich
	 */
	private void initTableTen() {
		tbTen = new Table();
		lbNumberTen = new Label(" 7 ", style);
		bgTens = new Image(MyTextureAtlas.uiPackAtlas.findRegion("btn_tens_normal (2)"));
		bgTen = new Image(MyTextureAtlas.uiPackAtlas.findRegion("btn_ten_normal"));
		text=" = 70 ones";
		lbTextTen = new Label(text, mStyle);
		tbTen.setSize(lbNumberTen.getWidth() + bgTens.getWidth() + lbTextTen.getWidth(),
				lbNumberTen.getHeight());
		lbNumberTen.setPosition(0, 5);
		bgTens.setPosition(lbNumberTen.getWidth(), tbTen.getHeight() / 2 - bgTens.getHeight() / 2);
		bgTen.setPosition(lbNumberTen.getWidth(), tbTen.getHeight() / 2 - bgTen.getHeight() / 2);
		lbTextTen.setPosition(bgTens.getWidth() + lbNumberTen.getWidth(),
				tbTen.getHeight() / 2 - lbTextTen.getHeight() / 2);
		tbTen.addActor(lbNumberTen);
		tbTen.addActor(bgTen);
		tbTen.addActor(bgTens);
		tbTen.addActor(lbTextTen);
		tbTen.setPosition(mTableTop.getWidth() / 2 - tbTen.getWidth() / 2, mTableTop.getHeight() / 2 - tbTen.getHeight() / 2);
		mTableTop.addActor(tbTen);
	}

	@Override
	public void randomStudy() { 
		// MathUtils.random includes both bounds, so number is 1 to 9 and idScreen is 1 to 3.
		number = MathUtils.random(1, 9);
		idScreen = MathUtils.random(1, 3);
		// Runs before reset so the image and buttons match the new idScreen and number.
		setDisibleCongTru();
		reset(idScreen);
	}
	private void hideTables() {
		tbTen.setVisible(false);
		tbThousand.setVisible(false);
		tbHundred.setVisible(false);
	}
	private void reset(int idScreen) {
		hideTables();
		// Switches on the idScreen field, so the argument passed in has no effect.
		switch (this.idScreen) {
		case 1:
			tbTen.setVisible(true);
			resetTen();
			break;
		case 2:
			tbHundred.setVisible(true);
			resetHundred();
			break;
		case 3:
			tbThousand.setVisible(true);
			resetThousand();
			break;
		}
	}
	
	public void resetThousand() {
		lbNumberThousand.setText(" "+number +" ");
		// The text is built by appending zeros to the digit rather than by multiplying; for number
		// 4 it reads " = 40 hundreds\n = 400 tens\n = 4000 ones".
		text=" = "+number+"0 hundreds\n = "+number+"00 tens\n = "+number+"000 ones";
		lbTextThousand.setText(text);
	}
	public void resetHundred() {
		lbNumberHundred.setText(" "+number +" ");
		// For number 3 this gives " = 30 tens = 300 ones" on one line.
		text=" = "+number+"0 tens = "+number+"00 ones";
		lbTextHundred.setText(text);
	}
	public void resetTen() {
		lbNumberTen.setText(" "+number +" ");
		text=" = "+number+"0 ones";
		lbTextTen.setText(text);
	}
	@Override
	public void refeshStudy() {
		mStudyScreen.refesh(this);
	}

	@Override
	public void clickCong() {
		// setDisibleCongTru below sets this button again from the new number.
		mBtnTru.button.setDisabled(true);
		if (number >= 8) {
			// Both branches do the same thing: increment number, update the images and buttons,
			// and rewrite the visible panel.
			number++;
			setDisibleCongTru();
			reset(idScreen);
		} else {
			number++;
			setDisibleCongTru();
			reset(idScreen);
		}
		
	}

	@Override
	public void clickTru() {
		mBtnCong.button.setDisabled(true);
		if (number == 2) {
			number--;
			setDisibleCongTru();
			reset(idScreen);
		} else {
			number--;
			setDisibleCongTru();
			reset(idScreen);
		}
	}

	/**
	 * set disible click
	 */
	private void setDisibleCongTru() {
		// At 9 the plus button gets setDisabled(false); every other value gets true.
		if (number == 9) {
			mBtnCong.button.setDisabled(false);
		}else {
			mBtnCong.button.setDisabled(true);
		}
		// A digit of 1 shows the singular image (one ten, hundred or thousand) and passes false to
		// the minus button. Any other digit shows the plural image and passes true.
		if (number == 1) {
			switch (idScreen) {
			case 1:
				bgTen.setVisible(true);
				bgTens.setVisible(false);
				break;
			case 2:
				bgHundred.setVisible(true);
				bgHundreds.setVisible(false);
				break;
			case 3:
				bgThousand.setVisible(true);
				bgThousands.setVisible(false);
				break;
			}
			mBtnTru.button.setDisabled(false);
		} else {
			switch (idScreen) {
			case 1:
				bgTens.setVisible(true);
				bgTen.setVisible(false);
				break;
			case 2:
				bgHundreds.setVisible(true);
				bgHundred.setVisible(false);
				break;
			case 3:
				bgThousand.setVisible(false);
				bgThousands.setVisible(true);
				break;
			}
			mBtnTru.button.setDisabled(true);
		}
	}

}
