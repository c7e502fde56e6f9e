/*
 * Lays out one MyButton per digit of a number, each with a place-value caption, and reports which
 * place the player taps. createItem splits the number into digits with
 * ConstDataQuestion.convertNumberToArr and builds the buttons from the highest place down. Each
 * listener first resets every button to the plain look, then highlights the tapped one and passes
 * its place index to the CallBackStudyDigit. As a result, only the tapped place stays highlighted.
 */
package com.calrodor.study;

import com.calrodor.constant.ConstDataQuestion;
import com.calrodor.constant.ConstPack;
import com.calrodor.res.MyTextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CustomDigit extends Table {
	public MyButton[] arrImages;
	public int[] arrNumber;
	public int number = 0;
	/**
	 * Digit count, which must lie between 2 and 4: arrStr has four entries, and addListener always
	 * wires indices 0 and 1.
	 */
	public int lenght = 0;
	public int index = 0;
	public CallBackStudyDigit callBackStudyDigit;

	private String[] arrStr = { "ones", "tens", "hundreds", "thousands" };

	public CustomDigit(int pNumber, int pLenght,
			CallBackStudyDigit mCallBackStudyDigit) {
		this.number = pNumber;
		this.lenght = pLenght;
		this.callBackStudyDigit = mCallBackStudyDigit;
		createItem();

	}

	public void createItem() {
		arrImages = new MyButton[lenght];
		arrNumber = new int[lenght];
		ConstDataQuestion.convertNumberToArr(arrNumber, number);
		// Counting down adds the highest place first, and Table.add fills cells left to right. For
		// example, 352 with lenght 3 shows hundreds, tens, ones from left to right.
		index = lenght - 1;
		while (index >= 0) {
			arrImages[index] = new MyButton(MyTextureAtlas.uiQuestionPackAtlas,
					ConstPack.ARR_IMG_NUMBER[arrNumber[index]],
					ConstPack.ARR_IMG_NUMBER_DIGIT[arrNumber[index]], arrStr[index],
					index);
			add(arrImages[index]).padRight(100);
			index--;
		}
		addListener();
		setDisible(false);
	}

	public void addListener() {
		// Only a four-place number gets a thousands listener, and only three or more places get a
		// hundreds listener.
		if (lenght > 3) {
			arrImages[3].addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					super.clicked(event, x, y);
					setDisible(false);
					arrImages[3].setDisible(true);
					callBackStudyDigit.callback(3);
				}
			});
		}
		if (lenght > 2) {
			arrImages[2].addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					super.clicked(event, x, y);
					setDisible(false);
					arrImages[2].setDisible(true);
					callBackStudyDigit.callback(2);
				}
			});
		}
		arrImages[1].addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				setDisible(false);
				arrImages[1].setDisible(true);
				callBackStudyDigit.callback(1);
			}
		});
		arrImages[0].addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				setDisible(false);
				arrImages[0].setDisible(true);
				callBackStudyDigit.callback(0);
			}
		});
	}

	public void setDisible(boolean isDisible) {
		for (int i = 0; i < lenght; i++) {
			arrImages[i].setDisible(isDisible);
		}
	}

}
