/*
 * Draws a vertical stack of unit blocks, each a plain image with a highlighted twin at the same
 * spot, drawn at 0.6 scale. setDisible switches the whole stack at once. Spacing and table height
 * use unscaled sizes, so the blocks overlap.
 */
package com.calrodor.study;

import com.calrodor.res.MyTextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

class CustomOnes extends Table {
	public int id = 0;
	public Image[] button1;
	private float scale06 = .6f;
	public Image[] button2;
	public Label label;
	public Label.LabelStyle style;

	public CustomOnes(int pNumberOne) {
		button1 = new Image[pNumberOne];
		button2 = new Image[pNumberOne];
		for (int i = 0; i < pNumberOne; i++) {
			button1[i] = new Image(MyTextureAtlas.uiPackAtlas
					.findRegion("one"));
			button2[i] = new Image(MyTextureAtlas.uiPackAtlas
					.findRegion("one highlight"));
			button2[i].setScale(scale06, scale06);
			button1[i].setScale(scale06, scale06);
			// Each block rises by the image width less 34. For example, an image 50 wide gives y
			// values of 0, 16 and 32 for three blocks.
			button1[i].setPosition(0, (button1[i].getWidth() - 34) * i);
			button2[i].setPosition(0, (button1[i].getWidth() - 34) * i);

			addActor(button1[i]);
			addActor(button2[i]);
			this.setSize(button1[0].getWidth(), (button1[0].getHeight() - 30)
					* pNumberOne);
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
