/*
 * Shows one of twelve alert backgrounds, picked at random every time visibility is set. The region
 * array is filled from uiPackAtlas entries named in ConstDialog when the object is created, and
 * imgBg starts with the first region.
 */
package com.calrodor.practice.question;

import com.calrodor.constant.ConstDialog;
import com.calrodor.res.MyTextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class CorrectDialog extends Group {
	TextureRegion[] listDrawable = { MyTextureAtlas.uiPackAtlas.findRegion(ConstDialog.bg_alert_True1),
	MyTextureAtlas.uiPackAtlas.findRegion(ConstDialog.bg_alert_True2),
	MyTextureAtlas.uiPackAtlas.findRegion(ConstDialog.bg_alert_True3),
	MyTextureAtlas.uiPackAtlas.findRegion(ConstDialog.bg_alert_True4),
	MyTextureAtlas.uiPackAtlas.findRegion(ConstDialog.bg_alert_True5),
	MyTextureAtlas.uiPackAtlas.findRegion(ConstDialog.bg_alert_True6),
	MyTextureAtlas.uiPackAtlas.findRegion(ConstDialog.bg_alert_True7),
	MyTextureAtlas.uiPackAtlas.findRegion(ConstDialog.bg_alert_True8),
	MyTextureAtlas.uiPackAtlas.findRegion(ConstDialog.bg_alert_True9),
	MyTextureAtlas.uiPackAtlas.findRegion(ConstDialog.bg_alert_True10),
	MyTextureAtlas.uiPackAtlas.findRegion(ConstDialog.bg_alert_True11),
	MyTextureAtlas.uiPackAtlas.findRegion(ConstDialog.bg_alert_True12)};
	
	public Image imgBg = new Image(listDrawable[0]);
	
	public CorrectDialog() {
		setSize(imgBg.getWidth(), imgBg.getHeight());
	}

	protected void initializeContent() {
		// Replaces imgBg with a new Image of the first region; it is added to the group only the
		// next time setVisible runs.
		imgBg = new Image(listDrawable[0]);
	}

	@Override
	public void setVisible(boolean visible) {
		// MathUtils.random with two ints includes both ends, so ran ranges from 0 to 11 and any of
		// the twelve regions can be chosen, including on hide.
		int ran = MathUtils.random(0,listDrawable.length-1);
		imgBg.setDrawable(new TextureRegionDrawable(listDrawable[ran]));
		imgBg.setPosition(0f, 0f);
		// clear removes every child first, so imgBg is the only child after each call and repeated
		// calls never add it twice.
		clear();
		setSize(imgBg.getWidth(), imgBg.getHeight());
		addActor(imgBg);
		super.setVisible(visible);
	}
	
	
}
