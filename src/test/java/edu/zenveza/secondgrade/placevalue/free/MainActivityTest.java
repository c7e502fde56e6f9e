/*
 * Robolectric tests that run MainActivity through its full setup. They check what one launch
 * leaves behind: the stored launch count, the game's action set to the activity, the GL view
 * placed in activity.layout, and whether an AdView joins that layout, which happens from a stored
 * count of 2 but not on a fresh install.
 */
package edu.zenveza.secondgrade.placevalue.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.calrodor.core.MyGame;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void firstLaunchCountsItAndKeepsTheBannerOut() {
		// The count is taken before the build, so the check afterwards sees only the render
		// threads this launch adds, whatever threads earlier tests left alive.
		long glThreads = glThreads();
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

		assertEquals("the game is set up once, for one view", glThreads + 1, glThreads());
		// A fresh install stores 2 after its first launch, not 1.
		assertEquals(2, activity.getPreferences(Context.MODE_PRIVATE).getInt(MainActivity.KEY_COUNT, -1));
		assertSame(activity, MyGame.getInstance().action);
		assertSame(activity.layout, ((AndroidGraphics) Gdx.graphics).getView().getParent());
		assertEquals(1, activity.layout.getChildCount());
	}

	@Test
	public void secondLaunchAttachesTheBanner() {
		// getPreferences on an activity reads the file named after its class, so this seeds
		// MainActivity's own count: from 2, the launch stores 3.
		RuntimeEnvironment.getApplication().getSharedPreferences("MainActivity", Context.MODE_PRIVATE)
				.edit().putInt(MainActivity.KEY_COUNT, 2).commit();

		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

		assertEquals(3, activity.getPreferences(Context.MODE_PRIVATE).getInt(MainActivity.KEY_COUNT, -1));
		assertEquals(2, activity.layout.getChildCount());
		assertTrue(activity.layout.getChildAt(1) instanceof AdView);
	}

	/**
	 * GLSurfaceView names its render thread with the prefix GLThread, so this counts the live GL
	 * render threads of every view.
	 */
	static long glThreads() {
		return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("GLThread")).count();
	}
}
