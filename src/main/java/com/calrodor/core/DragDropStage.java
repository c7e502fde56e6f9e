package com.calrodor.core;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.badlogic.gdx.utils.viewport.StretchViewport;

/**
 * Stage with a fixed world size: stretched to the screen, or widened on one axis when the aspect
 * ratio is kept.
 */
public class DragDropStage extends Stage {

	public DragDropStage(float width, float height, boolean keepAspectRatio) {
		super(keepAspectRatio ? new ExtendViewport(width, height)
				: new StretchViewport(width, height));
	}
}
