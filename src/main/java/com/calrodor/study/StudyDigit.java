/*
 * Shows a random number of 2, 3 or 4 digits through a CustomDigit actor and, when that actor
 * reports a place index, names the place value in a note. randomStudy rebuilds the whole top area
 * on each call and hides the note until callback shows it.
 */
package com.calrodor.study;

import com.calrodor.core.actors.Image;
import com.calrodor.core.screens.AbstractScreen;
import com.calrodor.core.screens.StudyScreen;
import com.calrodor.res.MyTextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

public class StudyDigit extends MyStudy implements CallBackStudyDigit {

    private String placeTextPrefix = "The underlined digit is in the ";

    public StudyDigit(StudyScreen pStudyScreen, int IdScreen) {
        super(pStudyScreen);
        initStudyDigit();
        // The screen id maps 1 to 2 digits, 2 to 3 and 3 to 4; this has to be set before
        // randomStudy picks the number.
        switch (IdScreen) {
            case 1:
                lenght = 2;
                break;
            case 2:
                lenght = 3;
                break;
            case 3:
                lenght = 4;
                break;
        }
        randomStudy();
    }
    private Image bgImageLabel;
    private Label label;
    /**
     * Index 0 is ones, up to index 3 for thousands.
     */
    private String[] arrStr = new String[]{"ones", "tens", "hundreds", "thousands"};
    private Table tbTop;
    private CustomDigit item;

    private void initStudyDigit() {
        tbTop = new Table();
        tbTop.setWidth(getWidth());
        tbTop.setHeight(AbstractScreen.game.getDimen("StudyScreen", "tbTopStudyDigitHeight"));
        tbTop.setPosition(AbstractScreen.game.getDimen("StudyScreen", "tbTopStudyDigit_x"),
                AbstractScreen.game.getDimen("StudyScreen", "tbTopStudyDigit_y"));

        bgImageLabel = new Image(MyTextureAtlas.uiPackAtlas.findRegion("note 1"));
        bgImageLabel.setPosition(AbstractScreen.game.getDimen("StudyScreen", "bgImageLabel_x"),
                AbstractScreen.game.getDimen("StudyScreen", "bgImageLabel_y"));

        label = new Label("", mStyle);
        label.setWidth(bgImageLabel.getWidth() - 10);
        label.setWrap(true);
        label.setAlignment(Align.center);
        label.setPosition(AbstractScreen.game.getDimen("StudyScreen", "label_x"),
                AbstractScreen.game.getDimen("StudyScreen", "label_y"));
    }

    private void setVisibleText(boolean visible) {
        label.setVisible(visible);
        bgImageLabel.setVisible(visible);
    }

    private int number;

    private int lenght;

    @Override
    public void randomStudy() {
        // Clearing both tables drops the previous CustomDigit. The note, label, tbTop and the
        // refresh control are then added again, so each call starts from a fresh layout.
        mTableTop.clear();
        tbTop.clear();
        setVisibleText(false);
        // MathUtils.random(int, int) includes both ends, so each range covers exactly the numbers
        // with lenght digits, for example 100 to 999.
        switch (lenght) {
            case 2:
                number = MathUtils.random(10, 99);
                break;
            case 3:
                number = MathUtils.random(100, 999);
                break;
            case 4:
                number = MathUtils.random(1000, 9999);
                break;
        }
        item = new CustomDigit(number, lenght, this);
        tbTop.add(item);
        mTableTop.addActor(bgImageLabel);
        mTableTop.addActor(label);
        mTableTop.addActor(tbTop);
        addTbRefesh();
    }

    @Override
    public void refeshStudy() {
        mStudyScreen.refesh(this);
    }

    @Override
    public void callback(int index) {
        label.setText(placeTextPrefix + arrStr[index] + " place");
        setVisibleText(true);
    }

}
