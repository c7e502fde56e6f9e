/*
 * Builds the home menu: a full-screen background and three horizontally centred buttons that lead
 * to the study, practice and quiz screens. Each show disposes and rebuilds the stage, attaches the
 * listeners, then stops the quiz music and loops the waiting music. A click plays a sound and
 * queues a two-step action sequence that dims the button and then restores it and switches
 * screens. One shared instance is created lazily by getInstance.
 */
package com.calrodor.core.screens;

import com.calrodor.core.DragDropStage;
import com.calrodor.core.actors.Image;
import com.calrodor.practice.question.MyQuestion;
import com.calrodor.res.MyTextureAtlas;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class MenuScreen extends AbstractScreen {

	private MyStage stage;

	private Image bgScreenhome;

	private Button btnHomeStudy, btnHomePractice, btnHomeQuiz;

	public static MenuScreen instance = null;

	/**
	 * Runs on every show(), so the stage and all its actors are rebuilt each time the menu
	 * appears. The stage of the previous show is disposed first.
	 */
	private void init() {

		// The stage from the previous show is released before it is replaced; on the first show it
		// is still null.
		if (stage != null)
			stage.dispose();
		stage = new MyStage();

		bgScreenhome = new Image(MyTextureAtlas.bgPackAtlas.findRegion("bg_screen_home"));
		bgScreenhome.setFillParent(true);

		btnHomeStudy = new Button(new Button.ButtonStyle(new TextureRegionDrawable(MyTextureAtlas.uiPackAtlas.findRegion("btn_study_normal")),
				null, null));
		// Centring: with a stage 480 wide and a button 200 wide, x is 240 - 100 = 140. The height
		// comes from the named dimension.
		btnHomeStudy.setPosition(stage.getWidth() / 2 - btnHomeStudy.getWidth() / 2, getDimen("btn_home_study_y"));

		btnHomePractice = new Button(new Button.ButtonStyle(new TextureRegionDrawable(MyTextureAtlas.uiPackAtlas.findRegion("btn_practice_normal")),
				null, null));
		btnHomePractice.setPosition(stage.getWidth() / 2 - btnHomePractice.getWidth() / 2, getDimen("btn_home_practice_y"));

		btnHomeQuiz = new Button(new Button.ButtonStyle(new TextureRegionDrawable(MyTextureAtlas.uiPackAtlas.findRegion("btn_quiz_normal")),
				null, null));
		btnHomeQuiz.setPosition(stage.getWidth() / 2 - btnHomeQuiz.getWidth() / 2, getDimen("btn_home_quiz_y"));

		setClickListeners();

		// Actors draw in the order they are added, so the background goes first and the buttons
		// are drawn over it.
		stage.addActor(bgScreenhome);

		stage.addActor(btnHomeQuiz);
		stage.addActor(btnHomePractice);
		stage.addActor(btnHomeStudy);

	}

	/**
	 * Stage sized to the game's assumed width and height.
	 */
	class MyStage extends DragDropStage {

		public MyStage() {
			super(game.assumeWidth, game.assumeHeight, false);
		}

	}

	public void setClickListeners() {
		btnHomeStudy.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// ---- play sound
				game.sound.buttonClickSound.play();
				// ---- start transition effect
				btnHomeStudy.addAction(Actions.sequence(new Action() {
					// Returning true ends this step at once; the sequence starts the next step on
					// a later act call, so the button stays dimmed to 0.3 alpha for about one
					// frame before the screen changes.
					@Override
					public boolean act(float delta) {
						btnHomeStudy.getColor().a = 0.3f;
						return true;
					}
				}, new Action() {
					@Override
					public boolean act(float delta) {
						// Alpha is restored before leaving so the button is not left dimmed.
						btnHomeStudy.getColor().a = 1f;
						game.setScreen(StudyScreen.getInstance());
						return true;
					}
				}));
			}
		});
		btnHomePractice.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// ---- play sound
				game.sound.buttonClickSound.play();
				// ---- start transition effect
				btnHomePractice.addAction(Actions.sequence(new Action() {
					@Override
					public boolean act(float delta) {
						btnHomePractice.getColor().a = 0.3f;
						return true;
					}
				}, new Action() {
					@Override
					public boolean act(float delta) {
						btnHomePractice.getColor().a = 1f;
						game.setScreen(PracticeScreen.getInstance());
						return true;
					}
				}));

			}
		});
		btnHomeQuiz.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// ---- play sound
				game.sound.buttonClickSound.play();
				// ---- start transition effect.
				btnHomeQuiz.addAction(Actions.sequence(new Action() {
					@Override
					public boolean act(float delta) {
						btnHomeQuiz.getColor().a = 0.3f;
						return true;
					}
				}, new Action() {
					@Override
					public boolean act(float delta) {
						btnHomeQuiz.getColor().a = 1f;
						game.setScreen(QuizScreen.getInstance());
						return true;
					}
				}));

			}
		});
	}

	@Override
	public void show() {
		// The stage is rebuilt before super.show, so getStage already returns the new stage.
		init();

		super.show();

		game.sound.quizMusic.stop();
		game.sound.waitingMusic.play();
		game.sound.waitingMusic.setLooping(true);
	}

	@Override
	public void hide() {

	}

	@Override
	public Stage getStage() {
		return stage;
	}

	/**
	 * Created on the first call and reused after that.
	 */
	public static Screen getInstance() {
		if (instance == null) {
			instance = new MenuScreen();
		}
		return instance;
	}

	@Override
	protected void onBackKeyPress() {
		game.wantToExit();
	}

	/**
	 * Menu has no practice flow, so these overrides and the dialog callbacks below do nothing.
	 */
	@Override
	public void gotoPractice() {
	}

	@Override
	public void gotoPractice2() {
	}

	@Override
	public void gotoPractice3(Table explanation, Table wrong, MyQuestion question) {
		
	}

	@Override
	public void gotoPractice4(MyQuestion question){
		
	}
	
	@Override
	public void onClickedOk() {
	}

	@Override
	public void onClickedExplain() {
	}

}
