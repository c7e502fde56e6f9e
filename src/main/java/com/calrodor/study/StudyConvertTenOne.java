/*
 * Shows a 10 by 10 grid of the numbers 1 to 100. Choosing one writes its English name as a sum of
 * tens and ones and fills a two-column tens/ones chart. Every grid item gets this object as its
 * callback. callback clears the mark on the previous choice, stores the new number in numberOld,
 * builds the sentence from the number-name tables and updates the chart labels. Number 1 starts
 * out marked, with its sentence already shown.
 */
package com.calrodor.study;

import com.calrodor.constant.ConstDataQuestion;
import com.calrodor.core.screens.AbstractScreen;
import com.calrodor.core.screens.StudyScreen;
import com.calrodor.res.MyTextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

public class StudyConvertTenOne extends MyStudy implements CallBackConvertTenOne {

    /**
     * arrItem[n - 1] holds the item for number n.
     */
    private CustomStudyConvertTenOne[] arrItem;
    private Image bgTextConvertTenOne;
    private Label lbTextConvertTenOne;
    private Label lbTextExplain;
    private Image bgExplain;
    private Label[] arrTextExplain;

    public StudyConvertTenOne(StudyScreen mStudyScreen) {
        super(mStudyScreen);
        initConvert();
        initBottom();
    }

    private void initConvert() {
        bgTextConvertTenOne = new Image(MyTextureAtlas.uiPackAtlas.findRegion("note 1"));
        lbTextConvertTenOne = new Label("", mStyle);
        lbTextConvertTenOne.setWrap(true);
        lbTextConvertTenOne.setAlignment(Align.center);
        mTableTop.addActor(bgTextConvertTenOne);
        mTableTop.addActor(lbTextConvertTenOne);

        createTable();

        bgTextConvertTenOne.setSize(AbstractScreen.game.getDimen("StudyScreen", "bgTextConvertTenOneWidth"), AbstractScreen.game.getDimen("StudyScreen", "bgTextConvertTenOneHeight"));
        bgTextConvertTenOne.setPosition((mTableTop.getWidth() - bgTextConvertTenOne.getWidth()) / 2, AbstractScreen.game.getDimen("StudyScreen", "bgTextConvertTenOne_y"));
        lbTextConvertTenOne.setPosition((mTableTop.getWidth() - bgTextConvertTenOne.getWidth() + 10) / 2, AbstractScreen.game.getDimen("StudyScreen", "lbTextConvertTenOne_y"));
        lbTextConvertTenOne.setWidth(bgTextConvertTenOne.getWidth() - 10);
    }

    private void initBottom() {
        lbTextExplain = new Label("Remember the place values", mStyle);
        lbTextExplain.setAlignment(Align.center);
        lbTextExplain.setWidth(mTableTop.getWidth());

        bgExplain = new Image(new TextureRegion(MyTextureAtlas.uiPackAtlas.findRegion("bang 1")));
        bgExplain.setPosition((mTableTop.getWidth() - bgExplain.getWidth()) / 2, -mTableBottom.getHeight());

        lbTextExplain.setPosition(0, bgExplain.getHeight() - mTableBottom.getHeight());

        // Index 1 is the tens column and index 0 the ones column; the starting "0" and "1" match
        // the preselected number 1.
        arrTextExplain = new Label[2];

        arrTextExplain[0] = new Label("1", mStyle);
        arrTextExplain[1] = new Label("0", mStyle);

        mTableTop.addActor(bgExplain);
        mTableTop.addActor(lbTextExplain);

        int j = 0;
        // The loop runs from tens down, so j = 0 puts tens in the left half. Each x centers a
        // label in its half of the chart's width.
        for (int i = arrTextExplain.length - 1; i >= 0; i--) {
            int x = (int) (((bgExplain.getWidth() / (arrTextExplain.length)) - arrTextExplain[i].getWidth()) / 2
                    + j * (bgExplain.getWidth() / (arrTextExplain.length))
                    + bgExplain.getX());
            // These y values subtract the height of mTableBottom, placing the chart and heading
            // that far below the origin of mTableTop.
            arrTextExplain[i].setPosition(x, 13 - mTableBottom.getHeight());
            mTableTop.addActor(arrTextExplain[i]);
            j++;
        }
    }

    /**
     * Left empty: this study has no random content to regenerate.
     */
    @Override
    public void randomStudy() {

    }

    @Override
    public void refeshStudy() {
        mStudyScreen.refesh(this);
    }

    /**
     * The current cell position is kept between loop iterations so that y carries over from row to
     * row.
     */
    private int x, y;

    /**
     * Column is (i - 1) % 10 and x = column * width + padLeft. y starts at padTop and drops by
     * height at the start of each new row (i = 11, 21, ...). For example, i = 23 is column 2 of
     * row 3, so x = 2 * width + padLeft and y = padTop - 2 * height. This must run after
     * lbTextConvertTenOne exists, because it sets that label's first text.
     */
    private void createTable() {
        int width = (int) AbstractScreen.game.getDimen("StudyScreen", "itemTableNumberWidth");
        int height = (int) AbstractScreen.game.getDimen("StudyScreen", "itemTableNumberHeight");
        arrItem = new CustomStudyConvertTenOne[100];
        int padLeft = (int) AbstractScreen.game.getDimen("StudyScreen", "padLeft");
        y = (int) AbstractScreen.game.getDimen("StudyScreen", "padTop");
        for (int i = 1; i <= 100; i++) {
            x = (i - 1) % 10 * width + padLeft;
            if (((i - 1) % 10) == 0 && i != 1) {
                y -= height;
            }
            arrItem[i - 1] = new CustomStudyConvertTenOne(i + "", i, this, x, y);
            mTableTop.addActor(arrItem[i - 1]);
        }
        arrItem[0].setDisible(true);
        lbTextConvertTenOne.setText("one = 0 tens + 1 ones");
    }

    /**
     * The currently marked number; it starts at 1 to match arrItem[0], which createTable marks.
     */
    private int numberOld = 1;

    @Override
    public void callback(int number) {
        String str = "";
        // Skipping the clear when the same number is chosen again keeps that item marked.
        if (numberOld != number) {
            arrItem[numberOld - 1].setDisible(false);
        }
        numberOld = number;
        // For example, 47 gives tens 4 and ones 7, so the text is ARR_20_90[2] + " " +
        // ARR_ONE_NINETEENTH[7] + " = 4 tens + 7 ones". 100 gives "one hundred = 10 tens + 0
        // ones".
        int tens = number / 10;
        int ones = number % 10;
        // Below 20 the whole name comes from ARR_ONE_NINETEENTH indexed by the number. From 20 to
        // 99 the name is ARR_20_90[tens - 2], followed by ARR_ONE_NINETEENTH[ones] unless ones is
        // 0 (30 uses the tens name alone). "ten" and "one" are singular only for a count of
        // exactly 1, so 0 reads "0 ones".
        if (number < 20) {
            if (tens == 1) {
                str += ConstDataQuestion.ARR_ONE_NINETEENTH[number] + " = " + tens + " ten + ";
            } else {
                str += ConstDataQuestion.ARR_ONE_NINETEENTH[number] + " = " + tens + " tens + ";
            }
            if (ones == 1) {
                str += ones + " one";
            } else {
                str += ones + " ones";
            }
        } else if (number == 100) {
            str += "one hundred = ";
            if (tens == 1) {
                str += tens + " ten + ";
            } else {
                str += tens + " tens + ";
            }
            if (ones == 1) {
                str += ones + " one";
            } else {
                str += ones + " ones";
            }
        } else if (ones > 0) {
            str += ConstDataQuestion.ARR_20_90[tens - 2] + " " + ConstDataQuestion.ARR_ONE_NINETEENTH[ones] + " = ";
            if (tens == 1) {
                str += tens + " ten + ";
            } else {
                str += tens + " tens + ";
            }
            if (ones == 1) {
                str += ones + " one";
            } else {
                str += ones + " ones";
            }
        } else {
            str += ConstDataQuestion.ARR_20_90[tens - 2] + " = ";
            if (tens == 1) {
                str += tens + " ten + ";
            } else {
                str += tens + " tens + ";
            }
            if (ones == 1) {
                str += ones + " one";
            } else {
                str += ones + " ones";
            }
        }

        arrTextExplain[1].setText(tens + "");
        arrTextExplain[0].setText(ones + "");
        lbTextConvertTenOne.setText(str);
    }
}
