/*
 * Draws one numbered square for the regroup study, built like the ten-and-one square: two images
 * of the configured cell size stacked at the given offset under a centred label. A click plays the
 * button sound, then back() keeps the clicked image showing and hands the id to CallBackRegroup.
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

class CustomStudyRegroup extends Table {
	public int id = 0;
	public Image button1;
	public Image button2;
	public Label label;
	public Label.LabelStyle style = new Label.LabelStyle(
			FontManager.fntSetting, Color.BLACK);
	public CallBackRegroup callBack;

	public CustomStudyRegroup(String text, int pid, CallBackRegroup call,
			int pPositionx, int pPositiony) {
		this.id = pid;
		this.callBack = call;
		button1 = new Image(MyTextureAtlas.uiPackAtlas
				.findRegion("o vuong 1 den 100"));
		button2 = new Image(MyTextureAtlas.uiPackAtlas
				.findRegion("o vuong 1 den 100 click"));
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
		// The offset is applied to the children, not the table, so it is measured from the table's
		// own origin.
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
	 * True shows the clicked image and false the plain one; the label is left as it is.
	 */
	public void setDisible(boolean isDisible) {
		button1.setVisible(!isDisible);
		button2.setVisible(isDisible);
	}

	public void back() {
		// The square stays highlighted after the callback returns unless the callback resets it.
		setDisible(true);
		callBack.callback(this.id);
	}

}
