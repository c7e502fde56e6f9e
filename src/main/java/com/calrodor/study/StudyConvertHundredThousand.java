/*
 * Lets the learner type a three- or four-digit number on an on-screen keypad, then shows the
 * number's place-value breakdown. The constructor fixes the digit count from the screen id and
 * builds the keypad, a row of digit boxes and a hidden explanation panel, all as children of
 * mTableTop. Each key press goes through setText, which fills the boxes from the leftmost (highest
 * place) to the rightmost while counting index down. When the ones box is filled, showBottom
 * writes the digits into the place-value chart and an expanded sentence, and the panel becomes
 * visible. randomStudy blanks the boxes and hides the panel for a new try.
 */
package com.calrodor.study;

import com.calrodor.constant.ConstPack;
import com.calrodor.core.screens.AbstractScreen;
import com.calrodor.core.screens.StudyScreen;
import com.calrodor.res.FontManager;
import com.calrodor.res.MyTextureAtlas;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

public class StudyConvertHundredThousand extends MyStudy {

    /**
     * Screen id passed to the constructor: 1 selects three digits and the "bang 2" chart, 2
     * selects four digits and the "bang 3" chart.
     */
    private int idScreen = 1;
    /**
     * Number of digit boxes; it stays 3 when the screen id is neither 1 nor 2.
     */
    private int lenght = 3;
    /**
     * Count of boxes still empty: the next digit goes into arrlbNumber[index - 1], and 0 means the
     * number is complete.
     */
    private int index = lenght;

    /**
     *
     * @param screen 1 - ba chu so
     * @param screen 2 - bon chu so
     */
    public StudyConvertHundredThousand(StudyScreen mStudyScreen, int screen) {
        super(mStudyScreen);
        idScreen = screen;
        switch (idScreen) {
            case 1:
                lenght = 3;
                break;
            case 2:
                lenght = 4;
                break;
        }
        // index must be set again here, because its initializer ran while lenght still held the
        // default of 3.
        index = lenght;
        // The arrays in initCenter and initBottom are sized by lenght, so lenght has to be settled
        // before these calls.
        initTop();
        initCenter();
        initBottom();
        addTbRefesh();
    }

    private Table tbTop;
    private Image[] arrBtnNumber;

    private void initTop() {
        tbTop = new Table();

        // Key i types digit i. Keys 0 to 4 form the upper row and keys 5 to 9 the lower row, and
        // each column step is the key width plus 10 px; with a 60 px key, key 7 lands at x = 2 *
        // 70 = 140, y = 0.
        arrBtnNumber = new Image[10];
        for (int i = 0; i < arrBtnNumber.length; i++) {
            arrBtnNumber[i] = new Image(MyTextureAtlas.uiPackAtlas.findRegion(ConstPack.arrStudyBtn[i]));
            if (i < 5) {
                arrBtnNumber[i].setPosition(i * (arrBtnNumber[0].getWidth() + 10),
                        arrBtnNumber[0].getWidth() + 10);
            } else {
                arrBtnNumber[i].setPosition((i - 5)
                        * (arrBtnNumber[0].getWidth() + 10),
                        0);
            }
            tbTop.addActor(arrBtnNumber[i]);
        }
        // The width covers five keys and four 10 px gaps, and the height covers two rows and one
        // gap; the group is then centered horizontally in mTableTop.
        tbTop.setWidth(5 * arrBtnNumber[0].getWidth() + 40);
        tbTop.setHeight(arrBtnNumber[0].getHeight() * 2 + 10);
        tbTop.setPosition(mTableTop.getWidth() / 2 - tbTop.getWidth() / 2,
                AbstractScreen.game.getDimen("StudyScreen", "tbTopHeight"));
        mTableTop.addActor(tbTop);
        addListener();
    }

    private void addListener() {
        // Each listener plays the click sound and passes its own digit to setText.
        arrBtnNumber[0].addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                AbstractScreen.game.sound.buttonClickSound.play();
                setText("0");
            }
        });
        arrBtnNumber[1].addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                AbstractScreen.game.sound.buttonClickSound.play();
                setText("1");
            }
        });
        arrBtnNumber[2].addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                AbstractScreen.game.sound.buttonClickSound.play();
                setText("2");
            }
        });
        arrBtnNumber[3].addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                AbstractScreen.game.sound.buttonClickSound.play();
                setText("3");
            }
        });
        arrBtnNumber[4].addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                AbstractScreen.game.sound.buttonClickSound.play();
                setText("4");
            }
        });
        arrBtnNumber[5].addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                AbstractScreen.game.sound.buttonClickSound.play();
                setText("5");
            }
        });
        arrBtnNumber[6].addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                AbstractScreen.game.sound.buttonClickSound.play();
                setText("6");
            }
        });
        arrBtnNumber[7].addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                AbstractScreen.game.sound.buttonClickSound.play();
                setText("7");
            }
        });
        arrBtnNumber[8].addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                AbstractScreen.game.sound.buttonClickSound.play();
                setText("8");
            }
        });
        arrBtnNumber[9].addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                AbstractScreen.game.sound.buttonClickSound.play();
                setText("9");
            }
        });
    }

    /**
     * Writes the digit into box index - 1 only while that box still holds the " " blank marker,
     * then decrements index. Higher indices sit further left, so digits fill left to right. For
     * example, with lenght 3, pressing 4, 0, 7 sets box 2 to "4" (index 2), box 1 to "0" (index 1)
     * and box 0 to "7" (index 0), which triggers showBottom. Once index is 0 no case matches, so
     * further presses do nothing until randomStudy resets it.
     */
    private void setText(String text) {
        switch (index) {
            case 1:
                if (arrlbNumber[0].getText().toString().equals(" ")) {
                    arrlbNumber[0].setText(text);
                    index--;
                }
                // The completion check sits only in case 1 because filling box 0 is the only step
                // that can bring index to 0.
                if (index == 0) {
                    showBottom();
                    tbBottom.setVisible(true);
                }
                break;
            case 2:
                if (arrlbNumber[1].getText().toString().equals(" ")) {
                    arrlbNumber[1].setText(text);
                    index--;
                }
                break;
            case 3:
                if (arrlbNumber[2].getText().toString().equals(" ")) {
                    arrlbNumber[2].setText(text);
                    index--;
                }
                break;
            case 4:
                // index starts at lenght, so with three boxes this case is never entered; the
                // check keeps a fourth digit out of a three-box row.
                if (lenght == 4) {
                    if (arrlbNumber[3].getText().toString().equals(" ")) {
                        arrlbNumber[3].setText(text);
                        index--;
                    }
                }
                break;
        }
    }

    /**
     * Builds the digits as typed, then " = ", then one "digit word + " term per place from the
     * highest down, and ends with the ones place. It also copies each digit into its chart column.
     * The word comes from arrStr when the digit is 1 and from arrStrs otherwise, indexed by place
     * (0 is ones). For boxes 4, 0, 7 the result is "407 = 4 " + arrStrs[2] + " + 0 " + arrStrs[1]
     * + " + 7 " + arrStrs[0].
     */
    private void showBottom() {
        String str = "";
        for (int i = lenght - 1; i >= 0; i--) {
            str += arrlbNumber[i].getText().toString();
            arrTextExplain[i].setText(arrlbNumber[i].getText().toString());
        }
        str += " = ";
        for (int i = lenght - 1; i > 0; i--) {
            // This runs only after every box holds one typed digit, so the parse succeeds; the
            // comparison picks the word for a digit of exactly 1.
            if ((int) Float.parseFloat(arrlbNumber[i].getText().toString()) == 1) {
                str += arrlbNumber[i].getText().toString() + " "
                        + arrStr[i] + " + ";
            } else {
                str += arrlbNumber[i].getText().toString() + " "
                        + arrStrs[i] + " + ";
            }
        }
        // The ones place is handled on its own so the sentence ends without a trailing " + ".
        if ((int) Float.parseFloat(arrlbNumber[0].getText().toString()) == 1) {
            str += arrlbNumber[0].getText().toString() + " "
                    + arrStr[0];
        } else {
            str += arrlbNumber[0].getText().toString() + " "
                    + arrStrs[0];
        }
        lbTextConvert.setText(str);
    }

    private Table tbCenter;
    private Image[] arrbgTextNumber;
    private Label[] arrlbNumber;
    private Label.LabelStyle style;

    private void initCenter() {
        style = new Label.LabelStyle(FontManager.fntLbSettingScaled, Color.BLACK);
        tbCenter = new Table();
        arrbgTextNumber = new Image[lenght];
        arrlbNumber = new Label[lenght];
        // The loop runs from the highest place down, and box i goes to column lenght - i - 1. With
        // lenght 3, box 2 is at x = 0 and the ones box 0 is at x = 2 * (width + 10), on the right.
        for (int i = lenght - 1; i >= 0; i--) {
            arrbgTextNumber[i] = new Image(MyTextureAtlas.uiPackAtlas.findRegion("o vuong"));
            arrbgTextNumber[i].setPosition((lenght - i - 1)
                    * (arrbgTextNumber[lenght - 1].getWidth() + 10), 0);
            // The Label constructor sizes the label to its text, so starting with "0" gives a
            // digit's height for the vertical centering below.
            arrlbNumber[i] = new Label("0", style);
            arrlbNumber[i].setAlignment(Align.center);
            arrlbNumber[i].setWidth(arrbgTextNumber[lenght - 1].getWidth());
            arrlbNumber[i].setPosition(arrbgTextNumber[i].getX(),
                    arrbgTextNumber[lenght - 1].getHeight() / 2 - arrlbNumber[i].getHeight() / 2);
            tbCenter.addActor(arrbgTextNumber[i]);
            tbCenter.addActor(arrlbNumber[i]);
        }
        // For example, 80 px boxes and lenght 4 give a width of 4 * 80 + 3 * 10 = 350.
        tbCenter.setSize(arrbgTextNumber[0].getWidth() * lenght
                + (lenght - 1) * 10,
                arrbgTextNumber[0].getHeight());
        tbCenter.setPosition(mTableTop.getWidth() / 2 - tbCenter.getWidth() / 2,
                AbstractScreen.game.getDimen("StudyScreen", "tbCenterHeight"));
        mTableTop.addActor(tbCenter);
        // " " is the blank marker that setText tests for, so every box starts empty.
        for (int i = 0; i < lenght; i++) {
            arrlbNumber[i].setText(" ");
        }
    }

    private Table tbBottom;
    private Image bgExplain, bgTextConvert;
    private Label lbTextExplain, lbTextConvert;
    private Label[] arrTextExplain;

    /**
     * Needs tbBottom to exist already, which is why initBottom calls it after creating that table.
     * The sentence label sits 5 px inside the note and is 10 px narrower, so wrapped text stays on
     * the note.
     */
    private void initConvert() {
        bgTextConvert = new Image(MyTextureAtlas.uiPackAtlas.findRegion("note 1"));
        bgTextConvert.setSize(
                AbstractScreen.game.getDimen("StudyScreen", "bgTextConvertTenOneWidth"),
                AbstractScreen.game.getDimen("StudyScreen", "bgTextConvertTenOneHeight"));
        bgTextConvert.setPosition((mTableTop.getWidth() - bgTextConvert.getWidth()) / 2,
                AbstractScreen.game.getDimen("StudyScreen", "bgTextConvert_y"));
        lbTextConvert = new Label("", mStyle);
        lbTextConvert.setWrap(true);
        lbTextConvert.setAlignment(Align.center);
        lbTextConvert.setPosition((mTableTop.getWidth() - bgTextConvert.getWidth() + 10) / 2,
                AbstractScreen.game.getDimen("StudyScreen", "lbTextConvert_y"));
        lbTextConvert.setWidth(bgTextConvert.getWidth() - 10);
        tbBottom.addActor(bgTextConvert);
        tbBottom.addActor(lbTextConvert);
    }

    /**
     * The panel spans the width of mTableTop and starts hidden; setText shows it once the last
     * digit is entered.
     */
    private void initBottom() {
        tbBottom = new Table();
        tbBottom.setSize(mTableTop.getWidth(),
                AbstractScreen.game.getDimen("StudyScreen", "tbBottomHeight"));
        tbBottom.setPosition(0, 0);
        lbTextExplain = new Label("Remember the place values", mStyle);
        lbTextExplain.setAlignment(Align.center);
        lbTextExplain.setWidth(tbBottom.getWidth());

        if (idScreen == 1) {
            bgExplain = new Image(new TextureRegion(MyTextureAtlas.uiPackAtlas.findRegion("bang 2")));
        } else if (idScreen == 2) {
            bgExplain = new Image(new TextureRegion(MyTextureAtlas.uiPackAtlas.findRegion("bang 3")));
        }
        bgExplain.setPosition((tbBottom.getWidth() - bgExplain.getWidth()) / 2, 0);

        lbTextExplain.setPosition(0, bgExplain.getHeight());
        arrTextExplain = new Label[lenght];
        // Running this before adding the chart image puts the note beneath the chart and its
        // column labels in drawing order.
        initConvert();
        tbBottom.addActor(bgExplain);
        int j = 0;
        // The chart width is split into lenght equal columns. j counts columns from the left while
        // i runs from the highest place down, so the highest place is leftmost. The labels are
        // empty and 0 px wide here: with a 300 px chart and lenght 3, each column is 100 px and
        // the labels go at 50, 150 and 250 plus the chart's x.
        for (int i = arrTextExplain.length - 1; i >= 0; i--) {
            arrTextExplain[i] = new Label("", mStyle);
            int x = (int) (((bgExplain.getWidth() / (arrTextExplain.length))
                    - arrTextExplain[i].getWidth()) / 2
                    + j * (bgExplain.getWidth() / (arrTextExplain.length))
                    + bgExplain.getX());
            arrTextExplain[i].setPosition(x, 30);
            tbBottom.addActor(arrTextExplain[i]);
            j++;
        }
        tbBottom.addActor(lbTextExplain);
        tbBottom.setVisible(false);
        mTableTop.addActor(tbBottom);
    }

    /**
     * Resets without rebuilding any actors: every box returns to the blank marker, index returns
     * to lenght so the next digit goes to the leftmost box, and the panel is hidden. The chart
     * digits and the sentence keep their old text until the next showBottom overwrites them.
     */
    @Override
    public void randomStudy() {
        index = lenght;
        for (int i = 0; i < lenght; i++) {
            arrlbNumber[i].setText(" ");
        }
        tbBottom.setVisible(false);
    }

    @Override
    public void refeshStudy() {
        mStudyScreen.refesh(this);
    }
}
