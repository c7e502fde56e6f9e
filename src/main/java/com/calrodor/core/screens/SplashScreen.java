/*
 * A startup screen that queues the number sounds 1 to 100 in the asset manager when shown and
 * polls loading on each render. When loading finishes, it sets up sound, textures and fonts,
 * clears its singleton and switches to MenuScreen; its practice callbacks do nothing.
 */
package com.calrodor.core.screens;

import com.calrodor.practice.question.MyQuestion;
import com.calrodor.res.FontManager;
import com.calrodor.res.MyTextureAtlas;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

public class SplashScreen extends AbstractScreen {
	private Stage stage;
	private MyTextureAtlas myTextureAtlas;
	public static SplashScreen instance = null;

	public SplashScreen() {
		stage = new Stage();

	}

	/**
	 * gets the single instance of SplashScreen
	 * 
	 * @return single instance of SplashScreen
	 */
	public static SplashScreen getInstance() {
		if (instance == null)
			instance = new SplashScreen();
		return instance;
	}

	@Override
	public Stage getStage() {
		return stage;
	}

	@Override
	public void show() {
		super.show();
		myTextureAtlas = new MyTextureAtlas();
		// i runs from 1 to 100 inclusive, queuing paths from data/sound/numbers/1.mp3 to
		// data/sound/numbers/100.mp3.
		for (int i = 1; i < 101; i++) {
			game.manager.load("data/sound/numbers/" + i + ".mp3", Sound.class);
		}
	}

	@Override
	public void render(float delta) {
		super.render(delta);
		// AssetManager.update loads a little per call and returns true only once every queued
		// asset is loaded, so the setup below waits until then.
		if (game.manager.update()) {
			game.sound.init();
			myTextureAtlas.getTexture();
			new FontManager();
			if (instance != null) {
				instance = null;
			}
			game.setScreen(MenuScreen.getInstance());

		}
	}

	@Override
	public void gotoPractice() {

	}

	@Override
	public void gotoPractice2() {

	}

	@Override
	public void gotoPractice3(Table explanation, Table wrong,
			MyQuestion question) {

	}

	@Override
	public void gotoPractice4(MyQuestion question) {

	}

	@Override
	public void onClickedOk() {

	}

	@Override
	public void onClickedExplain() {

	}

}
