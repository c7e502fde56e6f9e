/*
 * Holds labels and numeric ids for the practice and study setting menus as parallel arrays, where
 * each id belongs to the label at the same position. A parent listed in listParendPractice or
 * listParendStudy has a sub-list whose ids are the parent id times ten plus the one-based
 * position, so practice item 5 owns 51 to 53. Sub-label and sub-id arrays have the same length.
 */
package com.calrodor.constant;

public class ConstDataSet {


    public static String[] ARRAY_SETTING_PRACTICE = {"Place value models","Value of underlined digit","Regrouping tens and ones I",
            "Regrouping tens and ones II","Convert to/from a number","Convert between place values-up to thousands", "Convert from expanded form", "Identify the digit in the ones, tens, hundreds, or thousands place"};

    public static String[] ARRAY_SETTING1 = {"Tens and ones", "Up to hundreds", "Up to thousands"};
    public static String[] ARRAY_SETTING2 = {"Tens and ones", "Up to hundreds", "Up to thousands"};
    public static String[] ARRAY_SETTING5 = {"Tens and ones", "Up to hundreds", "Up to thousands"};
    public static String[] ARRAY_SETTING7 = {"Up to hundreds", "Up to thousands"};

    /**
     * Eight ids, one per ARRAY_SETTING_PRACTICE label. Only 1, 2, 5 and 7 have ARRAY_SETTINGn and
     * ID_SETTING_PRACTICEn sub-lists.
     */
    public static int[] ID_SETTING_PRACTICE = {1,2,3,4,5,6,7,8};
    public static int[] listParendPractice = {1,2,5,7};
    public static int[] ID_SETTING_PRACTICE1 = {11,12,13};
    public static int[] ID_SETTING_PRACTICE2 = {21,22,23};
    public static int[] ID_SETTING_PRACTICE5 = {51,52,53};
    public static int[] ID_SETTING_PRACTICE7 = {71,72};

    public static String[] ARR_SETTING_STUDY = {"Place-value model","Value of underlined digit","Regrouping tens and ones",
            "Convert to from a number",
            "Convert between place values up to thousands",
            "Convert from expanded "};
    public static String[] ARRAY_SETTING_STUDY1 = {"Place-value models tens and ones","Place-value models up to hundred","Place-value models up to thousands"};

    public static String[] ARRAY_SETTING_STUDY2 = {"Value of underlined digit tens and ones","Value of underlined digit up to hundreds","Value of underlined digit up to thousands"};

    public static String[] ARRAY_SETTING_STUDY4 = {"Convert to from a number tens and ones","Convert to from a number up to hundreds","Convert to from a number up to thousands"};
    public static String[] ARRAY_SETTING_STUDY6 = {"Convert from expanded form up to hundreds","Convert from expanded form up to thousands"};

    /**
     * Six ids, one per ARR_SETTING_STUDY label. The parents 1, 2, 4 and 6 match
     * ARRAY_SETTING_STUDY1, 2, 4 and 6 and their id arrays.
     */
    public static int[] ID_SETTING_STUDY = {1,2,3,4,5,6} ;
    public static int[] listParendStudy = {1,2,4,6};
    public static int[] ID_SETTING_STUDY1 = {11,12,13} ;
    public static int[] ID_SETTING_STUDY2 = {21,22,23} ;
    public static int[] ID_SETTING_STUDY4 = {41,42,43} ;
    public static int[] ID_SETTING_STUDY6 = {61,62} ;

}
