/*
 * Fills static lookup tables of digit images, ten in each style (plain number, digit, tens,
 * hundreds, thousands, and highlighted hundreds and thousands), from regions of
 * MyTextureAtlas.uiQuestionPackAtlas. The constructor runs every loader once, and the instance
 * keeps no state of its own; callers read the static arrays by digit. MyTextureAtlas.getTexture
 * creates this class right after it assigns that atlas, and every loader here depends on it.
 */
package com.calrodor.res;

import com.calrodor.constant.ConstPack;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class LoadDataTexture {
	/**
	 * This class never assigns the named fields, so they keep null; the loaded regions live only
	 * in the arrays below.
	 */
	public static TextureRegion IMG_NUMBER0 = null;
	public static TextureRegion IMG_NUMBER1 = null;
	public static TextureRegion IMG_NUMBER2 = null;
	public static TextureRegion IMG_NUMBER3 = null;
	public static TextureRegion IMG_NUMBER4 = null;
	public static TextureRegion IMG_NUMBER5 = null;
	public static TextureRegion IMG_NUMBER6 = null;
	public static TextureRegion IMG_NUMBER7 = null;
	public static TextureRegion IMG_NUMBER8 = null;
	public static TextureRegion IMG_NUMBER9 = null;
	public static TextureRegion IMG_NUMBER_DIGIT0 = null;
	public static TextureRegion IMG_NUMBER_DIGIT1 = null;
	public static TextureRegion IMG_NUMBER_DIGIT2 = null;
	public static TextureRegion IMG_NUMBER_DIGIT3 = null;
	public static TextureRegion IMG_NUMBER_DIGIT4 = null;
	public static TextureRegion IMG_NUMBER_DIGIT5 = null;
	public static TextureRegion IMG_NUMBER_DIGIT6 = null;
	public static TextureRegion IMG_NUMBER_DIGIT7 = null;
	public static TextureRegion IMG_NUMBER_DIGIT8 = null;
	public static TextureRegion IMG_NUMBER_DIGIT9 = null;
	public static TextureRegion IMG_TENS0 = null;
	public static TextureRegion IMG_TENS1 = null;
	public static TextureRegion IMG_TENS2 = null;
	public static TextureRegion IMG_TENS3 = null;
	public static TextureRegion IMG_TENS4 = null;
	public static TextureRegion IMG_TENS5 = null;
	public static TextureRegion IMG_TENS6 = null;
	public static TextureRegion IMG_TENS7 = null;
	public static TextureRegion IMG_TENS8 = null;
	public static TextureRegion IMG_TENS9 = null;
	public static TextureRegion IMG_HUNDREDS0 = null;
	public static TextureRegion IMG_HUNDREDS1 = null;
	public static TextureRegion IMG_HUNDREDS2 = null;
	public static TextureRegion IMG_HUNDREDS3 = null;
	public static TextureRegion IMG_HUNDREDS4 = null;
	public static TextureRegion IMG_HUNDREDS5 = null;
	public static TextureRegion IMG_HUNDREDS6 = null;
	public static TextureRegion IMG_HUNDREDS7 = null;
	public static TextureRegion IMG_HUNDREDS8 = null;
	public static TextureRegion IMG_HUNDREDS9 = null;
	public static TextureRegion IMG_THOUSANDS0 = null;
	public static TextureRegion IMG_THOUSANDS1 = null;
	public static TextureRegion IMG_THOUSANDS2 = null;
	public static TextureRegion IMG_THOUSANDS3 = null;
	public static TextureRegion IMG_THOUSANDS4 = null;
	public static TextureRegion IMG_THOUSANDS5 = null;
	public static TextureRegion IMG_THOUSANDS6 = null;
	public static TextureRegion IMG_THOUSANDS7 = null;
	public static TextureRegion IMG_THOUSANDS8 = null;
	public static TextureRegion IMG_THOUSANDS9 = null;
	public static TextureRegion IMG_ONES0 = null;
	
	/**
	 * The initializer copies the values the fields hold at class load, all null, into the slots,
	 * so the arrays and the fields share nothing afterwards, and writing a slot leaves its
	 * matching field untouched.
	 */
	public static TextureRegion[] arrTextureIMGNumber = { IMG_NUMBER0,
			IMG_NUMBER1, IMG_NUMBER2, IMG_NUMBER3, IMG_NUMBER4, IMG_NUMBER5,
			IMG_NUMBER6, IMG_NUMBER7, IMG_NUMBER8, IMG_NUMBER9 };
	public static TextureRegion[] arrTextureIMGNumberDigit = {
			IMG_NUMBER_DIGIT0, IMG_NUMBER_DIGIT1, IMG_NUMBER_DIGIT2,
			IMG_NUMBER_DIGIT3, IMG_NUMBER_DIGIT4, IMG_NUMBER_DIGIT5,
			IMG_NUMBER_DIGIT6, IMG_NUMBER_DIGIT7, IMG_NUMBER_DIGIT8,
			IMG_NUMBER_DIGIT9 };

	public static TextureRegion[] arrTextureIMGTens = { IMG_TENS0, IMG_TENS1,
			IMG_TENS2, IMG_TENS3, IMG_TENS4, IMG_TENS5, IMG_TENS6, IMG_TENS7,
			IMG_TENS8, IMG_TENS9 };

	public static TextureRegion[] arrTextureIMGHUNDREDS = { IMG_HUNDREDS0,
			IMG_HUNDREDS1, IMG_HUNDREDS2, IMG_HUNDREDS3, IMG_HUNDREDS4,
			IMG_HUNDREDS5, IMG_HUNDREDS6, IMG_HUNDREDS7, IMG_HUNDREDS8,
			IMG_HUNDREDS9 };
	public static TextureRegion[] arrTextureIMGTHOUSANDS = { IMG_THOUSANDS0,
			IMG_THOUSANDS1, IMG_THOUSANDS2, IMG_THOUSANDS3, IMG_THOUSANDS4,
			IMG_THOUSANDS5, IMG_THOUSANDS6, IMG_THOUSANDS7, IMG_THOUSANDS8,
			IMG_THOUSANDS9 };
	/**
	 * These two are created with length 10 directly, which matches the loops from 0 to 9 that fill
	 * them.
	 */
	public static TextureRegion[] arrTextureIMGHUNDREDSHLight = new TextureRegion[10];
	public static TextureRegion[] arrTextureIMGTHOUSANDSHLight = new TextureRegion[10];

	/**
	 * The loaders don't depend on one another, so their order doesn't matter, and constructing the
	 * class again replaces every slot with new region objects.
	 */
	public LoadDataTexture() {
		loadNumber();
		loadNumberDigit();
		loadTens();
		loadHundreds();
		loadThousands();
		loadHundredsHLight();
		loadThousandsHLight();
	}

	/**
	 * Slot i gets the region named by entry i of the matching ConstPack array, so slot 7 gets the
	 * region named ARR_IMG_NUMBER[7]; each of those arrays must hold at least ten names.
	 */
	private static void loadNumber() {
		for (int i = 0; i <= 9; i++) {
			// Wrapping the result in a new TextureRegion copies the region's texture and bounds.
			// If a name is absent from the atlas, findRegion returns null and the copy fails.
			arrTextureIMGNumber[i] = new TextureRegion(
					MyTextureAtlas.uiQuestionPackAtlas.findRegion(ConstPack.ARR_IMG_NUMBER[i]));
		}

	}

	private static void loadNumberDigit() {
		for (int i = 0; i <= 9; i++) {
			arrTextureIMGNumberDigit[i] = new TextureRegion(
					MyTextureAtlas.uiQuestionPackAtlas.findRegion(ConstPack.ARR_IMG_NUMBER_DIGIT[i]));
		}

	}

	private static void loadTens() {
		for (int i = 0; i <= 9; i++) {
			arrTextureIMGTens[i] = new TextureRegion(
					MyTextureAtlas.uiQuestionPackAtlas.findRegion(ConstPack.ARR_IMG_HINH_TENS[i]));
		}

	}

	private static void loadHundreds() {
		for (int i = 0; i <= 9; i++) {
			arrTextureIMGHUNDREDS[i] = new TextureRegion(
					MyTextureAtlas.uiQuestionPackAtlas.findRegion(ConstPack.ARR_IMG_HINH_HUNDREDS[i]));
		}

	}

	private static void loadThousands() {
		for (int i = 0; i <= 9; i++) {
			arrTextureIMGTHOUSANDS[i] = new TextureRegion(
					MyTextureAtlas.uiQuestionPackAtlas.findRegion(ConstPack.ARR_IMG_HINH_THOUSANDS[i]));
		}

	}
	/**
	 * Highlighted hundreds come from ARR_IMG_HINH_HUNDREDS_HL and fill their own 10-slot array,
	 * apart from the plain hundreds table.
	 */
	private static void loadHundredsHLight() {
		for (int i = 0; i <= 9; i++) {
			arrTextureIMGHUNDREDSHLight[i] = new TextureRegion(
					MyTextureAtlas.uiQuestionPackAtlas.findRegion(ConstPack.ARR_IMG_HINH_HUNDREDS_HL[i]));
		}

	}
	private static void loadThousandsHLight() {
		for (int i = 0; i <= 9; i++) {
			arrTextureIMGTHOUSANDSHLight[i] = new TextureRegion(
					MyTextureAtlas.uiQuestionPackAtlas.findRegion(ConstPack.ARR_IMG_HINH_THOUSANDS_HL[i]));
		}

	}

}
