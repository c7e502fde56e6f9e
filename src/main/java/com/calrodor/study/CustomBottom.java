/*
 * Builds a clickable tile from two images stacked at one spot, of which setDisible shows exactly
 * one, plus an optional caption. The six-argument constructor sizes the tile from the StudyScreen
 * dimensions and centres the images 30 units up over a bottom label. On a click it plays the
 * button sound and passes its id to the ModelCallBack through back(). The four-argument
 * constructor only stacks the images and sizes the tile from the scaled first image.
 */
package com.calrodor.study;

import com.calrodor.core.screens.AbstractScreen;
import com.calrodor.res.FontManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

class CustomBottom extends Table {
	public int id = 0;
	public Image button1;
	private float scale06 = .6f;
	private float scale07 = .7f;
	public Image button2;
	public Label label;
	public Label.LabelStyle style = new Label.LabelStyle(
			FontManager.fntSetting, Color.BLACK);
	public ModelCallBack callBack;

	public CustomBottom(TextureAtlas atlas, String str1, String str2, int pid) {
		this.id = pid;
		button1 = new Image(atlas.findRegion(str1));
		button2 = new Image(atlas.findRegion(str2));
		button2.setScale(scale07, scale07);
		button1.setScale(scale07, scale07);
		button1.setPosition(0, 0);
		button2.setPosition(0, 0);
		// Starts with button2 showing. In this class true shows button1, which is the reverse of
		// the other tile classes.
		setDisible(false);
		// Scaling does not change an Image's own width and height, so the scale is applied here.
		// For example, a 100 by 80 region gives a 70 by 56 tile.
		this.setSize(button1.getWidth() * scale07, button1.getHeight()
				* scale07);
		addActor(button1);
		addActor(button2);
	}

	public CustomBottom(TextureAtlas atlas, String str1, String str2,
			String text, int pid, ModelCallBack call) {
		this.id = pid;
		callBack = call;
		this.setSize(
				AbstractScreen.game.getDimen("StudyScreen",
						"CustomBottomWidth"),
				AbstractScreen.game.getDimen("StudyScreen",
						"CustomBottomHeight"));
		button1 = new Image(atlas.findRegion(str1));
		button2 = new Image(atlas.findRegion(str2));
		button2.setScale(scale06, scale06);
		button1.setScale(scale06, scale06);
		// Centres the unscaled image width with a 10 unit shift. For example, a tile 200 wide and
		// an image 150 wide give (200 - 150 + 10) / 2 = 30.
		button1.setPosition((getWidth() - button1.getWidth() + 10) / 2, 30);
		button2.setPosition((getWidth() - button2.getWidth() + 10) / 2, 30);
		label = new Label(text, style);
		label.setAlignment(Align.center);
		label.setWidth(getWidth());
		label.setPosition(0, 0);
		setDisible(false);
		addActor(button1);
		addActor(button2);
		addActor(label);
		addListener(new ClickListener() {

			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				AbstractScreen.game.sound.buttonClickSound.play();
				back();
			}
		});

	}

	public void setDisible(boolean isDisible) {
		button1.setVisible(isDisible);
		button2.setVisible(!isDisible);
	}

	public void back() {
		callBack.callback(this.id);
	}
}
