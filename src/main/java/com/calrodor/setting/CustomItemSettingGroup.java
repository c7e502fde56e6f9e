/*
 * Builds one selectable row of a settings list: a normal image and a pressed image stacked at the
 * same spot, plus a wrapped label to their right. The constructor only stores values. draw must be
 * called before the image and label getters return actors, and it creates new actors each time it
 * runs. Clicks on the normal image or the label play the click sound and pass the row id to the
 * ListenerClick. That listener decides which row looks selected by toggling image visibility
 * through the getters.
 */
package com.calrodor.setting;

import com.calrodor.core.screens.AbstractScreen;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class CustomItemSettingGroup {
	private TextureRegion mTextureRegionNormal;
	private TextureRegion mTextureRegionPressed;
	private Image mCheckboxNormal; 
	private Image mCheckboxPressed;
	/**
	 * Set by the owning list from its parent id list; nothing in this class reads it.
	 */
	private boolean parend;
	private int mid;
	private Label mLabel; 
	private Label.LabelStyle mLabelStyle;
	private String mTitle;
	private float x;
	private float y;
	/**
	 * Read only by draw to choose the starting image; changing it after draw does not update the
	 * images.
	 */
	private boolean checked = true;
	private ListenerClick mListenerClick;
	
	public boolean isParend() {
		return parend;
	}

	public void setParend(boolean parend) {
		this.parend = parend;
	}

	public CustomItemSettingGroup(int pId, final ListenerClick pClick, TextureRegion pTextureRegionNormal, TextureRegion pTextureRegionPressed,
			Label.LabelStyle pLabelStyle, String pTitle, float pX, float pY, boolean pChecked) {
		
		mid = pId;
		mListenerClick = pClick;
		this.mTextureRegionNormal = pTextureRegionNormal;
		this.mTextureRegionPressed = pTextureRegionPressed;
		this.mLabelStyle = pLabelStyle;
		this.mTitle = pTitle;
		this.x = pX;
		this.y = pY;
		this.checked = pChecked;
	}
	
	public void draw(Group pGroup) {
		mCheckboxNormal = new Image(mTextureRegionNormal);
		mCheckboxPressed = new Image(mTextureRegionPressed);
		mCheckboxNormal.setPosition(x, y);
		mCheckboxPressed.setPosition(x, y);
		mLabel = new Label(mTitle, mLabelStyle);
		mLabel.setWrap(true);
		// The label starts 20 px past the checkbox region's width from x, so x=40 with a 32-wide
		// region puts it at 92; the fixed 438 width lets setWrap break long titles.
		mLabel.setPosition(x+mTextureRegionNormal.getRegionWidth()+20, y);
		mLabel.setWidth(438);
		mLabel.setWrap(true);
		mCheckboxNormal.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				onClick();
			}
		});
		mLabel.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				onClick();
			}
		});
		// Pressed is added after normal, so it draws over it at the same spot; it has no listener,
		// so while it is visible only the label reacts to clicks.
		pGroup.addActor(mCheckboxNormal);
		pGroup.addActor(mCheckboxPressed);
		pGroup.addActor(mLabel);
		// checked picks the starting state: true shows the pressed image, false the normal one.
		if(checked){
			mCheckboxNormal.setVisible(false);
			mCheckboxPressed.setVisible(true);
		}else{
			mCheckboxNormal.setVisible(true);
			mCheckboxPressed.setVisible(false);
		}
		
	}
	
	/**
	 * Changes no visibility itself; the listener given at construction handles the selection using
	 * mid.
	 */
	public void onClick(){
		// Reads the sound through the static AbstractScreen.game, which must be set before any
		// click.
		AbstractScreen.game.sound.buttonClickSound.play();
		mListenerClick.OnCommandClick(mid);
	}

	public Image getmCheckboxNormal() {
		return mCheckboxNormal;
	}

	public void setmCheckboxNormal(Image mCheckboxNormal) {
		this.mCheckboxNormal = mCheckboxNormal;
	}

	public Image getmCheckboxPressed() {
		return mCheckboxPressed;
	}

	public void setmCheckboxPressed(Image mCheckboxPressed) {
		this.mCheckboxPressed = mCheckboxPressed;
	}

	public int getMid() {
		return mid;
	}

	public void setMid(int mid) {
		this.mid = mid;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}
	public Label getmLabel() {
		return mLabel;
	}

	public void setmLabel(Label mLabel) {
		this.mLabel = mLabel;
	}
	public float getX() {
		return x;
	}

	public void setX(float x) {
		this.x = x;
	}

	public float getY() {
		return y;
	}

	public void setY(float y) {
		this.y = y;
	}
}
