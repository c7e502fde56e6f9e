/*
 * Collects asset file paths and texture-atlas region names. Path constants point at files under
 * data/ (atlases, a bitmap font and sounds). The other strings are region names that must match
 * atlas entries character for character, including odd spacing and spelling. Digit-indexed image
 * sets appear both as single fields and as arrays indexed by the digit 0 to 9, and the arrays
 * repeat the fields' strings.
 */
package com.calrodor.constant;

public class ConstPack {

    /**
     * These paths are relative to the asset root. The .pack files are texture atlases holding the
     * regions named further down.
     */
    public static final String URL_UI_NUMBER = "data/graphics/uinumber.pack";
    public static final String URL_UI_PACK = "data/graphics/ui.pack";
    public static final String URL_UIQUESTION_PACK = "data/graphics/ui_quest.pack";
    public static final String URL_BACKGROUD_PACK = "data/graphics/backgrounds.pack";

    /**
     * The .fnt file describes a bitmap font, and font.pack is a separate atlas path.
     */
    public static final String URL_FONT_PACK = "data/font/font.pack";
    public static final String URL_FONT_SETTING = "data/font/fontSetting.fnt";
    /**
     * Sound paths mix .mp3 and .wav, and one file name contains a space, so copy paths exactly.
     */
    public static final String URL_SOUND_THEME = "data/sound/theme.mp3";
    public static final String URL_SOUND_QUIZ = "data/sound/quiz.mp3";
    public static final String URL_SOUND_study = "data/sound/study.mp3";
    public static final String URL_SOUND_Correct = "data/sound/Correct_Sound.mp3";
    public static final String URL_SOUND_CUMPUTER_ERROR = "data/sound/Computer Error.mp3";
    public static final String URL_FRUIT = "data/fruits/fruit.pack";
    /**
     * From here on, values are region names inside the atlases, not file paths.
     */
    public static final String BG_ALERT = "bg_alert";
    public static final String BTN_HOME_STUDY = "btn_study_normal";
    public static final String BTN_HOME_PRACTICE = "btn_practice_normal";
    public static final String BTN_HOME_QUIZ = "btn_quiz_normal";
    public static final String URL_SOUND_FAIL = "data/sound/fail.mp3";
    public static final String URL_SOUND_BUTTON = "data/sound/Button.wav";
    public static final String URL_SOUND_PASS = "data/sound/pass.mp3";

    /**
     * Region names for the answer marks and the three explanation backgrounds. They are plain
     * labels that must match the atlas.
     */
    public static final String BTN_CheckFalse = "incorrectMark";
    public static final String BTN_CheckTrue = "correctMark";
    public static final String BG_PRACTICE_M4_EXPLANATION = "bang 1";
    public static final String BG_PRACTICE_M5_EXPLANATION = "bang 2";
    public static final String BG_PRACTICE_M6_EXPLANATION = "bang 3";

    /**
     * Navigation buttons and screen backgrounds. btnRefesh further down holds the same region name
     * as BTN_PRACTICE_GROUP_REFESH.
     */
    public static final String BTN_GO_HOME = "btn_home_normal";
    public static final String BTN_PRACTICE_SETTING = "btn_setting_normal";
    public static final String BTN_PRACTICE_GROUP_REFESH = "btn_refresh_normal";
    public static final String BG_SCREEN_PRACTICE = "bg_screen_practice";
    public static final String BG_SCREEN_QUIZ = "bg_screen_quiz";
    public static final String BG_SCREEN_PRACTICE_SETTING = "0 setting";
    public static final String BG_SCREEN_HOME = "bg_screen_home";

    /**
     * Four background region names whose text looks like ranges. Nothing in this class links a
     * value to one of them.
     */
    public static final String BG_Good1 = "0-30";
    public static final String BG_Good2 = "31-62";
    public static final String BG_Good3 = "61-80";
    public static final String BG_Good4 = "81 tro len";

    /**
     * Single-digit image names. ARR_IMG_NUMBER repeats them so a digit can be used directly as an
     * index.
     */
    public static final String IMG_NUMBER0 = "number0";
    public static final String IMG_NUMBER1 = "number1";
    public static final String IMG_NUMBER2 = "number2";
    public static final String IMG_NUMBER3 = "number3";
    public static final String IMG_NUMBER4 = "number4";
    public static final String IMG_NUMBER5 = "number5";
    public static final String IMG_NUMBER6 = "number6";
    public static final String IMG_NUMBER7 = "number7";
    public static final String IMG_NUMBER8 = "number8";
    public static final String IMG_NUMBER9 = "number9";

    /**
     * A second digit style with its own regions, repeated in ARR_IMG_NUMBER_DIGIT.
     */
    public static final String IMG_NUMBER_DIGIT0 = "number_digit0";
    public static final String IMG_NUMBER_DIGIT1 = "number_digit1";
    public static final String IMG_NUMBER_DIGIT2 = "number_digit2";
    public static final String IMG_NUMBER_DIGIT3 = "number_digit3";
    public static final String IMG_NUMBER_DIGIT4 = "number_digit4";
    public static final String IMG_NUMBER_DIGIT5 = "number_digit5";
    public static final String IMG_NUMBER_DIGIT6 = "number_digit6";
    public static final String IMG_NUMBER_DIGIT7 = "number_digit7";
    public static final String IMG_NUMBER_DIGIT8 = "number_digit8";
    public static final String IMG_NUMBER_DIGIT9 = "number_digit9";

    /**
     * Place-value model images for 0 to 9 tens, repeated in ARR_IMG_HINH_TENS.
     */
    public static final String IMG_HINH_TENS0 = "tens0";
    public static final String IMG_HINH_TENS1 = "tens1";
    public static final String IMG_HINH_TENS2 = "tens2";
    public static final String IMG_HINH_TENS3 = "tens3";
    public static final String IMG_HINH_TENS4 = "tens4";
    public static final String IMG_HINH_TENS5 = "tens5";
    public static final String IMG_HINH_TENS6 = "tens6";
    public static final String IMG_HINH_TENS7 = "tens7";
    public static final String IMG_HINH_TENS8 = "tens8";
    public static final String IMG_HINH_TENS9 = "tens9";

    /**
     * Hundreds models for 0 to 9, repeated in ARR_IMG_HINH_HUNDREDS.
     */
    public static final String IMG_HINH_HUNDREDS0 = "hundreds0";
    public static final String IMG_HINH_HUNDREDS1 = "hundreds1";
    public static final String IMG_HINH_HUNDREDS2 = "hundreds2";
    public static final String IMG_HINH_HUNDREDS3 = "hundreds3";
    public static final String IMG_HINH_HUNDREDS4 = "hundreds4";
    public static final String IMG_HINH_HUNDREDS5 = "hundreds5";
    public static final String IMG_HINH_HUNDREDS6 = "hundreds6";
    public static final String IMG_HINH_HUNDREDS7 = "hundreds7";
    public static final String IMG_HINH_HUNDREDS8 = "hundreds8";
    public static final String IMG_HINH_HUNDREDS9 = "hundreds9";

    /**
     * The zero entry is named "thousanda0". The same string appears in both thousands arrays and
     * must stay identical to its atlas region.
     */
    public static final String IMG_HINH_THOUSANDS0 = "thousanda0";
    public static final String IMG_HINH_THOUSANDS1 = "thousands1";
    public static final String IMG_HINH_THOUSANDS2 = "thousands2";
    public static final String IMG_HINH_THOUSANDS3 = "thousands3";
    public static final String IMG_HINH_THOUSANDS4 = "thousands4";
    public static final String IMG_HINH_THOUSANDS5 = "thousands5";
    public static final String IMG_HINH_THOUSANDS6 = "thousands6";
    public static final String IMG_HINH_THOUSANDS7 = "thousands7";
    public static final String IMG_HINH_THOUSANDS8 = "thousands8";
    public static final String IMG_HINH_THOUSANDS9 = "thousands9";

    /**
     * The only ones image with a count suffix. imgOnes below names a different region.
     */
    public static final String IMG_HINH_ONES1 = "ones1";

    /**
     * Highlighted hundreds for 1 to 9, with entry 0 reusing the plain hundreds0 region. Spellings
     * such as "high light" and "hightlight" must match the atlas as written.
     */
    public static final String IMG_HINH_HUNDREDS_HL0 = "hundreds0";
    public static final String IMG_HINH_HUNDREDS_HL1 = "hundred 1 highlight";
    public static final String IMG_HINH_HUNDREDS_HL2 = "hundred 2 highlight";
    public static final String IMG_HINH_HUNDREDS_HL3 = "hundred 3 highlight";
    public static final String IMG_HINH_HUNDREDS_HL4 = "hundred 4 high light";
    public static final String IMG_HINH_HUNDREDS_HL5 = "hundred 5 highlight";
    public static final String IMG_HINH_HUNDREDS_HL6 = "hundred 6 highlight";
    public static final String IMG_HINH_HUNDREDS_HL7 = "hundred 7 highlight";
    public static final String IMG_HINH_HUNDREDS_HL8 = "hundred 8 hightlight";
    public static final String IMG_HINH_HUNDREDS_HL9 = "hundred 9 highlight";

    /**
     * Follows the same pattern as the hundreds highlights: entry 0 reuses the plain zero region.
     * Spacing varies, including a double space in the 4 entry.
     */
    public static final String IMG_HINH_THOUSANDS_HL0 = "thousanda0";
    public static final String IMG_HINH_THOUSANDS_HL1 = "thousand 1high light";
    public static final String IMG_HINH_THOUSANDS_HL2 = "thousand 2 highlight";
    public static final String IMG_HINH_THOUSANDS_HL3 = "thousand 3 highlight";
    public static final String IMG_HINH_THOUSANDS_HL4 = "thousand  4 highlight";
    public static final String IMG_HINH_THOUSANDS_HL5 = "thousand 5highlight";
    public static final String IMG_HINH_THOUSANDS_HL6 = "thousand 6highlight";
    public static final String IMG_HINH_THOUSANDS_HL7 = "thousand 7highlight";
    public static final String IMG_HINH_THOUSANDS_HL8 = "thousand 8highlight";
    public static final String IMG_HINH_THOUSANDS_HL9 = "thousand 9 highlight";

    /**
     * Normal and focused backgrounds for two text field sizes, kept as pairs.
     */
    public static final String TEXTFIELD_100_35 = "textboxNormal100x35";
    public static final String TEXTFIELDFOCUS_100_35 = "textboxPressed100x35";
    public static final String TEXTFIELD_60_35 = "textboxNormal60x35";
    public static final String TEXTFIELDFOCUS_60_35 = "textboxPressed60x35";

    /**
     * Submit, review and quiz navigation buttons. Finish, Next and Back each have a separate
     * disabled region.
     */
    public static final String BTN_SUBMIT = "button-submit";
    public static final String BTN_SUBMIT_CLICK = "bt_ Submit (click)";
    public static final String BTN_Review = "button-review";
    public static final String BTN_Finish = "button-quiz-finish";
    public static final String BTN_FinishDisable = "btn finish disable";
    public static final String BTN_Next = "button-quiz-next";
    public static final String BTN_NextDisable = "btn next disable";
    public static final String BTN_Back = "btn_back_enable";
    public static final String BTN_Back_Disible = "btn_back_disable";

    /**
     * BTN_ONE_NORMAL and studyBtnOnes name different regions ("btn_ones_normal" and
     * "btn_ones_normal (2)"), so they are not interchangeable.
     */
    public static final String BTN_BACK = "btn_back_normal";
    public static final String BTN_TENS_PRESSED = "btn_tens_pressed";
    public static final String BTN_ONE_NORMAL = "btn_ones_normal";
    public static final String BTN_ONE_PRESSED = "btn_ones_pressed";
    public static final String BTN_HUNDREDS_NORMAL = "btn_HUNDREDS_normal";

    /**
     * Setting dialog controls, given as normal and pressed pairs for checkboxes and radio buttons.
     */
    public static final String BTN_PRACTICE_SETTING_CANCEL = "btn_cancel_normal";
    public static final String BTN_PRACTICE_SETTING_OK = "btn_ok_normal";
    public static final String BTN_PRACTICE_SETTING_CHECKBOX_NORMAL = "checkbox_normal";
    public static final String BTN_PRACTICE_SETTING_CHECKBOX_PRESSED = "checkbox_pressed";
    public static final String BTN_PRACTICE_SETTING_RADIO_NORMAL = "radio_normal";
    public static final String BTN_PRACTICE_SETTING_RADIO_PRESSED = "radio_pressed";

    /**
     * Unlike the other atlas paths, this one ends in .atlas, so keep the extension as written.
     */
    public static final String URL_Quiz = "data/graphics/uiQuiz.atlas";

    /**
     * These public arrays are not final, so any code can replace them or their elements. Each
     * index holds the IMG_ constant for the same digit.
     */
    public static String[] ARR_IMG_NUMBER = {"number0", "number1","number2", "number3", "number4",
            "number5", "number6", "number7", "number8", "number9"};
    public static String[] ARR_IMG_NUMBER_DIGIT = {"number_digit0", "number_digit1", "number_digit2","number_digit3",
            "number_digit4","number_digit5", "number_digit6", "number_digit7", "number_digit8", "number_digit9"};

    public static String[] ARR_IMG_HINH_TENS = {"tens0", "tens1", "tens2", "tens3", "tens4", "tens5", "tens6", "tens7",
            "tens8", "tens9"};

    public static String[] ARR_IMG_HINH_HUNDREDS = {"hundreds0", "hundreds1", "hundreds2", "hundreds3", "hundreds4",
            "hundreds5", "hundreds6", "hundreds7", "hundreds8", "hundreds9"};

    public static String[] ARR_IMG_HINH_THOUSANDS = {"thousanda0","thousands1", "thousands2", "thousands3", "thousands4", "thousands5",
            "thousands6", "thousands7",
            "thousands8", "thousands9"};

    /**
     * The index equals the digit. Entry 0 is the unhighlighted hundreds0, the same as
     * IMG_HINH_HUNDREDS_HL0.
     */
    public static String[] ARR_IMG_HINH_HUNDREDS_HL = {"hundreds0", "hundred 1 highlight", "hundred 2 highlight", "hundred 3 highlight",
            "hundred 4 high light", "hundred 5 highlight",
            "hundred 6 highlight", "hundred 7 highlight",
            "hundred 8 hightlight", "hundred 9 highlight"};

    /**
     * Same layout as the hundreds highlight array, with the unhighlighted zero region at index 0.
     */
    public static String[] ARR_IMG_HINH_THOUSANDS_HL = {"thousanda0","thousand 1high light","thousand 2 highlight", "thousand 3 highlight",
            "thousand  4 highlight", "thousand 5highlight",
            "thousand 6highlight"
            ,"thousand 7highlight", "thousand 8highlight", "thousand 9 highlight"};


    /**
     * Single highlighted and plain unit images. The thousands and hundreds names reuse the
     * count-one regions from the arrays above.
     */
    public static final String imgThousandsHightLight = "thousand 1high light";
    public static final String imgTensHightLight = "ten hightlight";
    public static final String imgOnesHightLight = "one highlight";
    public static final String imgHundredsHightLight = "hundred 1 highlight";

    public static final String imgTens = "ten";
    public static final String imgOnes = "one";
    public static final String imgThousands = "thousands1";
    public static final String imgHundreds = "hundreds1";

    /**
     * Study screen controls. btnCong and btnTru each have a separate disabled region.
     */
    public static final String btnRefesh = "btn_refresh_normal";
    public static final String btnCong = "btn_cong_normal";
    public static final String btnCongDisible = "btn_cong_disable";
    public static final String btnTru = "btn_tru_normal";
    public static final String btnTruDisible = "btn_tru_disable";
    public static final String bgNote = "note 1";
    /**
     * Digit buttons 0 to 9, repeated in arrStudyBtn for lookup by digit.
     */
    public static final String studyBtn_0 = "btn_0_normal";
    public static final String studyBtn_1 = "btn_1_normal";
    public static final String studyBtn_2 = "btn_2_normal";
    public static final String studyBtn_3 = "btn_3_normal";
    public static final String studyBtn_4 = "btn_4_normal";
    public static final String studyBtn_5 = "btn_5_normal";
    public static final String studyBtn_6 = "btn_6_normal";
    public static final String studyBtn_7 = "btn_7_normal";
    public static final String studyBtn_8 = "btn_8_normal";
    public static final String studyBtn_9 = "btn_9_normal";
    /**
     * The ones and tens names carry a " (2)" suffix that the hundreds and thousands buttons lack.
     */
    public static final String studyBtnOnes = "btn_ones_normal (2)";
    public static final String studyBtnTens = "btn_tens_normal (2)";
    public static final String studyBtnHundreds = "btn_hundreds_normal";
    public static final String studyBtnThousands = "btn_thousands_normal";
    /**
     * Singular unit buttons. The hundred region is named "btn_hunred_normal" and must be kept as
     * written to match it.
     */
    public static final String studyBtnTen = "btn_ten_normal";
    public static final String studyBtnHundred = "btn_hunred_normal";
    public static final String studyBtnThousand = "btn_thousand_normal";

    /**
     * A region name containing a space, matched exactly like the others.
     */
    public static final String studyOVuong = "o vuong";

    /**
     * final fixes only the array reference, so its elements can still be overwritten.
     */
    public static final String[] arrStudyBtn = {"btn_0_normal", "btn_1_normal", "btn_2_normal", "btn_3_normal",
            "btn_4_normal", "btn_5_normal", "btn_6_normal", "btn_7_normal", "btn_8_normal", "btn_9_normal"};

}
