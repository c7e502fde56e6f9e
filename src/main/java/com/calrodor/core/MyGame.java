/*
 * Runs the game: create builds the asset manager and sound manager, points texture and atlas
 * loading at a resolution folder, starts analytics and shows the splash screen. Platform features
 * go to an optional IAction given through setAction; with none set, those calls do nothing. A
 * stored play count, raised on each exit, gates ads and the rating prompt. Dimension values are
 * read on demand from named XML files and cached.
 */
package com.calrodor.core;

import com.calrodor.core.screens.AbstractScreen;
import com.calrodor.core.screens.MenuScreen;
import com.calrodor.core.screens.PracticeScreen;
import com.calrodor.core.screens.QuizScreen;
import com.calrodor.core.screens.SplashScreen;
import com.calrodor.core.screens.StudyScreen;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.TextureAtlasLoader;
import com.badlogic.gdx.assets.loaders.TextureLoader;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.assets.loaders.resolvers.ResolutionFileResolver.Resolution;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.XmlReader;
import com.badlogic.gdx.utils.XmlReader.Element;

import java.util.HashMap;
import java.util.Map;

public class MyGame extends Game implements IAction {
	/**
	 * Four minutes in milliseconds: 4 * 1000 * 60 = 240000.
	 */
	public static final long ADS_DURATION = 4 * 1000 * 60;
	public static final String PREF_NAME = "vpoint.khanh.data";
	public static final String KEY_RATING = "showRating";
	public static final String KEY_SHOW_POPUP_1 = "showPopup1";
	/**
	 * Set by getInstance and reset to null by clearInstance, so a later getInstance builds a new
	 * game.
	 */
	private static MyGame instance = null;
	public static final String KEY_PLAY_COUNT = "playCount";
	public static final String KEY_UNLOCK_QUICK = "keyUnLockQuiz";
	public static final String APP_NAME = "Math for 2nd - Place Value";
	public static final String STORES_NAME = "Google Play";
	/**
	 * Default for the quiz-unlock flag when nothing is stored, so the quiz starts not unlocked.
	 */
	public static final boolean KEY_STATUS = false;
	public AssetManager manager;
	public SoundManager sound;
	public float assumeWidth;
	public float assumeHeight;
	ResolutionFileResolver resolver;
	/**
	 * Cache of dimension values: file name to (dimen name to value), filled by getDimen on the
	 * first request for each file.
	 */
	ObjectMap<String, ObjectMap<String, Float>> dimensions;
	public IAction action;
	HashMap<String, String> parameters;
	public String DRAW = "draw";

	@Override
	public void create() {
		manager = new AssetManager();
		sound = new SoundManager(this);
		// Must run after the AssetManager exists, because it installs the resolution-aware loaders
		// on it.
		fixResolution();
		// Reaches the platform only if setAction was called before create; otherwise it does
		// nothing.
		startFlurry();
		setScreen(SplashScreen.getInstance());

	}

	private void fixResolution() {
		dimensions = new ObjectMap<String, ObjectMap<String, Float>>();

		// With a single descriptor, choose always returns it, so the folder is 640960 whatever the
		// screen size.
		Resolution[] descriptors = { new Resolution(640, 960, "640960") };

		Resolution resolution = ResolutionFileResolver.choose(descriptors);
		resolver = new ResolutionFileResolver(new InternalFileHandleResolver(),
				resolution);

		manager.setLoader(Texture.class, new TextureLoader(resolver));
		manager.setLoader(TextureAtlas.class, new TextureAtlasLoader(resolver));
		Debug.log("resolution: " + resolution.folder);
		// Assumed design size: 640 by 960 from the one descriptor.
		this.assumeWidth = resolution.portraitWidth;
		this.assumeHeight = resolution.portraitHeight;

	}

	public FileHandle resolve(String fileName) {
		return resolver.resolve(fileName);
	}

	/**
	 * Reads a float such as <dimen name="x" value="12.5"/> (giving 12.5) from
	 * data/dimensions/<fileName>.xml. Each file is parsed once and cached. A missing file, a parse
	 * error or a missing name throws RuntimeException.
	 */
	public float getDimen(String fileName, String name) {
		if (!dimensions.containsKey(fileName)) {
			FileHandle f = resolve("data/dimensions/" + fileName + ".xml");

			if (!f.exists())
				throw new RuntimeException(
						"Coudn't find dimmension file definition: " + fileName
								+ ".xml");
			try {
				XmlReader reader = new XmlReader();
				Element root = reader.parse(f);
				Array<Element> dimens = root.getChildrenByName("dimen");
				ObjectMap<String, Float> dims = new ObjectMap<String, Float>();
				for (Element dimen : dimens) {
					String dname = dimen.get("name");
					float dvalue = dimen.getFloat("value");

					dims.put(dname, dvalue);
				}
				// The map is cached only after a complete parse, so a file that failed is parsed
				// again, and fails again, on the next call.
				dimensions.put(fileName, dims);
			} catch (Exception e) {
				throw new RuntimeException(
						"Coudn't parse dimmension file definition: " + fileName
								+ ".xml");
			}
		}
		ObjectMap<String, Float> values = dimensions.get(fileName);
		if (!values.containsKey(name)) {
			throw new RuntimeException("Coudn't find the dimen: " + name
					+ " in " + fileName + ".xml");
		}
		return values.get(name).floatValue();

	}

	public static MyGame getInstance() {
		if (instance == null) {
			instance = new MyGame();
		}
		return instance;
	}

	@Override
	public void render() {
		super.render();
	}

	@Override
	public void showAdsExit(boolean reset, final Runnable dismissRunnable) {
		if (action != null) {
			action.showAdsExit(reset, dismissRunnable);
		}
	}

	@Override
	public void showAdsAndInter(boolean reset, long duration) {
		if (action != null)
			action.showAdsAndInter(reset, duration);

	}

	public void setAction(IAction action) {
		this.action = action;
	}

	/**
	 * Chooses the exit path from the stored play count (default 1) and the rating flag. While
	 * rating is still wanted, counts 1, 4, 7, ... show the rating dialog and other counts show the
	 * exit ad, whose dismissal exits. Once the user has rated, the exit ad always runs.
	 */
	public void wantToExit() {
		Preferences pref = getPref();
		int playCount = pref.getInteger(KEY_PLAY_COUNT, 1);
		boolean showRating = pref.getBoolean(KEY_RATING, true);

		if (showRating) {
			if (playCount == 1)
				showRatingPopup2();
			else
			// cycle
			if (showRating) {
				// Count 4 gives 4 % 3 = 1 and shows the dialog; count 5 gives 2 and shows the ad.
				if (playCount % 3 == 1) {
					showRatingPopup2();
				} else {
					// The exit only happens from the dismiss callback, so with no IAction set
					// nothing exits here.
					showAdsExit(false, new Runnable() {
						@Override
						public void run() {
							exit();
						}
					});
				}
			} else

				showAdsExit(false, new Runnable() {
					@Override
					public void run() {
						exit();
					}
				});

		} else {
			// back to android
			showAdsExit(false, new Runnable() {
				@Override
				public void run() {
					exit();

				}
			});

		}
	}

	/**
	 * The second button's runnable is also passed as the cancel action.
	 */
	public void showConfirm(String title, String message, String yes,
			String no, Runnable ryes, Runnable rno) {
		showConfirm(title, message, new String[] { yes, no }, new Runnable[] {
				ryes, rno }, rno);
	}

	private void showRatingPopup2() {
		String title = "Place Value for 2nd grade";
		String msg = "If you like this game, please rate us!";
		String yes = "OK";
		String no = "Later";

		// OK stores the rating flag as false before rating, so wantToExit never offers this dialog
		// again. Both buttons then call exit, which also counts the play.
		showConfirm(title, msg, yes, no, new Runnable() {
			@Override
			public void run() {
				Preferences pref = getPref();
				pref.putBoolean(KEY_RATING, false);
				pref.flush();
				rate();
				exit();
			}
		}, new Runnable() {
			@Override
			public void run() {
				exit();
			}
		});

	}

	@Override
	public void shareFacebook() {
		if (action != null) {
			action.shareFacebook();
		}
	}

	public void showOption(String title, String message, String option1,
			String cancel, Runnable run1, Runnable runCancel) {
		if (action != null) {
			action.showConfirm(title, message, new String[] { option1, cancel },
					new Runnable[] { run1, runCancel }, runCancel);
		}
	}

	/**
	 * Share only calls shareFacebook; the unlock flag is stored separately by set_Status_quiz.
	 */
	public void show_popup_Quiz() {
		String msg = "Share this app on facebook to unlock this features? ";
		showOption("Place Value for 2nd grade", msg, "Share Facebook", "Cancel", new Runnable() {

			@Override
			public void run() {
				shareFacebook();
			}
		}, new Runnable() {

			@Override
			public void run() {
				// Needs sound.init to have run, since quizMusic is null before that.
				sound.quizMusic.stop();
				setScreen(MenuScreen.getInstance());
			}
		});

	}

	/**
	 * Raises and flushes the play count before tearing anything down (a stored 1 becomes 2, which
	 * enables showAds and showIfLater from then on). It then ends analytics, clears the statics
	 * and schedules the process exit 0.2 s later on Timer.
	 */
	public void exit() {
		Preferences pref = getPref();
		int playCount = pref.getInteger(KEY_PLAY_COUNT, 1);
		playCount++;
		pref.putInteger(KEY_PLAY_COUNT, playCount);

		pref.flush();
		endFlurry();
		clearInstance();
		Timer.schedule(new Timer.Task() {
			@Override
			public void run() {
				Gdx.app.exit();
				System.exit(0);
			}
		}, 0.2f);

	}

	/**
	 * Disposes every asset the manager holds and nulls the static references to the game and to
	 * each screen, so no drawing may follow this call.
	 */
	public void clearInstance() {
		manager.dispose();

		if (AbstractScreen.game != null)
			AbstractScreen.game = null;

		if (instance != null)
			instance = null;

		MenuScreen.instance = null;
		PracticeScreen.instance = null;
		SplashScreen.instance = null;
		QuizScreen.instance = null;
		StudyScreen.instance = null;

	}

	@Override
	public void log(String eventId, Map<String, String> params) {
		if (action != null) {
			action.log(eventId, params);
		}
	}

	@Override
	public void endFlurry() {
		if (action != null) {
			action.endFlurry();
		}
	}

	@Override
	public void buy() {
		if (action != null) {
			action.buy();
		}
	}

	@Override
	public void startFlurry() {
		if (action != null) {
			action.startFlurry();
		}
	}

	/**
	 * Sends the event with a fresh default map, so the app-name and store pairs go with every
	 * quick event.
	 */
	public void quickLog(String event) {
		log(event, FlurryEvent.defaultParams());
		Debug.log("event : " + event);
	}

	@Override
	public void showMessage(String title, String message) {
	}

	@Override
	public void showConfirm(String title, String message, String[] buttons,
			Runnable[] runs, Runnable cancel) {
		if (action != null) {
			action.showConfirm(title, message, buttons, runs, cancel);
		}
	}

	@Override
	public void showAds(boolean reset, Runnable dismissRunnable) {
		// Ads show only from the second play on, because the count stays 1 until the first exit
		// raises it.
		if (action != null && getPref().getInteger(KEY_PLAY_COUNT, 1) > 1) {
			action.showAds(reset, dismissRunnable);
		}
	}

	/**
	 * Looks up the named preferences on each call; a write persists only after flush, as the
	 * setters here do.
	 */
	public Preferences getPref() {
		return Gdx.app.getPreferences(PREF_NAME);
	}

	@Override
	public void showIfLater(boolean reset, long duration) {
		if (action != null) {
			// The same gate as showAds, written as >= 2.
			if (getPref().getInteger(KEY_PLAY_COUNT, 1) >= 2) {
				action.showIfLater(reset, duration);
			}
		}
	}

	@Override
	public void rate() {
		if (action != null)
			action.rate();
	}

	public void set_Status_quiz() {
		Preferences pref = getPref();
		pref.putBoolean(KEY_UNLOCK_QUICK, true);
		pref.flush();
	}

	/**
	 * Stored under the key held in DRAW; get_draw_quiz returns 0 until a value has been set.
	 */
	public void set_draw_quiz(int i) {
		Preferences pref = getPref();
		pref.putInteger(DRAW, i);
		pref.flush();
	}

	public int get_draw_quiz() {
		Preferences pref = getPref();
		return pref.getInteger(DRAW, 0);
	}

	/**
	 * True only after set_Status_quiz has stored the flag; otherwise it is KEY_STATUS, which is
	 * false.
	 */
	public boolean get_Status_quiz() {
		Preferences pref = getPref();
		boolean status = pref.getBoolean(KEY_UNLOCK_QUICK, KEY_STATUS);
		return status;
	}
}
