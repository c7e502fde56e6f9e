package com.calrodor.core.screens;

import com.calrodor.core.DragDropStage;
import com.calrodor.core.MyGame;
import com.calrodor.setting.CallBack;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Stage;

/**
 * Base of every screen: routes input to getStage(), turns the back key into onBackKeyPress(), and
 * acts and draws the stage each frame. Dimensions come from the file named after the screen class.
 */
public abstract class AbstractScreen implements Screen, CallBack {

	public static MyGame game;

	public AbstractScreen() {
		game = MyGame.getInstance();
	}

	/**
	 * A stage of the game's 640x960 world, stretched to the screen.
	 */
	public class MyStage extends DragDropStage {

		public MyStage() {
			super(game.assumeWidth, game.assumeHeight, false);
		}
	}

	public abstract Stage getStage();

	protected float getDimen(String name) {
		return game.getDimen(getClass().getSimpleName(), name);
	}

	@Override
	public void show() {
		Gdx.input.setCatchKey(Keys.BACK, true);
		Gdx.input.setInputProcessor(new InputMultiplexer(new InputAdapter() {
			@Override
			public boolean keyUp(int keycode) {
				if (keycode != Keys.BACK)
					return false;
				onBackKeyPress();
				return true;
			}
		}, getStage()));
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		getStage().act(delta);
		getStage().draw();
	}

	protected void onBackKeyPress() {
	}

	@Override
	public void resize(int width, int height) {
		getStage().getViewport().update(width, height, true);
	}

	@Override
	public void hide() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
	}
}
