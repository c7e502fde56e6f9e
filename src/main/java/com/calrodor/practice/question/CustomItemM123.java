/*
 * Lays out one answer row: a hidden check mark, an optional radio button and a picture of a number
 * built from images. Regions arr[3], arr[2] and arr[1] are added in that order when arr is long
 * enough, followed by a column of "ones1" images whose count is arrNumber[0]. A radio click plays
 * the click sound and reports the row's id through CallBackM123. The three-argument constructor
 * builds only the picture, with no buttons and no listener.
 */
package com.calrodor.practice.question;

import com.calrodor.constant.ConstDataQuestion;
import com.calrodor.core.actors.Image;
import com.calrodor.core.screens.AbstractScreen;
import com.calrodor.res.MyImageButton;
import com.calrodor.res.MyTextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CustomItemM123 extends Table {
	private Image ImgThousands;
	private Image ImgHundreds;
	private Image ImgTens;
	public MyImageButton button;
	public MyImageButton check;
	private CallBackM123 callback;
	private Table t1,t2,t3;
	public int id, number;

	/**
	 * When check_quest is true the radio is left out of the layout but is still created and still
	 * gets its listener; isCorrect sets the check mark's disabled flag, and the mark starts
	 * hidden.
	 */
	public CustomItemM123(int id, TextureRegion[] arr, AbstractScreen pScreen, CallBackM123 callback, int number,
			boolean check_quest, boolean isCorrect) {
		this.id = id;
		this.number = number;
		this.callback = callback;
		t1 = new Table();
		t2 = new Table();
		t3 = new Table();
		check = new MyImageButton(pScreen, MyTextureAtlas.uiQuiz, "incorrectMark", "", "correctMark");
		button = new MyImageButton(pScreen, MyTextureAtlas.uiPackAtlas, "radio_normal", "", "radio_pressed");
		check.button.setDisabled(isCorrect);
		check.setVisible(false);

		t1.add(check);
		add(t1).center().padRight(45);
		
		if (!check_quest) {
			t2.add(button);
			add(t2).center().padRight(45);
		}
		if (arr.length > 3) {
			ImgThousands = new Image(arr[3]);
			t3.add(ImgThousands).bottom().padRight(10).padLeft(10);
		}
		if (arr.length > 2) {
			ImgHundreds = new Image(arr[2]);
			t3.add(ImgHundreds).bottom().padRight(10);
		}
		if (arr.length > 1) {
			ImgTens = new Image(arr[1]);
			t3.add(ImgTens).bottom().padRight(10).padBottom(10);
		}
		// arrNumber has one slot per region in arr and is filled from number by
		// convertNumberToArr; only slot 0 is read here.
		int[] arrNumber = new int[arr.length];
		ConstDataQuestion.convertNumberToArr(arrNumber, number);
		t3.add(addOne(arrNumber[0])).bottom().padRight(10).padBottom(10);
		// Wrapping t3 in a ScrollPane lets a wide picture scroll inside the row.
		ScrollPane scrollPane = new ScrollPane(t3);
		add(scrollPane);
		addListener();
	}

	/**
	 * button, check and callback stay null here and t3 is added directly without a ScrollPane, so
	 * this row does not respond to clicks.
	 */
	public CustomItemM123(int id, TextureRegion[] arr, int number) {
		this.id = id;
		this.number = number;
		t3 = new Table();
		if (arr.length > 3) {
			ImgThousands = new Image(arr[3]);
			t3.add(ImgThousands).bottom().padRight(10).padLeft(10);
		}
		if (arr.length > 2) {
			ImgHundreds = new Image(arr[2]);
			t3.add(ImgHundreds).bottom().padRight(10);
		}
		if (arr.length > 1) {
			ImgTens = new Image(arr[1]);
			t3.add(ImgTens).bottom().padRight(10).padBottom(10);
		}
		int[] arrNumber = new int[arr.length];
		ConstDataQuestion.convertNumberToArr(arrNumber, number);
		t3.add(addOne(arrNumber[0])).bottom().padRight(10).padBottom(10);
		add(t3);
	}

	/**
	 * Stacks one "ones1" image, scaled to 0.8, per row. With one = 3 the table has three rows;
	 * zero or a negative value gives an empty table. padBottom(-3) pulls the rows closer together.
	 */
	public Table addOne(int one) {
		Table table = new Table();
		for (int i = 0; i < one; i++) {
			Image image = new Image(MyTextureAtlas.uiQuestionPackAtlas.findRegion("ones1"));
			image.setScale(0.8f, 0.8f);
			table.row().center().padBottom(-3);
			table.add(image);
		}
		return table;
	}

	private void addListener() {
		button.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				AbstractScreen.game.sound.buttonClickSound.play();
				// Sends the id given at construction, so the receiver can tell the rows apart.
				callback.callback(id);
			
			}
		});
	}
}
