/*
 * Stand-in for the phone: its display and GPU (a GL20/GL10 that draws nothing and a frame driver
 * in place of the GL thread), its touch screen and back key, and its media player's file info.
 * Holds no game logic; tests and the start command drive MainActivity through it.
 */
package phone;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.calrodor.core.MyGame;
import com.calrodor.core.screens.AbstractScreen;

import edu.zenveza.secondgrade.placevalue.free.MainActivity;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

public class Phone {
	public static final int WIDTH = 480, HEIGHT = 720;

	public final ActivityController<MainActivity> controller;
	public final MainActivity activity;
	private final GL10 gl10;

	public Phone() {
		ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		gl10 = (GL10) gl(GL10.class);
		graphics().setGL20((GL20) gl(GL20.class));
		graphics().onSurfaceCreated(gl10, null);
		graphics().onSurfaceChanged(gl10, WIDTH, HEIGHT);
	}

	/**
	 * Starts the app and draws frames until the splash has loaded everything. A launch after an
	 * earlier one in this JVM first drops the earlier game, as the app's own exit does.
	 */
	public static Phone launch() {
		if (MyGame.getInstance().manager != null)
			MyGame.getInstance().clearInstance();
		Phone phone = new Phone();
		phone.until(() -> screen() != null && screen().getClass().getSimpleName().equals("MenuScreen"));
		return phone;
	}

	public static AndroidGraphics graphics() {
		return (AndroidGraphics) Gdx.graphics;
	}

	public static Screen screen() {
		return MyGame.getInstance().getScreen();
	}

	public void frame() {
		graphics().onDrawFrame(gl10);
		shadowOf(Looper.getMainLooper()).idle();
	}

	public void frames(int n) {
		for (int i = 0; i < n; i++)
			frame();
	}

	/** Draws frames until the condition holds; fails after about 30 s. */
	public void until(BooleanSupplier done) {
		for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
			frame();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		if (!done.getAsBoolean())
			throw new AssertionError("the phone waited in vain on " + screen());
	}

	/** A finger on the actor's centre, then a few frames so its action runs. */
	public void tap(Actor actor) {
		Vector2 p = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
		tapAt(p.x, p.y);
	}

	/** A finger at a point of the 640x960 stage (y up), mapped to the view (y down). */
	public void tapAt(float stageX, float stageY) {
		float x = stageX * WIDTH / 640f, y = HEIGHT - stageY * HEIGHT / 960f;
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(4);
	}

	private void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		view().dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
		frame();
	}

	public void back() {
		view().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		view().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		frames(4);
	}

	/** The first visible actor of the showing screen drawn with the named atlas region. */
	public static Actor find(String region) {
		Actor found = find(((AbstractScreen) screen()).getStage().getRoot(), region);
		if (found == null)
			throw new AssertionError("nothing shows " + region + " on " + screen());
		return found;
	}

	private static Actor find(Actor actor, String region) {
		if (!actor.isVisible())
			return null;
		Drawable[] drawables = {};
		if (actor instanceof Button)
			drawables = new Drawable[] { ((Button) actor).getStyle().up, ((Button) actor).getStyle().disabled };
		else if (actor instanceof Image)
			drawables = new Drawable[] { ((Image) actor).getDrawable() };
		for (Drawable d : drawables)
			if (d instanceof TextureRegionDrawable && ((TextureRegionDrawable) d).getRegion() instanceof AtlasRegion
					&& ((AtlasRegion) ((TextureRegionDrawable) d).getRegion()).name.equals(region))
				return actor;
		if (actor instanceof Group)
			for (Actor child : ((Group) actor).getChildren()) {
				Actor found = find(child, region);
				if (found != null)
					return found;
			}
		return null;
	}

	private static View view() {
		return graphics().getView();
	}

	/** A GL that compiles and links every shader, hands out ids and draws nothing. */
	private static Object gl(Class<?> type) {
		AtomicInteger ids = new AtomicInteger();
		return Proxy.newProxyInstance(Phone.class.getClassLoader(), new Class<?>[] { type }, (proxy, m, args) -> {
			String name = m.getName();
			if (name.equals("glGetString"))
				return (Integer) args[0] == GL20.GL_VERSION ? "OpenGL ES 2.0" : "stand-in";
			if ((name.equals("glGetShaderiv") || name.equals("glGetProgramiv"))
					&& ((Integer) args[1] == GL20.GL_COMPILE_STATUS || (Integer) args[1] == GL20.GL_LINK_STATUS))
				((IntBuffer) args[2]).put(0, 1);
			if (name.equals("glGetIntegerv"))
				((IntBuffer) args[1]).put(0, 4096);
			Class<?> r = m.getReturnType();
			if (r == int.class)
				return name.startsWith("glCreate") || name.startsWith("glGen") ? ids.incrementAndGet() : 0;
			if (r == boolean.class)
				return false;
			if (r == float.class)
				return 0f;
			return r == String.class ? "" : null;
		});
	}
}
