/*
 * Loads the bitmap fonts that are shared through static fields, each from a .fnt file paired with
 * a region of MyTextureAtlas.fontAtlas, so that atlas must already be fetched when this
 * constructor runs. Each construction replaces the earlier font objects, and mFontText,
 * mFontNumber and mFontQuiz are not assigned here.
 */
package com.calrodor.res;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

public class FontManager {
	public static BitmapFont fntTimeNew80 = null;
	public static BitmapFont fntWrong = null;
	public static BitmapFont fntSetting = null;
	public static BitmapFont mFontQuestion = null;
	public static BitmapFont fntLbWrong = null;
	public static BitmapFont fntLbSettingScaled = null;
	public static BitmapFont mFontText = null;
	public static BitmapFont mFontNumber=null;
	public static BitmapFont mFontQuiz=null;
	public FontManager(){
		fntTimeNew80 = new BitmapFont(Gdx.files.internal("data/font/TimesNewRoman80.fnt"), MyTextureAtlas.fontAtlas.findRegion("TimesNewRoman80"), false);
		fntWrong = new BitmapFont(Gdx.files.internal("data/font/dlg_wrong.fnt"), MyTextureAtlas.fontAtlas.findRegion("dlg_wrong"), false);
		fntSetting = new BitmapFont(Gdx.files.internal("data/font/fontSetting.fnt"), MyTextureAtlas.fontAtlas.findRegion("fontSetting"), false);
		fntLbWrong = new BitmapFont(Gdx.files.internal("data/font/fontLbSetting.fnt"), MyTextureAtlas.fontAtlas.findRegion("fontLbSetting"), false);
		// scale adds to the current scale, so this font ends at 3.0 from 1.0, while the separate
		// instance built below from the same file becomes 1.3.
		fntLbWrong.getData().scale(2.0f);
		
		mFontQuestion = new BitmapFont(Gdx.files.internal("data/font/fontQuestion.fnt"), MyTextureAtlas.fontAtlas.findRegion("fontQuestion"), false);
		fntLbSettingScaled = new BitmapFont(Gdx.files.internal("data/font/fontLbSetting.fnt"), MyTextureAtlas.fontAtlas.findRegion("fontLbSetting"), false);
		fntLbSettingScaled.getData().scale(0.3f);
	}
}
