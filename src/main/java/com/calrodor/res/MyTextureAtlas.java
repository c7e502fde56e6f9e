/*
 * Loads the game's atlases, sounds and music in two steps through AbstractScreen.game.manager. The
 * constructor only queues the files. getTexture, called once loading has finished, copies six
 * atlases into static fields and then builds LoadDataTexture, which reads uiQuestionPackAtlas.
 * FontManager reads fontAtlas, so it must be created after getTexture.
 */
package com.calrodor.res;

import com.calrodor.core.screens.AbstractScreen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class MyTextureAtlas {

		public static TextureAtlas uiQuestionPackAtlas = null;
		public static TextureAtlas uiNumberAtlas = null;
		 public static TextureAtlas bgPackAtlas=null;
		 public static TextureAtlas uiPackAtlas=null;
		 public static TextureAtlas fontAtlas=null;
		 public static TextureAtlas uiQuiz=null;

		/**
		 * The constructor also queues the fruit atlas and the sound and music files, but
		 * getTexture fetches only the six atlases.
		 */
		public MyTextureAtlas() {
			AbstractScreen.game.manager.load("data/graphics/ui_quest.pack",
					TextureAtlas.class);
			AbstractScreen.game.manager.load("data/graphics/uinumber.pack",
					TextureAtlas.class);
			 AbstractScreen.game.manager.load("data/graphics/backgrounds.pack",
			 TextureAtlas.class);
			 AbstractScreen.game.manager.load("data/graphics/ui.pack",
			 TextureAtlas.class);
			 AbstractScreen.game.manager.load("data/graphics/uiQuiz.atlas",
					 TextureAtlas.class);
			 AbstractScreen.game.manager.load("data/font/font.pack",
						 TextureAtlas.class);
			 AbstractScreen.game.manager.load("data/fruits/fruit.pack",
					 TextureAtlas.class);
			 AbstractScreen.game.manager.load("data/sound/Button.wav",
						 Sound.class);
			 AbstractScreen.game.manager.load("data/sound/theme.mp3",
					 Music.class);
			 AbstractScreen.game.manager.load("data/sound/Correct_Sound.mp3",
						 Sound.class);
			 AbstractScreen.game.manager.load("data/sound/Computer Error.mp3",
					 Sound.class);
			 AbstractScreen.game.manager.load("data/sound/pass.mp3",
					 Sound.class);
			 AbstractScreen.game.manager.load("data/sound/fail.mp3",
					 Sound.class);
			 AbstractScreen.game.manager.load("data/sound/quiz.mp3",
					 Music.class);
			 AbstractScreen.game.manager.load("data/sound/study.mp3",
					 Music.class);
		}

		public void getTexture() {

			// get fails for an asset that hasn't finished loading, so this must run only after the
			// manager has completed loading.
			uiQuestionPackAtlas = AbstractScreen.game.manager.get("data/graphics/ui_quest.pack",
					TextureAtlas.class);
			bgPackAtlas = AbstractScreen.game.manager.get("data/graphics/backgrounds.pack",
					TextureAtlas.class);
			uiPackAtlas=AbstractScreen.game.manager.get("data/graphics/ui.pack",
					TextureAtlas.class);
			fontAtlas=AbstractScreen.game.manager.get("data/font/font.pack",
					TextureAtlas.class);
			uiNumberAtlas = AbstractScreen.game.manager.get("data/graphics/uinumber.pack",
					TextureAtlas.class);
			uiQuiz = AbstractScreen.game.manager.get("data/graphics/uiQuiz.atlas",
					TextureAtlas.class);
		// This comes last because its loaders read uiQuestionPackAtlas, which is assigned above.
		new LoadDataTexture();
		}
		
		
	}
