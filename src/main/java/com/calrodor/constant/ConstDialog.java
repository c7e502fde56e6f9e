/*
 * Names the atlas regions for answer dialogs: the incorrect and explanation backgrounds, their ok,
 * done and explanation buttons, and twelve praise backgrounds. Each value must match a region name
 * exactly, including spaces and punctuation.
 */
package com.calrodor.constant;

public class ConstDialog {

    public static String BG_Alert_incorrect = "bg_Alert incorrect";
    public static String BG_Alert_explanation = "bg_Alert explanation";

    public static String BTN_WRONG_DIALOG_OK = "bt_ok";
    public static String BTN_WRONG_DIALOG_DONE = "bt_done";
    public static String BTN_WRONG_DIALOG_EXPLANATION = "bt_Explanation";

    /**
     * These are separate fields, not an array, so they cannot be picked by an index as they stand.
     */
    public static String bg_alert_True1 = "bg_alert_awesome!";
    public static String bg_alert_True2 = "bg_alert_brilliant!";
    public static String bg_alert_True3 = "bg_alert_correct!";
    public static String bg_alert_True4 = "bg_alert_excellent!";
    public static String bg_alert_True5 = "bg_alert_fantastic!";
    public static String bg_alert_True6 = "bg_alert_goodwork!";
    public static String bg_alert_True7 = "bg_alert_greatjob!";
    public static String bg_alert_True8 = "bg_alert_keepitup!";
    public static String bg_alert_True9 = "bg_alert_terrific!";
    public static String bg_alert_True10 = "bg_alert_that'sright!";
    public static String bg_alert_True11= "bg_alert_welldone!";
    public static String bg_alert_True12 = "bg_alert_wonderful!";

}
