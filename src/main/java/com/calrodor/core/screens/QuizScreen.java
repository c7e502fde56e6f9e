/*
 * Runs a timed twenty-question quiz on one scene2d stage and then shows a result dialog from which
 * the player can page back through the same questions. The constructor builds the stage, labels,
 * shuffled questions, buttons and dialog in a fixed order. render() then drives a tick clock and
 * turns on Next/Finish once the visible question reports it has been answered. The Next, Finish
 * and Back listeners move INDEX through the shuffled order and add up the correct count and score.
 * showDialog() clears start, which switches every handler from quiz mode to review mode.
 */
package com.calrodor.core.screens;

import com.calrodor.practice.question.MyQuestion;
import com.calrodor.practice.question.QuestionM12;
import com.calrodor.practice.question.QuestionM123;
import com.calrodor.practice.question.QuestionM1314;
import com.calrodor.practice.question.QuestionM15;
import com.calrodor.practice.question.QuestionM456;
import com.calrodor.practice.question.QuestionM7;
import com.calrodor.practice.question.QuestionM8;
import com.calrodor.practice.question.QuestionM91011;
import com.calrodor.res.FontManager;
import com.calrodor.res.MyImageButton;
import com.calrodor.res.MyTextureAtlas;
import com.calrodor.setting.CallBack;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import java.util.HashMap;

public class QuizScreen extends AbstractScreen implements CallBack {
	/**
	 * The order matters: init() creates the stage and fills arrKeyMap, which createQuestion()
	 * needs, and initText() creates the label styles that initDialog() uses for its result labels.
	 * Adding actors in this order also stacks them: background, counters, questions, buttons, and
	 * the dialog on top.
	 */
	public QuizScreen() {
		init();
		initText();
		createQuestion();
		addButton();
		initDialog();
		start = true;
	};

	/**
	 * Counted in ticks of currTime, not real seconds; render() advances currTime once every 100
	 * render calls.
	 */
	public static final long MAX_QUIZ_TIME = 10 * 60;
	public static final int TOTAL_QUIZ_QUESTION = 20;
	private Label textTotal1, textTotal2, textCorrect1, textCorrect2, textWrong1, textWrong2, textScore1, textScore2,
			lbTotalQuestion1, lbTotalQuestion2, textTime;
	private Label.LabelStyle style, styleTextQuestion;
	private MyQuestion m1, m2, m3, m4, m5, m6, m7, m8, m9, m10, m11, m12, m13, m14, m15;// 15 instance question
	private MyQuestion m16, m17, m18, m19, m20;
	public AbstractScreen.MyStage stage;
	private Image bgQuiz, btnQuizHome, btnQuizBack;
	private MyImageButton btnNext, btnBack, btnFinish;
	/**
	 * TotalQuestion holds the position of the last question reached during the quiz, so the number
	 * answered is TotalQuestion + 1. INDEX is the position in arrKeyMap of the question on screen.
	 */
	public int TotalQuestion = 0, INDEX = 0, TotalCorrect = 0, TotalScore = 0;
	private Group Dialog, DialogReview;
	private Image bgDialog1, bgDialog2, bgDialog3, bgDialog4;
	private MyImageButton btnReview;
	/**
	 * True while the quiz runs. showDialog() sets it to false, after which render stops the clock
	 * and the Next listener only browses.
	 */
	private boolean start = true;
	private Table tableDialog;
	/**
	 * Keyed by the values 0..19 held in arrKeyMap, so every lookup through arrKeyMap[i] finds a
	 * question.
	 */
	private HashMap<Integer, MyQuestion> mapQuestion;
	/**
	 * Cleared by the home, back and back-key handlers so that the next getInstance() builds a
	 * fresh quiz with a new shuffle, timer and score.
	 */
	public static QuizScreen instance = null;
	/**
	 * Quiz order: position i holds the map key of the question shown i-th. Shuffling permutes
	 * these values and never changes the set.
	 */
	private int[] arrKeyMap = new int[TOTAL_QUIZ_QUESTION];

	/**
	 * Creates the screen lazily on first use and then returns the same object until a navigation
	 * handler resets instance to null.
	 */
	public static QuizScreen getInstance() {
		if (instance == null) {
			instance = new QuizScreen();
		}
		return instance;
	}

	@Override
	public void show() {
		super.show();
		game.sound.waitingMusic.stop();
		game.sound.quizMusic.play();
		game.sound.quizMusic.setLooping(true);
		// Shows the game's quiz popup whenever get_Status_quiz() is false, on each show() call.
		if (!game.get_Status_quiz()) {
			game.show_popup_Quiz();
		}
	}

	/**
	 * When this runs, arrKeyMap[i] still equals i, so each question is stored under its creation
	 * number minus one. Only addQuestion() shuffles the order.
	 */
	private void createQuestion() {
		mapQuestion = new HashMap<Integer, MyQuestion>();
		m1 = new QuestionM123(this, 1);
		mapQuestion.put(arrKeyMap[0], m1);
		m2 = new QuestionM123(this, 2);
		mapQuestion.put(arrKeyMap[1], m2);
		m3 = new QuestionM123(this, 3);
		mapQuestion.put(arrKeyMap[2], m3);

		m4 = new QuestionM456(this, 4);
		mapQuestion.put(arrKeyMap[3], m4);
		m5 = new QuestionM456(this, 5);
		mapQuestion.put(arrKeyMap[4], m5);
		m6 = new QuestionM456(this, 6);
		mapQuestion.put(arrKeyMap[5], m6);

		m7 = new QuestionM7(this);
		mapQuestion.put(arrKeyMap[6], m7);

		m8 = new QuestionM8(this);
		mapQuestion.put(arrKeyMap[7], m8);
		m9 = new QuestionM91011(this, 9);
		mapQuestion.put(arrKeyMap[8], m9);
		m10 = new QuestionM91011(this, 10);
		mapQuestion.put(arrKeyMap[9], m10);
		m11 = new QuestionM91011(this, 11);
		mapQuestion.put(arrKeyMap[10], m11);
		m12 = new QuestionM12(this);
		mapQuestion.put(arrKeyMap[11], m12);
		m13 = new QuestionM1314(this, 13);
		mapQuestion.put(arrKeyMap[12], m13);
		m14 = new QuestionM1314(this, 14);
		mapQuestion.put(arrKeyMap[13], m14);
		m15 = new QuestionM15(this);
		mapQuestion.put(arrKeyMap[14], m15);
		// The last five slots reuse the constructors and arguments of questions 2, 5, 7, 8 and 10
		// as separate instances.
		m16 = new QuestionM123(this, 2);
		mapQuestion.put(arrKeyMap[15], m16);
		m17 = new QuestionM456(this, 5);
		mapQuestion.put(arrKeyMap[16], m17);
		m18 = new QuestionM7(this);
		mapQuestion.put(arrKeyMap[17], m18);
		m19 = new QuestionM8(this);
		mapQuestion.put(arrKeyMap[18], m19);
		m20 = new QuestionM91011(this, 10);
		mapQuestion.put(arrKeyMap[19], m20);
		addQuestion();
	}

	/**
	 * After the shuffle, actors are added in quiz order, all are hidden, and only position 0 is
	 * shown. The key at that position is random, so the first question differs per instance.
	 */
	private void addQuestion() {
		tronCauhoi(arrKeyMap);
		for (int i = 0; i < arrKeyMap.length; i++) {
			stage.addActor(mapQuestion.get(arrKeyMap[i]));
		}
		setVisibleQuestion(false);
		INDEX = 0;
		mapQuestion.get(arrKeyMap[INDEX]).setVisible(true);
	}

	/**
	 * For each position i it swaps in an element from a random index anywhere in the array. The
	 * result is still a permutation of the original values.
	 */
	private void tronCauhoi(int[] arr) {
		for (int i = 0; i < arr.length; i++) {
			int index = MathUtils.random(0, arr.length - 1);
			int temp = arr[index];
			arr[index] = arr[i];
			arr[i] = temp;
		}
	}

	private void setVisibleQuestion(boolean flag) {
		for (int i = 0; i < arrKeyMap.length; i++) {
			mapQuestion.get(arrKeyMap[i]).setVisible(flag);
		}
	}

	private void init() {
		stage = new AbstractScreen.MyStage();
		// Position 0 keeps Java's default of 0, which completes the keys 0..19 before
		// createQuestion() uses them.
		this.arrKeyMap[1] = 1;
		this.arrKeyMap[2] = 2;
		this.arrKeyMap[3] = 3;
		this.arrKeyMap[4] = 4;
		this.arrKeyMap[5] = 5;
		this.arrKeyMap[6] = 6;
		this.arrKeyMap[7] = 7;
		this.arrKeyMap[8] = 8;
		this.arrKeyMap[9] = 9;
		this.arrKeyMap[10] = 10;
		this.arrKeyMap[11] = 11;
		this.arrKeyMap[12] = 12;
		this.arrKeyMap[13] = 13;
		this.arrKeyMap[14] = 14;
		this.arrKeyMap[15] = 15;
		this.arrKeyMap[16] = 16;
		this.arrKeyMap[17] = 17;
		this.arrKeyMap[18] = 18;
		this.arrKeyMap[19] = 19;
		bgQuiz = new Image(MyTextureAtlas.bgPackAtlas.findRegion("bg_screen_quiz"));
		bgQuiz.setFillParent(true);
		bgQuiz.setPosition(0, 0);
		btnQuizHome = new Image(MyTextureAtlas.uiPackAtlas.findRegion("btn_home_normal"));
		btnQuizHome.setPosition(getDimen("btnHome_x"), getDimen("btnHome_y"));
		btnQuizBack = new Image(MyTextureAtlas.uiPackAtlas.findRegion("btn_back_normal"));
		btnQuizBack.setPosition(getDimen("btnBackGoHome_x"), getDimen("btnBackGoHome_y"));

		// Added first so it is drawn beneath every actor added later.
		stage.addActor(bgQuiz);
		addListenerButtonHome();
		addListenerButtonBackGoHome();
	}

	private void addButton() {
		// init Group Review
		DialogReview = new Group();
		DialogReview.setPosition(0, 0);
		DialogReview.setSize(stage.getWidth(), stage.getHeight());
		// init button
		btnNext = new MyImageButton(MyTextureAtlas.uiQuiz, "btn next disable", "", "button-quiz-next");
		btnNext.setPosition(getDimen("btnNext_x"), getDimen("btnNext_y"));
		btnBack = new MyImageButton(MyTextureAtlas.uiQuiz, "btn_back_disable", "", "btn_back_enable");
		btnBack.setPosition(getDimen("btnBack_x"), getDimen("btnBack_y"));
		btnFinish = new MyImageButton(MyTextureAtlas.uiQuiz, "btn finish disable", "", "button-quiz-finish");
		btnFinish.setPosition(getDimen("btnFinish_x"), getDimen("btnFinish_y"));
		btnBack.setVisible(false);
		// Both buttons start with the flag false; the Next and Finish listeners act only while it
		// is true, and render() sets it true once the current question is answered.
		btnNext.button.setDisabled(false);
		btnFinish.button.setDisabled(false);
		DialogReview.setVisible(false);
		// add View
		stage.addActor(DialogReview);
		stage.addActor(btnNext);
		stage.addActor(btnBack);
		stage.addActor(btnFinish);
		stage.addActor(btnQuizHome);
		stage.addActor(btnQuizBack);
		// add Listener
		addListenerButtonNext();
		addListenerBtBack();
		addListenerButtonFinish();
	}

	private void initDialog() {
		Dialog = new Group();
		Dialog.setPosition(0, 0);
		Dialog.setSize(stage.getWidth(), stage.getHeight());
		tableDialog = new Table();
		bgDialog1 = new Image(MyTextureAtlas.uiQuiz.findRegion("0-30"));
		bgDialog1.setSize(getDimen("bgDialogWidth"), getDimen("bgDialogHeight"));
		bgDialog2 = new Image(MyTextureAtlas.uiQuiz.findRegion("31-62"));
		bgDialog2.setSize(getDimen("bgDialogWidth"), getDimen("bgDialogHeight"));
		bgDialog3 = new Image(MyTextureAtlas.uiQuiz.findRegion("61-80"));
		bgDialog3.setSize(getDimen("bgDialogWidth"), getDimen("bgDialogHeight"));
		bgDialog4 = new Image(MyTextureAtlas.uiQuiz.findRegion("81 tro len"));
		bgDialog4.setSize(getDimen("bgDialogWidth"), getDimen("bgDialogHeight"));
		btnReview = new MyImageButton(MyTextureAtlas.uiQuiz, "button-review", "", "");
		btnReview.setPosition(getDimen("btnReview_x"), getDimen("btnReview_y"));
		textTotal1 = new Label("Total answer:", style);
		textTotal1.setPosition(getDimen("textTotal1_x"), getDimen("textTotal1_y"));
		textCorrect1 = new Label("Correct answer:", style);
		textCorrect1.setPosition(getDimen("textCorrect1_x"), getDimen("textCorrect1_y"));
		textWrong1 = new Label("Wrong answer:", style);
		textWrong1.setPosition(getDimen("textWrong1_x"), getDimen("textWrong1_y"));
		textScore1 = new Label("Score:", style);
		textScore1.setPosition(getDimen("textScore1_x"), getDimen("textScore1_y"));

		textTotal2 = new Label("", styleTextQuestion);
		textTotal2.setPosition(getDimen("textTotal2_x"), getDimen("textTotal1_y"));
		textCorrect2 = new Label("", styleTextQuestion);
		textCorrect2.setPosition(getDimen("textCorrect2_x"), getDimen("textCorrect2_y"));
		textWrong2 = new Label("", styleTextQuestion);
		textWrong2.setPosition(getDimen("textWrong2_x"), getDimen("textWrong2_y"));
		textScore2 = new Label("", styleTextQuestion);
		textScore2.setPosition(getDimen("textScore2_x"), getDimen("textScore2_y"));
		addListenerBtReview();
		// Hides all four score backgrounds; showDialog() later reveals exactly one.
		setVisibleDialog(false);

		tableDialog.setSize(bgDialog1.getWidth(), bgDialog1.getHeight());
		// Centres the table on the stage, e.g. a 1280x720 stage with an 800x500 background gives
		// position (240, 110).
		tableDialog.setPosition((stage.getWidth()) / 2 - (tableDialog.getWidth() / 2),
				(stage.getHeight()) / 2 - (tableDialog.getHeight()) / 2);
		tableDialog.addActor(bgDialog1);
		tableDialog.addActor(bgDialog2);
		tableDialog.addActor(bgDialog3);
		tableDialog.addActor(bgDialog4);
		tableDialog.addActor(btnReview);
		tableDialog.addActor(textTotal1);
		tableDialog.addActor(textCorrect1);
		tableDialog.addActor(textWrong1);
		tableDialog.addActor(textScore1);
		tableDialog.addActor(textTotal2);
		tableDialog.addActor(textCorrect2);
		tableDialog.addActor(textWrong2);
		tableDialog.addActor(textScore2);
		Dialog.addActor(tableDialog);
		Dialog.setVisible(false);
		// Added last, so the result dialog draws above the questions and buttons when visible.
		stage.addActor(Dialog);
	}

	private void initText() {
		style = new Label.LabelStyle(FontManager.fntSetting, Color.BLACK);
		styleTextQuestion = new Label.LabelStyle(FontManager.fntSetting, Color.RED);
		lbTotalQuestion1 = new Label("1", style);
		lbTotalQuestion1.setAlignment(Align.center);
		lbTotalQuestion1.setWidth(getDimen("textQuestionWidth"));
		lbTotalQuestion1.setPosition(getDimen("textQuestion_x"), getDimen("textQuestion_y"));
		// Fixed text that matches TOTAL_QUIZ_QUESTION only by hand; the label beside it shows
		// INDEX + 1.
		lbTotalQuestion2 = new Label("/20", styleTextQuestion);
		lbTotalQuestion2.setAlignment(Align.center);
		lbTotalQuestion2.setWidth(getDimen("textQuestionWidth"));
		lbTotalQuestion2.setPosition(getDimen("textQuestion_x") + lbTotalQuestion1.getWidth(),
				getDimen("textQuestion_y"));
		textTime = new Label("00:00", style);
		textTime.setWidth(getDimen("textTimeWidth"));
		textTime.setPosition(getDimen("textTime_x"), getDimen("textTime_y"));
		stage.addActor(lbTotalQuestion1);
		stage.addActor(lbTotalQuestion2);
		stage.addActor(textTime);
	}

	private void addListenerButtonHome() {
		btnQuizHome.addListener(new ClickListener() {
			public void clicked(InputEvent e, float x, float y) {
				game.sound.buttonClickSound.play();
				// Actions.sequence runs one action per stage act, so the button stays dimmed for
				// one frame before the second action restores it and switches screens.
				btnQuizHome.addAction(Actions.sequence(new Action() {
					@Override
					public boolean act(float delta) {
						btnQuizHome.getColor().a = .3f;
						return true;
					}
				}, new Action() {
					@Override
					public boolean act(float delta) {
						btnQuizHome.getColor().a = 1f;
						// Clearing the singleton here makes the next visit start a new quiz
						// instead of resuming this one.
						if (instance != null) {
							instance = null;
						}
						game.setScreen(MenuScreen.getInstance());
						return true;
					}
				}));
			}
		});
	}

	private void addListenerButtonBackGoHome() {
		btnQuizBack.addListener(new ClickListener() {
			public void clicked(InputEvent e, float x, float y) {
				game.sound.buttonClickSound.play();
				// The first action already clears the singleton and switches to the menu; the
				// second repeats both steps after restoring opacity.
				btnQuizBack.addAction(Actions.sequence(new Action() {
					@Override
					public boolean act(float delta) {
						btnQuizBack.getColor().a = .3f;
						if (instance != null) {
							instance = null;
						}
						game.setScreen(MenuScreen.getInstance());
						return true;
					}
				}, new Action() {
					@Override
					public boolean act(float delta) {
						btnQuizBack.getColor().a = 1f;
						if (instance != null) {
							instance = null;
						}
						game.setScreen(MenuScreen.getInstance());
						return true;
					}
				}));
			}
		});
	}

	/**
	 * Leaves the quiz the same way as the home button, discarding this instance.
	 */
	protected void onBackKeyPress() {
		super.onBackKeyPress();
		if (instance != null) {
			instance = null;
		}
		game.setScreen(MenuScreen.getInstance());
	};

	private void addListenerButtonNext() {
		btnNext.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// Acts only while the button's disabled flag is true, which render() sets once the
				// visible question reports isStateQuestion().
				if (INDEX < TOTAL_QUIZ_QUESTION && btnNext.button.isDisabled()) {
					game.sound.buttonClickSound.play();
					setVisibleQuestion(false);
					if (start) {
						btnNext.button.setDisabled(false);
						btnFinish.button.setDisabled(false);
						// The current question is scored as the player leaves it, at 10 points
						// each, so twenty correct answers give 200.
						if (mapQuestion.get(arrKeyMap[INDEX]).checResultsQuiz()) {
							TotalCorrect++;
							TotalScore += 10;
						}
						// render() sets only Finish on the last position, so Finish is how the
						// quiz ends from question 20.
						if (INDEX < TOTAL_QUIZ_QUESTION - 1) {
							INDEX++;
							mapQuestion.get(arrKeyMap[INDEX]).setVisible(true);
						} else {
							showDialog();
						}
						// Keeps the highest position reached so that review mode cannot page past
						// it.
						TotalQuestion = INDEX;
					} else {
						// Review mode: steps forward until INDEX reaches TotalQuestion, e.g. after
						// finishing on position 7 the player can page from 0 up to 7 and no
						// further.
						if (INDEX < TotalQuestion) {
							INDEX++;
							btnNext.button.setDisabled(true);
							mapQuestion.get(arrKeyMap[INDEX]).setVisible(true);
							if (INDEX == TotalQuestion) {
								btnNext.button.setDisabled(false);

							}
						} else {
							btnNext.button.setDisabled(false);
							mapQuestion.get(arrKeyMap[INDEX]).setVisible(true);
						}
					}
					lbTotalQuestion1.setText((INDEX + 1) + "");
				}
			}
		});
	}

	private void addListenerBtBack() {
		btnBack.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				game.sound.buttonClickSound.play();
				setVisibleQuestion(false);
				// Clamps at the first position, so pressing Back there just redisplays question 1.
				// The listener does not read the button's disabled flag.
				if (INDEX <= 0) {
					mapQuestion.get(arrKeyMap[INDEX]).setVisible(true);
				} else {
					INDEX--;
					mapQuestion.get(arrKeyMap[INDEX]).setVisible(true);
				}
				lbTotalQuestion1.setText((INDEX + 1) + "");
			}
		});
	}

	private void addListenerButtonFinish() {
		btnFinish.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// Finish scores the question on screen, because Next has not scored it.
				// TotalQuestion already equals INDEX except on the first position, which Next
				// never sets.
				if (btnFinish.button.isDisabled()) {
					game.sound.buttonClickSound.play();
					if (mapQuestion.get(arrKeyMap[INDEX]).checResultsQuiz()) {
						TotalCorrect++;
						TotalScore += 10;
					}
					if (INDEX == 0) {
						TotalQuestion = INDEX;
					}
					showDialog();
				}
			}
		});
	}

	private void addListenerBtReview() {
		btnReview.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				game.sound.buttonClickSound.play();
				// Review restarts at position 0, shows Back, and moves Next into Finish's place
				// while Finish is hidden.
				INDEX = 0;
				lbTotalQuestion1.setText((INDEX + 1) + "");
				Dialog.setVisible(false);
				DialogReview.setVisible(true);
				btnBack.setVisible(true);
				btnNext.setPosition(getDimen("btnFinish_x"), getDimen("btnFinish_y"));
				btnFinish.setVisible(false);
				setVisibleQuestion(false);
				mapQuestion.get(arrKeyMap[INDEX]).setVisible(true);
			}
		});
	}

	public Stage getStage() {
		return stage;
	}

	private void setVisibleDialog(boolean flag) {
		bgDialog1.setVisible(flag);
		bgDialog2.setVisible(flag);
		bgDialog3.setVisible(flag);
		bgDialog4.setVisible(flag);
	}

	/**
	 * Clearing start first stops render() from running the clock or ending the quiz a second time.
	 */
	private void showDialog() {
		start = false;
		Dialog.setVisible(true);
		// Bands by score: up to 60, 61–120, 121–160, above 160. For example, 13 correct gives 130
		// and picks the third background.
		if (TotalScore <= 60) {
			setVisibleDialog(false);
			bgDialog1.setVisible(true);
		} else if (TotalScore > 60 && TotalScore <= 120) {
			setVisibleDialog(false);
			bgDialog2.setVisible(true);
		} else if (TotalScore > 120 && TotalScore <= 160) {
			setVisibleDialog(false);
			bgDialog3.setVisible(true);
		} else if (TotalScore > 160) {			
			setVisibleDialog(false);
			bgDialog4.setVisible(true);
		}
		// Ending on question 8 with 5 correct shows total 8, correct 5, wrong 3 and score 50.
		textTotal2.setText((TotalQuestion + 1) + "");
		textCorrect2.setText(TotalCorrect + "");
		textWrong2.setText((TotalQuestion + 1 - TotalCorrect) + "");
		textScore2.setText(TotalScore + "");
	}

	public void gotoPractice2() {
	}

	public void gotoPractice() {
	}

	int frameCounter = 0, currTime = 0;

	/**
	 * In quiz mode it runs the clock and turns on Next/Finish. In review mode it only sets the
	 * Next and Back flags.
	 */
	public void render(float delta) {
		super.render(delta);
		if (start) {
			// frameCounter counts render calls, not delta, so the clock's pace follows the frame
			// rate.
			frameCounter++;
			if (frameCounter == 100) {
				// After MAX_QUIZ_TIME (600) ticks the quiz ends. As with Finish, an answered question
				// on screen is scored first. showDialog() clears start, so this branch does not run
				// again.
				if (currTime >= MAX_QUIZ_TIME) {
					if (mapQuestion.get(arrKeyMap[INDEX]).isStateQuestion()
							&& mapQuestion.get(arrKeyMap[INDEX]).checResultsQuiz()) {
						TotalCorrect++;
						TotalScore += 10;
					}
					showDialog();
				} else {
					currTime++;
					// Splits ticks into mm:ss with zero padding, e.g. currTime 75 gives minute 1
					// and second 15, shown as "01:15".
					int minute = 0, second = 0;
					if (currTime >= 60) {
						minute = currTime / 60;
						second = currTime % 60;
					} else {
						second = currTime;
					}
					String timeMinute, timeSecond;
					if (minute >= 10)
						timeMinute = String.valueOf(minute);
					else
						timeMinute = "0" + String.valueOf(minute);
					if (second >= 10)
						timeSecond = String.valueOf(second);
					else
						timeSecond = "0" + String.valueOf(second);

					textTime.setText(timeMinute + ":" + timeSecond);
					frameCounter = 0;
				}
			}
			// Turns on advancing as soon as the visible question is answered. The check repeats
			// every frame, and the Next listener turns the flags back off after each step.
			if (INDEX < TOTAL_QUIZ_QUESTION && mapQuestion.get(arrKeyMap[INDEX]).isStateQuestion()) {
				if (INDEX < TOTAL_QUIZ_QUESTION - 1) {
					btnNext.button.setDisabled(true);
					btnFinish.button.setDisabled(true);
				} else {
					btnFinish.button.setDisabled(true);
				}
			}
		} else {
			// Keeps Next active while positions before TotalQuestion remain. Back's flag is true
			// everywhere except position 0.
			if (INDEX < TotalQuestion) {
				btnNext.button.setDisabled(true);
			}
			if (INDEX == 0) {
				btnBack.button.setDisabled(false);
			}else{
				btnBack.button.setDisabled(true);
			}
		}
	}

	/**
	 * The CallBack hooks have no effect on this screen.
	 */
	@Override
	public void gotoPractice3(Table explanation, Table wrong, MyQuestion question) {
	}

	@Override
	public void gotoPractice4(MyQuestion question) {
	}

	@Override
	public void onClickedOk() {
	}

	@Override
	public void onClickedExplain() {
	}
}
