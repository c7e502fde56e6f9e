/*
 * Declares callbacks for moving between practice views, one taking explanation and wrong-answer
 * tables with a question, and for OK and explain presses.
 */
package com.calrodor.setting;

import com.calrodor.practice.question.MyQuestion;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

public interface CallBack {
	public void gotoPractice();
	public void gotoPractice2();
	public void gotoPractice3(Table explanation, Table wrong, MyQuestion question);
	public void gotoPractice4(MyQuestion question);
	public void onClickedOk();
	public void onClickedExplain();
}
