/*
 * Draws a horizontal row of ten-bars, each a plain image with a highlighted twin at the same spot,
 * drawn at 0.7 scale. setDisible switches the whole row at once. Spacing and table width use
 * unscaled sizes less 25 per bar, so the bars overlap.
 */
package com.calrodor.study;

import com.calrodor.res.MyTextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

class CustomTens extends Table {
	public int id = 0;
	public Image[] button1;
	private float scale07 = .7f;
	public Image[] button2;
	public Label label;
	public Label.LabelStyle style;

	public CustomTens(int pNumberTen) {
		button1 = new Image[pNumberTen];
		button2 = new Image[pNumberTen];
		for (int i = 0; i < pNumberTen; i++) {
			button1[i] = new Image(MyTextureAtlas.uiPackAtlas.findRegion("ten"));
			button2[i] = new Image(MyTextureAtlas.uiPackAtlas
					.findRegion("ten hightlight"));
			button2[i].setScale(scale07, scale07);
			button1[i].setScale(scale07, scale07);
			// For example, an image 60 wide gives x values of 0, 35 and 70, and a table width of
			// 105 for three bars.
			button1[i].setPosition((button1[i].getWidth() - 25) * i, 0);
			button2[i].setPosition((button1[i].getWidth() - 25) * i, 0);
			addActor(button1[i]);
			addActor(button2[i]);
			this.setSize((button1[0].getWidth() - 25) * pNumberTen,
					button1[0].getHeight());

		}
		setDisible(false);
	}

	public void setDisible(boolean isDisible) {
		for (int i = 0; i < button1.length; i++) {
			button1[i].setVisible(!isDisible);
			button2[i].setVisible(isDisible);
		}
	}
}
