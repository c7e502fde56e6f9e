/*
 * Shows the incorrect-answer dialog: a background, a title, an OK button, an explain button and an
 * actor supplied by the caller, with sizes and positions read from the "PracticeScreen" dimension
 * table. addResult rebuilds the whole content on every call. Each button plays the click sound and
 * then forwards the click to the OnWrongDialogClicked callback given at construction.
 */
package com.calrodor.practice.question;

import com.calrodor.constant.ConstDialog;
import com.calrodor.core.screens.AbstractScreen;
import com.calrodor.res.FontManager;
import com.calrodor.res.MyImageButton;
import com.calrodor.res.MyTextureAtlas;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class WrongDialog extends Group {

	/**
	 * The owner of the dialog implements this, and one must be supplied, because the listeners
	 * call it with no null check.
	 */
	public interface OnWrongDialogClicked {
		public void onClickedOk();
		public void onClickedExplain();
	}
	
	private MyImageButton btnExplain ;
	private MyImageButton btnOk ;
	private Label lblTitle;
	
	private OnWrongDialogClicked callback;
	
	public Image imgBg;
	public WrongDialog(OnWrongDialogClicked callback) {
		this.callback = callback;
	}
	
	protected void initializeBackground() {
		imgBg = new Image( MyTextureAtlas.uiPackAtlas.findRegion(ConstDialog.BG_Alert_incorrect));
		imgBg.setSize(AbstractScreen.game.getDimen("PracticeScreen","bg_Alert_incorrectWidth"), AbstractScreen.game.getDimen("PracticeScreen","bg_Alert_incorrectHeight"));
		imgBg.setPosition(0,0);
	}

	/** Rebuilds the dialog content and appends the given actor on top. */
	public void addResult(Actor actor, AbstractScreen screenTo){
		// Removes the previous children, so repeated calls don't stack a second background and a
		// second set of buttons.
		this.clear();
		initializeBackground();
		initializeContent(screenTo);
		// The background is added first so that it draws beneath everything added after it.
		addActor(imgBg);
		addActor(lblTitle);
		addActor(btnOk.button);
		addActor(btnExplain.button);
		// This must run after initializeContent, because the listeners attach to the buttons
		// created there.
		addListener();
		addActor(actor);
	}
	
	protected void initializeContent(AbstractScreen screenTo) {
		 Label.LabelStyle lblGlobalStyle = new Label.LabelStyle();
		    lblGlobalStyle.fontColor = Color.BLACK;
		    lblGlobalStyle.font = FontManager.fntSetting;
		    lblTitle = new Label("The correct answer is:",lblGlobalStyle);
		    lblTitle.setPosition(AbstractScreen.game.getDimen("PracticeScreen","lb_wrongdialog_x"), AbstractScreen.game.getDimen("PracticeScreen","lb_wrongdialog_y"));
		    // Only the up image is named here, so the empty down and disabled names leave those
		    // states without a drawable.
		    btnOk = new MyImageButton(screenTo,MyTextureAtlas.uiPackAtlas, ConstDialog.BTN_WRONG_DIALOG_OK,"","");
		    btnExplain = new MyImageButton(screenTo,MyTextureAtlas.uiPackAtlas, ConstDialog.BTN_WRONG_DIALOG_EXPLANATION,"","");
		    btnOk.button.setPosition(AbstractScreen.game.getDimen("PracticeScreen","btn_ok_incorrect_x"),AbstractScreen.game.getDimen("PracticeScreen","btn_ok_incorrect_y"));

		    btnExplain.button.setPosition(AbstractScreen.game.getDimen("PracticeScreen","btn_explain_incorrect_x"),AbstractScreen.game.getDimen("PracticeScreen","btn_explain_incorrect_y"));
		    
	}
	public void createResult(){
		
	}
	protected void addListener() {
		btnOk.button.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				AbstractScreen.game.sound.buttonClickSound.play();
				callback.onClickedOk();
			}
		});
		btnExplain.button.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				AbstractScreen.game.sound.buttonClickSound.play();
				callback.onClickedExplain();
			}
		});
	
	}


}
