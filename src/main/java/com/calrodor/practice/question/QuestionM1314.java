/*
 * Builds a place-value question on a random three-digit number (M 13) or four-digit number (M 14)
 * and grades the number the learner types. Each nextQuestion flips flagDang, so questions
 * alternate between an expanded sum and a count of digits per place. setQuestion draws the number,
 * then STR_TITLE_M1314 splits it into digits, writes the title and stores the matching worked
 * sentence in strgiaithic. Typed digits reach lbText through mNumberGroup, and checkResults or
 * checResultsQuiz compare them with number. explanation reuses the digit fields and strgiaithic,
 * so it must follow setTitleQuestion for the same number.
 */
package com.calrodor.practice.question;

import com.calrodor.constant.ConstDataQuestion;
import com.calrodor.core.screens.AbstractScreen;
import com.calrodor.core.screens.PracticeScreen;
import com.calrodor.core.screens.QuizScreen;
import com.calrodor.res.MyImageButton;
import com.calrodor.res.MyTextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

public class QuestionM1314 extends MyQuestion
  {
    /**
     * lbText holds the typed answer and starts as "?", which is treated as no answer; lbExp1 to
     * lbExp4 are rebuilt by each explanation call.
     */
    private Label lbExp1, lbExp2, lbExp3, lbExp4, lbText;
    private int number = 0;
    /**
     * Digits of number, filled by STR_TITLE_M1314; thousands is written only when lenght is above
     * 3, so it stays 0 on a three-digit instance. lenght is the digit count and sizes every digit
     * array.
     */
    private int ones, tens, hundreds, thousands, lenght = 3;
    private MyImageButton imageBox;
    /**
     * Selects the question form; it starts true but nextQuestion flips it before the first
     * question, so the first question uses the place-name form.
     */
    private boolean flagDang = true;
    /**
     * Worked sentence for the current number, built alongside the title and shown as lbExp4 in the
     * explanation.
     */
    private String strgiaithic = "";
    /**
     * Question kind fixed at construction; only 13 and 14 choose a number range in setQuestion.
     */
    private int M;
      
    public QuestionM1314(PracticeScreen pPracticeScreen, int pM)
      {
        super(pPracticeScreen);
        M = pM;
        setGroupExplanation();
        // The practice constructor prepares the explanation group and shows the bottom table but
        // does not draw a question here, unlike the quiz constructor.
        mTableBottom.setVisible(true);
      }

    public QuestionM1314(QuizScreen pQuizScreen, int pM)
      {
        super(pQuizScreen);
        M = pM;
        mTableBottom.setVisible(false);
        nextQuestion();
      }

    @Override
    public void setText(int number)
      {
        mButtonSubmit.button.setDisabled(true);
        setStateQuestion(true);
        // Passes the pressed digit and the answer label to mNumberGroup, which updates the label's
        // text.
        mNumberGroup.setText(lbText, number);
      }

    @Override
    public void delText()
      {
        mNumberGroup.delText(lbText);
      }

    @Override
    public void setTitleQuestion()
      {
        mLabelTitleQuestion.setText(STR_TITLE_M1314(number));
      }

    private String STR_TITLE_M1314(int pNumber)
      {
        // Digits are stored least significant first: arr[i] is the digit worth 10^i, as the
        // Math.pow use below shows.
        int arr[] = new int[lenght];
        ConstDataQuestion.convertNumberToArr(arr, pNumber);
        if(lenght > 3)
        	thousands = arr[3];
        hundreds = arr[2];
        tens = arr[1];
        ones = arr[0];
        String tem = "What number has ";
        strgiaithic = "";
        // Expanded form: each nonzero digit contributes its value and zero digits are dropped, so
        // 305 gives "What number has 300 + 5 =?" and strgiaithic "300 + 5 = 305".
        if (flagDang)
          {
            for (int i = lenght - 1; i >= 0; i--)
              {
                if (arr[i] > 0)
                  {
                    tem += (int) (arr[i] * Math.pow(10, i));
                    strgiaithic += (int) (arr[i] * Math.pow(10, i));
                    // Looks ahead for any lower nonzero digit so a separator is written only
                    // between terms, never after the last one.
                    for (int j = i - 1; j >= 0; j--)
                      {
                        if (arr[j] > 0)
                          {
                            tem += " + ";
                            strgiaithic += " + ";
                            break;
                          }
                      }
                  }
              }
            strgiaithic += " = " + pNumber;
            tem += " =?";
          }
        else
          {
            // Place-name form: each nonzero digit is written with arrStr for a count of 1 and
            // arrStrs otherwise, separated by commas, using the same look-ahead as the expanded
            // form.
            strgiaithic = "The number " + pNumber + " has ";
            for (int i = lenght - 1; i >= 0; i--)
              {
                if (arr[i] > 0)
                  {
                    if (arr[i] == 1)
                      {
                        tem += arr[i] + " " + arrStr[i];
                        strgiaithic += arr[i] + " " + arrStr[i];
                      }
                    else
                      {
                        tem += arr[i] + " " + arrStrs[i];
                        strgiaithic += arr[i] + " " + arrStrs[i];
                      }
                    for (int j = i - 1; j >= 0; j--)
                      {
                        if (arr[j] > 0)
                          {
                            tem += ", ";
                            strgiaithic += ", ";
                            break;
                          }
                      }
                  }
              }
            tem += "?";
            strgiaithic += ".";
          }
        return tem;
      }

    private void setQuestion()
      {
        // A fresh label and button are created per question, so input from the previous question
        // never carries over.
        lbText = new Label("?", mStyle);
        imageBox = new MyImageButton(mAbstractScreen, MyTextureAtlas.uiPackAtlas, lbText, "textboxNormal100x35", "", "textboxPressed100x35");
        imageBox.setPosition(AbstractScreen.game.getDimen("QuestionGroup", "mLabelTextPosition_x"), AbstractScreen.game.getDimen("QuestionGroup", "mLabelTextPosition_y"));
        imageBox.button.setDisabled(false);
        // Any M other than 13 or 14 leaves number and lenght as they were, which is 0 and 3 before
        // the first question.
        switch (M)
          {
            case 13:
              number = MathUtils.random(100, 999);
              lenght = 3;
              break;
            case 14:
              lenght = 4;
              number = MathUtils.random(1000, 9999);
              break;
            default:
              break;
          }
      }

    @Override
    public void nextQuestion()
      {
        mTableCenterTop.clear();
        mTableCenter.clear();
        // Alternating here rather than choosing at random means consecutive questions always use
        // different forms.
        if (flagDang == true)
          flagDang = false;
        else
          flagDang = true;
        mButtonSubmit.button.setDisabled(false);
        setStateQuestion(false);
        // setQuestion must run before setTitleQuestion, since the title is built from the new
        // number and lenght.
        setQuestion();
        setTitleQuestion();
        mTableCenterTop.addActor(imageBox);
        mTableCenter.addActor(mTableCenterTop);
        mTableCenterBottom.setVisible(true);
        mTableCenter.addActor(mTableCenterBottom);
      }

    @Override
    public void checkResults()
      {
        // "?" means the label was never changed; in that case nothing is graded and no screen
        // change happens.
        if (!lbText.getText().toString().equals("?"))
          {
            // Parsed as float then truncated to int, so only the whole-number part is compared
            // with number.
            int tem = (int) Float.parseFloat(lbText.getText().toString());
            if (tem == number)
              mAbstractScreen.gotoPractice4(this);
            else
              mAbstractScreen.gotoPractice3(explanation(), addGroupWrongDialod(), this);
          }
      }

    @Override
    public boolean checResultsQuiz()
      {
        // Stays false when no answer was typed, and no answer text is set in that case.
        boolean flag = false;
        addTableAnswer();
        if (!lbText.getText().toString().equals("?"))
          {
            int tem = (int) Float.parseFloat(lbText.getText().toString());
            if (tem == number)
              {
                setAnswer(strAnswerTrue);
                flag = true;
              }
            else
              setAnswer(strAnswerWrong + strAnswerWrong2 + number);
          }
        return flag;
      }

    @Override
    public Table addGroupWrongDialod()
      {
        mWrongDialog.clear();
        lbWrong.setText(number + "");
        mWrongDialog.add(lbWrong);
        return mWrongDialog;
      }

    @Override
    public Table explanation()
      {
        mGroupExplanation.clear();
        lbExp1 = new Label("", mStyle);
        lbExp1.setPosition(AbstractScreen.game.getDimen("QuestionGroup", "lbExplanation1_x"), AbstractScreen.game.getDimen("QuestionGroup", "lbExplanation1_y"));
        lbExp1.setWrap(true);
        lbExp1.setWidth(mGroupExplanation.getWidth() - 30);
        lbExp2 = new Label("", mStyle);
        lbExp2.setPosition(AbstractScreen.game.getDimen("QuestionGroup", "lbExplanation2_x"), AbstractScreen.game.getDimen("QuestionGroup", "lbExplanation2_y"));
        lbExp2.setWrap(true);
        lbExp2.setWidth(mGroupExplanation.getWidth() - 30);
        lbExp3 = new Label("Remember the place values:", mStyle);
        lbExp3.setPosition(AbstractScreen.game.getDimen("QuestionGroup", "lbExplanation3_x"), AbstractScreen.game.getDimen("QuestionGroup", "lbExplanation3_y"));
        lbExp3.setWrap(true);
        lbExp3.setWidth(mGroupExplanation.getWidth() - 30);
        lbExp4 = new Label(strgiaithic, mStyle);
        lbExp4.setPosition(AbstractScreen.game.getDimen("QuestionGroup", "lbExplanation4_x"), AbstractScreen.game.getDimen("QuestionGroup", "lbExplanation4_y"));
        lbExp4.setWidth(mGroupExplanation.getWidth() - 30);
        lbExp4.setWrap(true);
        String str = "";
        String str2 = "";
        String sthousand = "";
        String shundred = "";
        String stens = "";
        String sone = "";
        // Only the expanded-sum form gets the per-place breakdown: for 3045, lbExp1 lists "3000 is
        // 3 thousands", "40 is 4 tens" and "5 is 5 ones" on separate lines, and lbExp2 reads "3000
        // + 40 + 5 is 3 thousands, 4 tens, 5 ones"; zero places above ones are skipped.
        if (flagDang)
          {
            if (thousands > 0)
              {
                if (thousands == 1)
                  {
                    str += thousands * 1000 + " is " + thousands + " thousand\n";
                    str2 += thousands * 1000 + " + ";
                    sthousand += thousands + " thousand, ";
                  }
                else
                  {
                    str += thousands * 1000 + " is " + thousands + " thousands\n";
                    str2 += thousands * 1000 + " + ";
                    sthousand += thousands + " thousands, ";
                  }
              }
            if (hundreds > 0)
              {
                if (hundreds == 1)
                  {
                    str += hundreds * 100 + "  is " + hundreds + " hundred\n";
                    str2 += hundreds * 100 + " + ";
                    shundred += hundreds + " hundred, ";
                  }
                else
                  {
                    str += hundreds * 100 + "  is " + hundreds + " hundreds\n";
                    str2 += hundreds * 100 + " + ";
                    shundred += hundreds + " hundreds, ";
                  }
              }
            if (tens > 0)
              {
                if (tens == 1)
                  {
                    str += tens * 10 + "    is " + tens + " ten\n";
                    str2 += tens * 10 + " + ";
                    stens += tens + " ten, ";
                  }
                else
                  {
                    str += tens * 10 + "    is " + tens + " tens\n";
                    str2 += tens * 10 + " + ";
                    stens += tens + " tens, ";
                  }
              }
            // The ones line is added even when the ones digit is 0, unlike the other places.
            if (ones == 1)
              {
                str += ones + "      is " + ones + " one";
                str2 += ones + " is ";
                sone += ones + " one ";
              }
            else
              {
                str += ones + "      is " + ones + " ones";
                str2 += ones + " is ";
                sone += ones + " ones ";
              }
            lbExp1.setText(str);
            str2 += sthousand + shundred + stens + sone;
            lbExp2.setText(str2);
          }
        Image image;
        // The place-value chart image is picked by the number's digit count.
        if (number >= 1000)
          {
            image = new Image(new TextureRegion(MyTextureAtlas.uiPackAtlas.findRegion("bang 3")));
          }
        else if (number >= 100 && number < 1000)
          {
            image = new Image(new TextureRegion(MyTextureAtlas.uiPackAtlas.findRegion("bang 2")));
          }
        else
          {
            image = new Image(new TextureRegion(MyTextureAtlas.uiPackAtlas.findRegion("bang 1")));
          }
        Label tem;
        int count = 0;
        int arr[] = new int[lenght];
        ConstDataQuestion.convertNumberToArr(arr, number);
        Table table = new Table();
        table.setPosition(AbstractScreen.game.getDimen("QuestionGroup", "tbExplanation_x"), AbstractScreen.game.getDimen("QuestionGroup", "tbExplanation_y"));
        table.addActor(image);
        // Writes digits from most significant leftward into equal columns: with image width 400
        // and four digits each column is 100 wide, so a 20-wide label at count 1 sits at x = 40 +
        // 100 = 140; y centres the label in the height left after removing 30.
        for (int i = arr.length - 1; i >= 0; i--)
          {
            tem = new Label(arr[i] + "", mStyle);
            int x = (int) ((image.getWidth() / arr.length - tem.getWidth()) / 2 + count * (image.getWidth() / arr.length));
            int y = (int) (image.getHeight() - tem.getHeight() - 30) / 2;
            tem.setPosition(x, y);
            table.addActor(tem);
            count++;
          }
        // The two forms use different y dimensions because the place-name form omits lbExp1 and
        // lbExp2 and shifts the chart and lbExp4.
        if (flagDang)
          {
            lbExp3.setY(AbstractScreen.game.getDimen("QuestionGroup", "lbExplanation3_y"));
            table.setY(AbstractScreen.game.getDimen("QuestionGroup", "tbExplanation_y"));
            lbExp4.setY(AbstractScreen.game.getDimen("QuestionGroup", "lbExplanation4_y"));
            mGroupExplanation.addActor(lbExp1);
            mGroupExplanation.addActor(lbExp2);
            mGroupExplanation.addActor(lbExp3);
            mGroupExplanation.addActor(table);
            mGroupExplanation.addActor(lbExp4);
          }
        else
          {
            lbExp3.setY(AbstractScreen.game.getDimen("QuestionGroup", "lbExplanation3Dang2_y"));
            table.setY(AbstractScreen.game.getDimen("QuestionGroup", "tbExplanationDang2_y"));
            mGroupExplanation.addActor(table);
            mGroupExplanation.addActor(lbExp3);
            lbExp4.setY(AbstractScreen.game.getDimen("QuestionGroup", "lbExplanation4Dang2_y"));
            mGroupExplanation.addActor(lbExp4);
          }
        return mGroupExplanation;
      }
  }
