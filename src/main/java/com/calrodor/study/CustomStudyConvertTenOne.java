/*
 * Draws one numbered square for the ten-and-one conversion study: plain and clicked images of the
 * configured cell size stacked at the given offset, with the text centred over them. A click plays
 * the button sound, then back() shows the clicked image and reports the id through
 * CallBackConvertTenOne. The square never returns to the plain image by itself; only
 * setDisible(false) does that.
 */
package com.calrodor.study;

import com.calrodor.core.screens.AbstractScreen;
import com.calrodor.res.FontManager;
import com.calrodor.res.MyTextureAtlas;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

/**
 * 
 * @ClassName: CustomStudyConvertTenOne
 * @Description: class dung de tao o vuong trong study cua Convert Number
 */
class CustomStudyConvertTenOne extends Table {
	public int id = 0;
	public Image button1;
	public Image button2;
	public Label label;
	public Label.LabelStyle style = new Label.LabelStyle(
			FontManager.fntSetting, Color.BLACK);
	public CallBackConvertTenOne callBack;

	public CustomStudyConvertTenOne(String text, int pid,
			CallBackConvertTenOne call, int pPositionx, int pPositiony) {
		id = pid;
		callBack = call;
		button1 = new Image(MyTextureAtlas.uiPackAtlas
				.findRegion("o vuong 1 den 100"));
		button2 = new Image(MyTextureAtlas.uiPackAtlas
				.findRegion("o vuong 1 den 100 click"));
		// Both images get a fixed size from the StudyScreen dimensions, so the region's own size
		// does not matter. The label copies this size to centre the text over the square.
		button2.setSize(
				AbstractScreen.game.getDimen("StudyScreen",
						"itemTableNumberWidth"),
				AbstractScreen.game.getDimen("StudyScreen",
						"itemTableNumberHeight"));
		button1.setSize(
				AbstractScreen.game.getDimen("StudyScreen",
						"itemTableNumberWidth"),
				AbstractScreen.game.getDimen("StudyScreen",
						"itemTableNumberHeight"));
		button1.setPosition(pPositionx, pPositiony);
		button2.setPosition(pPositionx, pPositiony);
		label = new Label(text, style);
		label.setAlignment(Align.center);
		label.setWidth(button1.getWidth());
		label.setHeight(button1.getHeight());
		label.setPosition(pPositionx, pPositiony);
		setDisible(false);
		addActor(button1);
		addActor(button2);
		addActor(label);
		setDisible(false);
		// Clicks on the child images and the label bubble up to this listener on the table.
		addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				AbstractScreen.game.sound.buttonClickSound.play();
				back();

			}
		});

	}

	/**
	 * 
	 * @Title: setDisible
	 * @Description: de set visible cho thang button2 va button1
	 * @param isDisible
	 * @return void
	 */
	public void setDisible(boolean isDisible) {
		// The label is never hidden, so the text shows over either image.
		button1.setVisible(!isDisible);
		button2.setVisible(isDisible);
	}

	/**
	 * 
	 * @Title: back
	 * @Description: marks this cell selected and calls back with its id
	 * @return void
	 */
	public void back() {
		// Highlighting happens before the callback, so a callback that calls setDisible(false) on
		// this square leaves it plain.
		setDisible(true);
		callBack.callback(this.id);
	}

}
