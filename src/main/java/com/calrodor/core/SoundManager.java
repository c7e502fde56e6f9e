/*
 * Holds the game's music and sound effects, including one spoken clip for each number from 1 to
 * 100. The constructor only sizes the array. init fetches every asset from the game's AssetManager
 * and must run after those files have finished loading, because AssetManager.get throws for an
 * asset that is not loaded.
 */
package com.calrodor.core;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

public class SoundManager {
	public Sound buttonClickSound, correctSound, incorrectSound, passSound,
			failSound;
	public Sound[] numbers;
	public Music quizMusic, studyMusic, waitingMusic;
	private MyGame game;

	public SoundManager(MyGame game) {
		this.game = game;
		// The index equals the number, so 101 slots make numbers[100] valid; slot 0 stays null.
		numbers = new Sound[101];
		numbers[0] = null;
	}

	public void init() {
		waitingMusic = game.manager.get("data/sound/theme.mp3", Music.class);
		quizMusic = game.manager.get("data/sound/quiz.mp3", Music.class);
		studyMusic = game.manager.get("data/sound/study.mp3", Music.class);

		buttonClickSound = game.manager.get("data/sound/Button.wav",
				Sound.class);
		correctSound = game.manager.get("data/sound/Correct_Sound.mp3",
				Sound.class);
		incorrectSound = game.manager
				.get("data/sound/Computer Error.mp3", Sound.class);
		failSound = game.manager.get("data/sound/fail.mp3", Sound.class);
		passSound = game.manager.get("data/sound/pass.mp3", Sound.class);
		for (int i = 1; i < 101; i++) {
			numbers[i] = game.manager.get("data/sound/numbers/" + i + ".mp3",
					Sound.class);
		}
	}

}
