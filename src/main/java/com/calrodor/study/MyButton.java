/*
 * Shows a digit image that swaps to a highlighted version, scaled 1.2, with a caption. Both images
 * sit 45 units up, with the caption at the bottom. setDisible(true) shows the highlight and the
 * caption, while false shows the plain image alone. All three show until setDisible is first
 * called, which CustomDigit does right after building.
 */
package com.calrodor.study;

import com.calrodor.core.actors.Image;
import com.calrodor.res.FontManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

/**
 * 
 * @ClassName: MyButton
 * @Description: class button with text and image of button.
 */
class MyButton extends Table {
	public int id = 0;
	public Image button1;
	public Image button2;
	public Label label;
	public Label.LabelStyle style = new Label.LabelStyle(
			FontManager.fntSetting, Color.BLACK);

	public MyButton(TextureAtlas pAtlas, String str1, String str2,
			String pLbString, int pId) {
		button1 = new Image(pAtlas.findRegion(str1));
		button2 = new Image(pAtlas.findRegion(str2));
		button2.setScale(1.2f, 1.2f);
		// The plain image sits 5 units to the right of the highlight.
		button1.setPosition(5, 45);
		button2.setPosition(0, 45);
		label = new Label(pLbString, style);
		label.setAlignment(Align.center);
		label.setWidth(button2.getWidth());
		label.setPosition(0, 0);
		addActor(button1);
		addActor(button2);
		addActor(label);
	}

	public void setDisible(boolean isDisible) {
		button1.setVisible(!isDisible);
		button2.setVisible(isDisible);
		label.setVisible(isDisible);
	}
}
