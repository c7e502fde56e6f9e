/*
 * Builds one answer row made of a hidden check mark, a radio button and a label showing number.
 * When the radio is clicked, the row reports its id to the owning QuestionM15, which must
 * implement CallbackM15 because it is stored in that field.
 */
package com.calrodor.practice.question;

import com.calrodor.core.screens.AbstractScreen;
import com.calrodor.res.MyImageButton;
import com.calrodor.res.MyTextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CustomItemM15 extends Table {
	private Label lbLabel;
	public MyImageButton button;
	public MyImageButton check;
	private CallbackM15 callback;
	public int id = 0, number;

	public CustomItemM15(int id, AbstractScreen pScreen, int number, QuestionM15 callback, Label.LabelStyle labelStyle,
			boolean isCorrect) {
		this.id = id;
		this.number = number;
		this.callback = callback;
		button = new MyImageButton(pScreen, MyTextureAtlas.uiPackAtlas, "radio_normal", "", "radio_pressed");
		check = new MyImageButton(MyTextureAtlas.uiQuiz, "incorrectMark", "", "correctMark");
		// The check mark's disabled flag follows isCorrect, and the mark stays hidden until
		// something makes it visible.
		check.button.setDisabled(isCorrect);
		check.setVisible(false);
		lbLabel = new Label(this.number + "", labelStyle);
		add(check).bottom().padRight(50);
		add(button).bottom().padRight(100);
		add(lbLabel);
		addListener();
	}

	public void addListener() {
		button.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// Only the id is forwarded, and the callback decides what the click means.
				callback.clickCallback(id);
			}
		});
	}

}
