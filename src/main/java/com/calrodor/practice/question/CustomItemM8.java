/*
 * Builds one answer row for QuestionM8: a hidden correctness mark, a radio button and a caption,
 * laid out left to right in a table. Clicking the radio sends this row's id back to the question
 * through clickRadio.
 */
package com.calrodor.practice.question;

import com.calrodor.res.MyImageButton;
import com.calrodor.res.MyTextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CustomItemM8 extends Table {          //class trả lời
	 public MyImageButton imageRadio;
	 public MyImageButton check;
	 private Label text;
	 public int number;
	 private int Id=0;
	 private QuestionM8 question8;
	 public CustomItemM8(){
		 
	 }
     /**
      * id is passed to question on radio clicks. isCorrect true disables the mark, so it draws "correctMark";
      * false draws "incorrectMark".
      */
     public CustomItemM8(int id,String caption,QuestionM8 question,Label.LabelStyle lb,boolean isCorrect) {


		 	Id=id;
	   	  	 question8= question;
	   	  	   check = new MyImageButton(MyTextureAtlas.uiQuiz,"incorrectMark","","correctMark");
	   	  	   check.button.setDisabled(isCorrect);

	   	  	  // The mark stays hidden until other code shows it, so a new row shows only the radio
	   	  	  // and the caption.
	   	  	  check.setVisible(false);
	  		imageRadio = new MyImageButton(MyTextureAtlas.uiPackAtlas,"radio_normal","","radio_pressed");
	  		text= new Label(caption,lb);
	  		add(check).bottom().left().padRight(45);
	    	 add(imageRadio).bottom().left().padRight(60) ; 
	    	 
	    	 // The fixed width of 100 gives every caption cell the same width, whatever the length
	    	 // of its text.
	    	 add(text).bottom().left().padRight(20).width(100) ;
	    	 addListener();
	    }
     public void addListener(){
    		
    		// Each call adds one more listener, so calling this again would make a single click
    		// report the id twice.
    		imageRadio.addListener(new ClickListener() {
    			@Override
    			public void clicked(InputEvent event, float x, float y) {
    				super.clicked(event, x, y);
    				question8.clickRadio(Id);
    			}
    		});
    	}
}
