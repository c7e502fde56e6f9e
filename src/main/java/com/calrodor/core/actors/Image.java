/*
 * Image actor whose origin is set to its centre, so rotation and scaling pivot there.
 */
package com.calrodor.core.actors;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Image extends com.badlogic.gdx.scenes.scene2d.ui.Image {

	public Image(TextureRegion region) {
		super(region);
		setOrigin(getWidth() / 2, getHeight() / 2);
	}

}
