/*
 * The start command of the stand-in phone: launches MainActivity the way a phone does, draws frames
 * until the splash has loaded everything and the menu shows, then prints the screen and its buttons.
 * The popup-ad server stand-in runs beside it on port 80 (ads.example points here, see the pom).
 * Run it with: mvn -B -ntp -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 */
package phone;

import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.calrodor.core.screens.AbstractScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import vpoint.stub.AdServer;

@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		ShadowLog.stream = System.out;
		AdServer.start(80);
		Phone.launch();
		AbstractScreen screen = (AbstractScreen) Phone.screen();
		System.out.println("Showing: " + screen.getClass().getSimpleName());
		for (Actor actor : screen.getStage().getActors())
			if (actor instanceof Button) {
				Vector2 centre = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
				TextureRegionDrawable up = (TextureRegionDrawable) ((Button) actor).getStyle().up;
				System.out.println("  button " + ((AtlasRegion) up.getRegion()).name + " centred at " + centre + ", "
						+ actor.getWidth() + "x" + actor.getHeight());
			}
		AdServer.stop();
	}
}
