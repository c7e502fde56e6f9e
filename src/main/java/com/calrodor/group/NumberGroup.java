/*
 * Builds an on-screen keypad of ten digit images and one delete image, each placed from dimension
 * values looked up under the "NumberGroup" key. Tapping a digit plays the click sound, dims that
 * image to alpha 0.3 for 0.1 s, then passes the digit to the MyQuestion given at construction. The
 * delete image dims the same way and calls that question's delText. The Label-based setText and
 * delText edit text directly, treating "?" as the empty placeholder and limiting growth with
 * maxLenghtText.
 */
package com.calrodor.group;

import com.calrodor.core.screens.AbstractScreen;
import com.calrodor.practice.question.MyQuestion;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import java.util.ArrayList;

public class NumberGroup extends Group {
	// class con quan ly group number
	ArrayList<Image> listNumber;
	/**
	 * setText compares against this limit before it appends, so a label can reach one character
	 * more than this value.
	 */
	private int maxLenghtText = 3;

	/**
	 * The images are created and added before any listener is attached, so listNumber index i
	 * always holds the image for digit i when the listener loop looks it up.
	 */
	public NumberGroup(TextureAtlas uiAtlas, final MyQuestion pQuestion) {
		setSize(AbstractScreen.game.getDimen("NumberGroup", "grp_number_size_width"), AbstractScreen.game.getDimen("NumberGroup", "grp_number_size_height"));
		listNumber = new ArrayList<Image>();
		// Region names are built as number_<i>_btn, so the atlas must contain all ten,
		// number_0_btn through number_9_btn.
		for (int i = 0; i < 10; i++) {
			Image img = new Image(uiAtlas.findRegion("number_" + i + "_btn"));
			listNumber.add(img);
		}

		// Each digit has its own x and y keys (btn_0_x, btn_0_y and so on), so the keypad layout
		// comes entirely from the dimension data.
		listNumber.get(0).setPosition(AbstractScreen.game.getDimen("NumberGroup", "btn_0_x"),
				AbstractScreen.game.getDimen("NumberGroup", "btn_0_y"));
		addActor(listNumber.get(0));
		listNumber.get(1).setPosition(AbstractScreen.game.getDimen("NumberGroup", "btn_1_x"),
				AbstractScreen.game.getDimen("NumberGroup", "btn_1_y"));
		addActor(listNumber.get(1));
		listNumber.get(2).setPosition(AbstractScreen.game.getDimen("NumberGroup", "btn_2_x"),
				AbstractScreen.game.getDimen("NumberGroup", "btn_2_y"));
		addActor(listNumber.get(2));
		listNumber.get(3).setPosition(AbstractScreen.game.getDimen("NumberGroup", "btn_3_x"),
				AbstractScreen.game.getDimen("NumberGroup", "btn_3_y"));
		addActor(listNumber.get(3));
		listNumber.get(4).setPosition(AbstractScreen.game.getDimen("NumberGroup", "btn_4_x"),
				AbstractScreen.game.getDimen("NumberGroup", "btn_4_y"));
		addActor(listNumber.get(4));
		listNumber.get(5).setPosition(AbstractScreen.game.getDimen("NumberGroup", "btn_5_x"),
				AbstractScreen.game.getDimen("NumberGroup", "btn_5_y"));
		addActor(listNumber.get(5));
		listNumber.get(6).setPosition(AbstractScreen.game.getDimen("NumberGroup", "btn_6_x"),
				AbstractScreen.game.getDimen("NumberGroup", "btn_6_y"));
		addActor(listNumber.get(6));
		listNumber.get(7).setPosition(AbstractScreen.game.getDimen("NumberGroup", "btn_7_x"),
				AbstractScreen.game.getDimen("NumberGroup", "btn_7_y"));
		addActor(listNumber.get(7));
		listNumber.get(8).setPosition(AbstractScreen.game.getDimen("NumberGroup", "btn_8_x"),
				AbstractScreen.game.getDimen("NumberGroup", "btn_8_y"));
		addActor(listNumber.get(8));
		listNumber.get(9).setPosition(AbstractScreen.game.getDimen("NumberGroup", "btn_9_x"),
				AbstractScreen.game.getDimen("NumberGroup", "btn_9_y"));
		addActor(listNumber.get(9));

		final Image iDelete = new Image(uiAtlas.findRegion("number_del"));
		iDelete.setPosition(AbstractScreen.game.getDimen("NumberGroup", "btn_del_x"),
				AbstractScreen.game.getDimen("NumberGroup", "btn_del_y"));
		iDelete.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				AbstractScreen.game.sound.buttonClickSound.play();
				// The first Action sets alpha and returns true, so it finishes at once; the
				// sequence then waits 0.1 s before the second Action restores full opacity.
				iDelete.addAction(Actions.sequence(new Action() {
					@Override
					public boolean act(float delta) {
						iDelete.getColor().a = 0.3f;
						return true;
					}
				}, Actions.delay(0.1f), new Action() {
					@Override
					public boolean act(float delta) {
						iDelete.getColor().a = 1;
						return true;
					}
				}));

				pQuestion.delText();
			}
		});
		addActor(iDelete);

		for (int i = 0; i < 10; i++) {
			// j copies the loop index because the anonymous listener needs an effectively final
			// value, so each listener keeps its own digit.
			final int j = i;
			listNumber.get(i).addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					AbstractScreen.game.sound.buttonClickSound.play();
					// The dimming is queued before the digit reaches the question, and both happen
					// within the same click.
					onClick(j);
					pQuestion.setText(j);
				}
			});
		}
	}

	/**
	 * Example with maxLenghtText 3: "?" becomes "5", "12" becomes "123", "123" has a trimmed
	 * length of 3 and becomes "1234", and "1234" is left unchanged.
	 */
	public void setText(final Label pLbText, int number) {
		// you can change the text label using this method.
		if (!pLbText.getText().toString().equals("?")) {
			if (pLbText.getText().toString().trim().length() <= maxLenghtText) {
				pLbText.setText(pLbText.getText() + Integer.toString(number));
			}
		} else {
			pLbText.setText(Integer.toString(number));
		}
	}

	/**
	 * Reverses setText: "123" becomes "12", a single character such as "5" goes back to the "?"
	 * placeholder, and a label that is "?" or empty is left as it is.
	 */
	public void delText(final Label pLbText) {
		// you can change the text label using this method.
		if (!pLbText.getText().toString().equals("?")) {
			String content = pLbText.getText().toString();
			char[] c = content.toCharArray();
			if (content.length() > 1) {
				pLbText.setText(String.copyValueOf(c, 0, c.length - 1));
			} else if (content.length() == 1) {
				pLbText.setText("?");
			} else if (content.length() == 0) {

			}
		}
	}

	// only change opacity of actors on touch
	private void onClick(final int j) {
		// Runs the same dim-then-restore sequence as the delete image, but through onChange and
		// onRestore, so it only changes listNumber entry j.
		listNumber.get(j).addAction(Actions.sequence(new Action() {
			@Override
			public boolean act(float delta) {
				onChange(j);
				return true;
			}
		}, Actions.delay(0.1f), new Action() {
			@Override
			public boolean act(float delta) {
				onRestore(j);
				return true;
			}
		}));
	}

	private void onChange(final int j) {
		listNumber.get(j).getColor().a = 0.3f;
	}

	private void onRestore(int j) {
		listNumber.get(j).getColor().a = 1;
	}

	public int getMaxLenghtText() {
		return maxLenghtText;
	}

	/**
	 * The new limit takes effect on the next setText append; text that is already longer is not
	 * shortened.
	 */
	public void setMaxLenghtText(int maxLenghtText) {
		this.maxLenghtText = maxLenghtText;
	}

}
