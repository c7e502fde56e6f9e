/*
 * Wraps an ImageButton, optionally overlaid with a centered Label, inside a Table whose size
 * matches the button. All four constructors store the up, down and disabled region names and the
 * optional screen and label, then call createButton to build the style and the children.
 * setPosition moves the children, not the table.
 */
package com.calrodor.res;

import com.calrodor.core.screens.AbstractScreen;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

public class MyImageButton extends Table {
	public String up;
	public String disable;
	public String down;
	public Button button;
	private ImageButton.ImageButtonStyle style;

	public Label text = null;
	public AbstractScreen screen;

	public MyImageButton(AbstractScreen screen, TextureAtlas at, Label text,
			String up, String down, String disable) {
		this.up = up;
		this.disable = disable;
		this.down = down;
		this.screen = screen;
		this.text = text;
		this.createButton(at);
	}

	public MyImageButton(AbstractScreen screen, TextureAtlas at, String up,
			String down, String disable) {
		this.up = up;
		this.disable = disable;
		this.down = down;
		this.screen = screen;
		this.createButton(at);
	}
	public MyImageButton(TextureAtlas at, Label text,
			String up, String down, String disable) {
		this.up = up;
		this.disable = disable;
		this.down = down;
		this.text = text;
		this.createButton(at);
	}

	public MyImageButton(TextureAtlas at, String up,
			String down, String disable) {
		this.up = up;
		this.disable = disable;
		this.down = down;
		this.createButton(at);
	}

	protected void createButton(TextureAtlas at)
	{
		style = new ImageButton.ImageButtonStyle();
		// A state passed as the "" literal is left without a drawable in the style.
		if (up != "") {
			 TextureAtlas.AtlasRegion bgUp = at.findRegion(up);
			style.up = new TextureRegionDrawable(bgUp);
		}

		if (down != "") {
			 TextureAtlas.AtlasRegion bgDown = at.findRegion(down);
			style.down = new TextureRegionDrawable(bgDown);
		}

		if (disable != "") {
			 TextureAtlas.AtlasRegion bgDisable = at.findRegion(disable);
			style.disabled = new TextureRegionDrawable(bgDisable);
		}

		button = new ImageButton(style);
		button.setPosition(0, 0);
		// Added before the label, so the label's text draws over the button.
		addActor(button);

		if (text != null) {
			// The label spans the button and is 10 units taller, so its centered text sits 5 units
			// above the button's middle.
			text.setWidth(button.getWidth());
			text.setHeight(button.getHeight()+10);
			text.setAlignment(Align.center);
			addActor(text);
		}
		
		// The table takes its size from the button, which has already sized itself from its style.
		this.setSize(button.getWidth(), button.getHeight());
	}

	@Override
	public void setPosition(float x, float y)
	{
		// This moves the button and the label inside the table, while the table's own position
		// stays unchanged.
		button.setPosition(x, y);
		if(text != null)
			text.setPosition(x, y);
	}
}
