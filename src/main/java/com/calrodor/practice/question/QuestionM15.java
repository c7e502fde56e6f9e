/*
 * Asks which digit of a random number sits in a randomly chosen place, from ones to thousands, and
 * takes the answer as a pick among four digit items. nextQuestion splits the number into arrNumber
 * and builds one CustomItemM15 per digit, each wired back to this object. A click returns through
 * clickCallback, which records the picked digit in numberResult. checkResults and checResultsQuiz
 * compare that value with the digit at numberDigit, and explanation redraws the number on a
 * place-value chart.
 */
package com.calrodor.practice.question;

import com.calrodor.constant.ConstDataQuestion;
import com.calrodor.core.screens.AbstractScreen;
import com.calrodor.core.screens.PracticeScreen;
import com.calrodor.core.screens.QuizScreen;
import com.calrodor.res.MyTextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

public class QuestionM15 extends MyQuestion implements CallbackM15
  {
    /**
     * arrNumber[i] is the digit worth 10^i; arrItem[i] is the item showing it, with id i + 1.
     */
    private int[] arrNumber = new int[4];
    private CustomItemM15[] arrItem = new CustomItemM15[4];
    private int number, numberDigit;
    private String digit = "";
    /**
     * Digit value of the last picked item; nextQuestion does not reset it.
     */
    private int numberResult = 0;

    public QuestionM15(PracticeScreen pPracticeScreen)
      {
        super(pPracticeScreen);
        // The number pad is hidden in both constructors, so setText and delText stay empty and
        // answers arrive only through clickCallback.
        mNumberGroup.setVisible(false);
        setGroupExplanation();
        mTableBottom.setVisible(true);
      }

    public QuestionM15(QuizScreen pQuizScreen)
      {
        super(pQuizScreen);
        mNumberGroup.setVisible(false);
        mTableBottom.setVisible(false);
        nextQuestion();
      }

    @Override
    public void setText(int pNumber)
      {
      }

    @Override
    public void delText()
      {
      }

    @Override
    public void setTitleQuestion()
      {
        mLabelTitleQuestion.setText(ConstDataQuestion.STR_TITLE_M15(number, digit));
      }

    private void resetItem()
      {
        for (int i = 0; i < arrItem.length; i++)
          {
            arrItem[i].button.button.setDisabled(false);
          }
      }

    @Override
    public void nextQuestion()
      {
        mTableCenter.clear();
        mButtonSubmit.button.setDisabled(false);
        setStateQuestion(false);
        number = ConstDataQuestion.randomNumberM15();
        // Index into arrNumber: 0 ones, 1 tens, 2 hundreds, 3 thousands; digit holds the place
        // name for the title.
        numberDigit = MathUtils.random(0, 3);
        switch (numberDigit)
          {
            case 0:
              digit = "ones";
              break;
            case 1:
              digit = "tens";
              break;
            case 2:
              digit = "hundreds";
              break;
            case 3:
              digit = "thousands";
              break;
          }
        setTitleQuestion();
        ConstDataQuestion.convertNumberToArr(arrNumber, number);
        Table temTable = new Table();
        temTable.setPosition(AbstractScreen.game.getDimen("QuestionGroup", "temTable_x"), AbstractScreen.game.getDimen("QuestionGroup", "temTable_y"));
        for (int i = 0; i < arrItem.length; i++)
          {
            // Compares digit values, not positions, so a repeated digit flags several items: for
            // 5350 with tens asked, the items for places 1 and 3 both get true.
            if (arrNumber[i] == arrNumber[numberDigit])
              {
                arrItem[i] = new CustomItemM15(i + 1, mAbstractScreen, arrNumber[i], this, mStyle, true);
              }
            else
              {
                arrItem[i] = new CustomItemM15(i + 1, mAbstractScreen, arrNumber[i], this, mStyle, false);
              }
            // Rows are added from index 0 upward, so the ones digit is the top row.
            temTable.row().center().padBottom(30);
            temTable.add(arrItem[i]).left();
          }
        mTableCenter.addActor(temTable);
        resetItem();
      }

    @Override
    public void checkResults()
      {
        // Grading also compares values, so any item showing the same digit as the asked place
        // counts as correct.
        if (numberResult == arrNumber[numberDigit])
          mAbstractScreen.gotoPractice4(this);
        else
          mAbstractScreen.gotoPractice3(explanation(), addGroupWrongDialod(), this);
      }

    @Override
    public boolean checResultsQuiz()
      {
        boolean flag = true;
        addTableAnswer();
        for (int i = 0; i < arrItem.length; i++)
          {
            // In quiz mode every item's check mark is shown alongside the verdict.
            arrItem[i].check.setVisible(true);
          }
        if (numberResult == arrNumber[numberDigit])
          setAnswer(strAnswerTrue);
        else
          {
            setAnswer(strAnswerWrong);
            flag = false;
          }
        return flag;
      }

    @Override
    public Table addGroupWrongDialod()
      {
        mWrongDialog.clear();
        lbWrong.setText(arrNumber[numberDigit] + "");
        mWrongDialog.add(lbWrong);
        return mWrongDialog;
      }

    @Override
    public Table explanation()
      {
        mGroupExplanation.clear();
        Label lbExplanation1 = new Label("Remember the place values:", mStyle);
        Label lbExplanation2 = new Label("", mStyle);
        Table table1 = new Table();
        Table table2 = new Table();
        Table table3 = new Table();
        Image image = new Image(new TextureRegion(MyTextureAtlas.uiPackAtlas.findRegion("bang 3")));
        int count = 0;
        table1.add(lbExplanation1);
        table2.add(image);
        int[] arr = new int[4];
        ConstDataQuestion.convertNumberToArr(arr, number);
        for (int i = arr.length - 1; i >= 0; i--)
          {
            Label tem = new Label(arr[i] + "", mStyle);
            int x = (int) ((image.getWidth() / arr.length - tem.getWidth()) / 2 + count * (image.getWidth() / arr.length));
            int y = (int) (image.getHeight() - tem.getHeight() - 30) / 2;
            tem.setPosition(x, y);
            table2.addActor(tem);
            count++;
          }
        // arrStrs is indexed by place, the same way as numberDigit.
        String str = "The " + arrNumber[numberDigit] + " is in the " + arrStrs[numberDigit] + " place.";
        lbExplanation2.setText(str);
        table3.add(lbExplanation2);
        mGroupExplanation.row().center().padBottom(30);
        mGroupExplanation.add(table1);
        mGroupExplanation.row().center().padBottom(30);
        mGroupExplanation.add(table2);
        mGroupExplanation.row().center().padBottom(30);
        mGroupExplanation.add(table3);
        return mGroupExplanation;
      }

    @Override
    public void clickCallback(int pArrListID)
      {
        mButtonSubmit.button.setDisabled(true);
        setStateQuestion(true);
        for (int i = 0; i < arrItem.length; i++)
          {
            // Re-enables every item, then disables only the one whose id matches, so the clicked
            // item stays marked as the current pick and a later click replaces numberResult.
            arrItem[i].button.button.setDisabled(false);
            if (arrItem[i].id == pArrListID)
              {
                arrItem[i].button.button.setDisabled(true);
                numberResult = arrItem[i].number;
              }
          }
      }
  }
