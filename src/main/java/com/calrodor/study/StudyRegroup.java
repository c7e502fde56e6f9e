/*
 * Shows a 10 by 10 grid of the numbers 1 to 100 and explains the tapped number as tens and ones.
 * callback alternates between two views on each tap: a one-line regrouping in lbTextRegroup1, then
 * a scrollable list of every split in lbTextRegroup2. numberOld tracks which cell's highlight to
 * clear on the next tap.
 */
package com.calrodor.study;

import com.calrodor.core.screens.AbstractScreen;
import com.calrodor.core.screens.StudyScreen;
import com.calrodor.res.MyTextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

public class StudyRegroup extends MyStudy implements CallBackRegroup{
	private CustomStudyRegroup[] arrItem;
	private Image bgTextRegroup;
	private Label lbTextRegroup1;
	private Label lbTextRegroup2;
	
	
	/**
	 * True when the next tap shows the one-line view; callback flips it every time, whichever
	 * number is tapped.
	 */
	private boolean dang = true;
	private int numberOld = 1;
	private ScrollPane scrollText;
	private int x;
	private int y;
	public StudyRegroup(StudyScreen studyScreen) {
		super(studyScreen);
		initRegroup();
	}

	private void initRegroup() {
		bgTextRegroup = new Image(MyTextureAtlas.uiPackAtlas.findRegion("note 1"));
		
		lbTextRegroup1 = new Label("",mStyle);
		lbTextRegroup1.setWrap(true);
		lbTextRegroup1.setAlignment(Align.center);
		
		lbTextRegroup2 = new Label("",mStyle);
		lbTextRegroup2.setAlignment(Align.center);
		
		mTableTop.addActor(bgTextRegroup);
		mTableTop.addActor(lbTextRegroup1);
		
		
		createTable();
		
		dang1();
	}
	/**
	 * Centers the background horizontally; the label starts 5 units inside it and is 10 narrower,
	 * leaving 5 on each side.
	 */
	private void dang1() {
		bgTextRegroup.setSize(AbstractScreen.game.getDimen("StudyScreen", "bgTextRegroupWidth"), AbstractScreen.game.getDimen("StudyScreen", "bgTextRegroupHeight"));
		bgTextRegroup.setPosition((mTableTop.getWidth()-bgTextRegroup.getWidth())/2, AbstractScreen.game.getDimen("StudyScreen", "bgTextRegroup_y"));
		
		lbTextRegroup1.setPosition((mTableTop.getWidth()-bgTextRegroup.getWidth()+10)/2, AbstractScreen.game.getDimen("StudyScreen", "lbTextRegroup_y"));
		lbTextRegroup1.setWidth(bgTextRegroup.getWidth()-10);
		lbTextRegroup1.setVisible(true);
	}
	/**
	 * Larger background for the list view; hides lbTextRegroup1 because lbTextRegroup2 is shown
	 * inside scrollText instead.
	 */
	private void dang2 (){
		
		bgTextRegroup.setSize(AbstractScreen.game.getDimen("StudyScreen", "bgTextRegroupWidth2"), AbstractScreen.game.getDimen("StudyScreen", "bgTextRegroupHeight2"));
		bgTextRegroup.setPosition((mTableTop.getWidth()-bgTextRegroup.getWidth())/2, AbstractScreen.game.getDimen("StudyScreen", "bgTextRegroup2_y"));
		
		lbTextRegroup2.setPosition((mTableTop.getWidth()-bgTextRegroup.getWidth()+10)/2, AbstractScreen.game.getDimen("StudyScreen", "lbTextRegroup2_y"));
		lbTextRegroup2.setWidth(bgTextRegroup.getWidth()-10);
		lbTextRegroup1.setVisible(false);
	}

	@Override
	public void randomStudy() {
		
	}

	@Override
	public void refeshStudy() {
		mStudyScreen.refesh(this);
	}
	
	/**
	 * Cell i goes in column (i-1)%10 and drops one row every 10 cells, so i = 23 lands at x =
	 * 2*width + padLeft and y = padTop - 2*height. Cell 1 starts highlighted, matching numberOld
	 * and the opening text.
	 */
	private void createTable() {
		int width = (int) AbstractScreen.game.getDimen("StudyScreen", "itemTableNumberWidth"); 
		int height = (int) AbstractScreen.game.getDimen("StudyScreen", "itemTableNumberHeight");
		arrItem = new CustomStudyRegroup[100];
		int padLeft = (int) AbstractScreen.game.getDimen("StudyScreen", "padLeft");
		y = (int) AbstractScreen.game.getDimen("StudyScreen", "padTop");
		for (int i = 1; i <= 100; i++) {
			x = (i-1)%10 *width + padLeft;
			if((i-1)%(10)==0 && i!=1) {
				y -=height;
			}
			arrItem[i-1] = new CustomStudyRegroup(i+"", i, this, x, y);
			mTableTop.addActor(arrItem[i-1]);
		}
		arrItem[0].setDisible(true);
		lbTextRegroup1.setText("1 = 0 tens + 1 ones");
	}

	/**
	 * Clears the previous cell's highlight and any old scroll pane, so only one list is shown at a
	 * time, then builds the view chosen by dang.
	 */
	@Override
	public void callback(int number) {
		String str ="";
		if(numberOld!=number) {
			arrItem[numberOld-1].setDisible(false);
		}
		numberOld = number;
		if(scrollText!=null) {
			mTableTop.removeActor(scrollText);
		}
		if(!dang) {
		dang2();
		int ten =number/10;
		int one =number%10;
		// Lists each split from the most tens down to none: for 23, ten is 2 and one is 3, giving
		// 2 tens plus 3 ones, 1 ten plus 13 ones, and 0 tens plus 23 ones, one per line.
		for (int i = ten; i >= 0; i--) {
			if(i == 1){
				str += number + " is " + i + " ten plus ";
			} else {
				str += number + " is " + i + " tens plus ";
			}
		
			if((ten-i)*10 + one==1) {
				str += ((ten-i)*10 + one) +" one\n";
			} else {
				str += ((ten-i)*10 + one) +" ones\n";
			}
			
		}
		lbTextRegroup2.setText(str);
		Table tem = new Table();
		tem.add(lbTextRegroup2);
		
		scrollText = new ScrollPane(tem);
		scrollText.setSize(AbstractScreen.game.getDimen("StudyScreen", "scrollTextWidth"), AbstractScreen.game.getDimen("StudyScreen", "scrollTextHeight"));
		scrollText.setPosition(AbstractScreen.game.getDimen("StudyScreen", "scrollText_x"), AbstractScreen.game.getDimen("StudyScreen", "scrollText_y"));
		mTableTop.addActor(scrollText);
		} else {
			dang1();
			// Below 20 one split is enough: 7 gives 0 tens + 7 ones, and 14 gives 1 ten + 4 ones.
			if(number<10) {
				if(number==1) {
					str += number + " = 0 tens + "+number+" one"; 
				} else {
					str += number + " = 0 tens + "+number+" ones"; 
				}
			} else if(number<20) {
				if(number-10 ==1) {
					str += number + " = 1 ten + "+(number-10) +" one"; 
				} else {
					str += number + " = 1 ten + "+(number-10) +" ones"; 
				}
			} else {
				if(number-10==1) {
					str += number + " = 1 ten + "+(number-10) +" one = 1 ten + ";
				} else {
					str += number + " = 1 ten + "+(number-10) +" ones = 1 ten + ";
				}
				if(number/10 -1 ==1) {
					str +=number/10 -1 + " ten + ";
				} else {
					str +=number/10 -1 + " tens + ";
				}
				if(number%10 ==1) {
					str +=number%10 + " one = ";
				} else {
					str +=number%10 + " ones = ";
				}
				if(number/10 ==1) {
					str +=number/10 + " ten +";
				} else {
					str +=number/10 + " tens +";
				}
				if(number%10 ==1) {
					str +=number%10 + " one";
				} else {
					str +=number%10 + " ones";
				}
				
			}
			lbTextRegroup1.setText(str);
		}
		// Flip so the next tap uses the other view.
		if(dang) {
			dang = false;
		} else {
			dang = true;
		}
	}
	

}
