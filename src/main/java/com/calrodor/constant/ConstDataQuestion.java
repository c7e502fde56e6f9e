/*
 * Builds place-value question titles and random numbers, drawing every random value from libGDX
 * MathUtils. convertNumberToArr and convertArrToNumber move numbers between int form and digit
 * arrays, with the ones digit at index 0. randomResultWrong uses that split to make a distractor
 * that differs from the given number in one digit.
 */
package com.calrodor.constant;

import com.badlogic.gdx.math.MathUtils;

public class ConstDataQuestion {

    public static String STR_TITLE_M123_D1 = "Which place-value model shows ";
    public static String STR_TITLE_M123_D2 = "What number is shown?";

    public static String STR_TITLE_M456 = "What is the value of the underlined digit?";

    public static String STR_TITLE_M7 = "Regroup. Write a number from 0 to 9 in each box.";

    public static String STR_TITLE_M91011 = "Type the missing numbers.";

    public static String STR_TITLE_M12 = "Solve:";

    /**
     * Indexed by value, so index 0 is "zero" and 19 is "nineteen". ARR_20_90 starts at twenty, so
     * its index is the tens digit minus two.
     */
    public static String[] ARR_ONE_NINETEENTH = {"zero","one","two","three","four","five","six","seven","eight","nine","ten","eleven","twelve","thirteen","fourteen","fifteen","sixteen","seventeen","eighteen","nineteen"};
    public static String[] ARR_20_90 = {"twenty", "thirty", "forty", "fifty", "sixty","seventy", "eighty", "ninety"};
    /**
     * Splits a two-digit number into tens and ones and uses singular or plural for each. For
     * example, 23 gives "23 is 2 tens plus 3 ones. Which is another way to make 23?".
     */
    public static String STR_TITLE_M8(int number){
        int tens = number/10;
        int ones = number - (tens * 10);
        String str ="";
        if(tens == 1){
            str += number +" is "+tens+" ten plus "+ones;
        }else{
            str += number +" is "+tens+" tens plus "+ones;
        }
        if(ones == 1){
            str += " one. Which is another way to make "+number+"?";
        }else{
            str += " ones. Which is another way to make "+number+"?";
        }

        return str;

    }

    /**
     * Puts back the thousands comma and pads a zero hundreds digit. For example, 3045 has hundreds
     * 0, so it prints "In 3,045, ...", while 3456 prints "3,456".
     */
    public static String STR_TITLE_M15(int number, String placeName){

        int hundreds, thousands;
        thousands = number / 1000;
        hundreds = (number - (thousands*1000))/100;
        String title;
        if(hundreds==0){
            title = "In "+thousands+",0"+(number - (thousands*1000)) +", which digit is in the "+placeName+" place?";
        }else{
            title = "In "+thousands+","+(number - (thousands*1000)) +", which digit is in the "+placeName+" place?";
        }

        return title;

    }

    /**
     * MathUtils.random(start, end) includes both bounds, so this gives 1..9. The methods below
     * give 11..99, 101..999 and 1001..9999.
     */
    public static int randomNumberUptoOnes(){
        return MathUtils.random(1, 9);
    }

    public static int randomNumberUptoTens(){
        return MathUtils.random(11, 99);
    }


    public static int randomNumberUptoHundreds(){
        return MathUtils.random(101, 999);
    }

    public static int randomNumberUptoThousands(){
        return MathUtils.random(1001, 9999);
    }

    /**
     * random(lenght) draws from 0..lenght inclusive, so lenght must be below arr.length. The loop
     * stops at a nonzero digit, or as soon as index 0 is drawn whatever its digit.
     */
    public static int randomIndexDigit(int lenght, int[] arr){
        int tem = 0;
        int index = 1;
        while (tem == 0 && index !=0){
            index = MathUtils.random(lenght);
            tem = arr[index];

        }
        return index;
    }

    /**
     * Replaces one digit with a different digit from 1..9. For example, 345 with lenght 3, index 1
     * (digit 4) and a draw of 7 gives 345 - 40 + 70 = 375.
     */
    public static int randomResultWrong(int number, int lenght){
        int tem;

        int[] arr = new int[lenght];
        convertNumberToArr(arr, number);

        int indexArr = MathUtils.random(arr.length -1);
        tem = arr[indexArr];
        while(tem == arr[indexArr]){
            tem = randomNumberUptoOnes();

        }
        int oldPlaceValue = (int)(arr[indexArr] * Math.pow(10, indexArr));

        return (int)( number - oldPlaceValue + tem*(Math.pow(10, indexArr)));
    }

    /**
     * True when x is among the first n entries of a. For n = 0 it is always false.
     */
    private static boolean timx(int[] a, int n, int x) {
        boolean tf = false;
        if (n != 0) {
            for (int i = 0; i < n; i++) {
                if (a[i] == x) {
                    tf = true;
                    return tf;
                }
            }
        }
        return tf;
    }

    /**
     * Draws four mutually different digits for ones through thousands, with the ones digit from
     * 1..9. For example, digits 4, 7, 0, 2 give 2074.
     */
    public static int randomNumberM15(){
        int[] a = new int[4];
        int x = MathUtils.random(1, 9);
        for (int i = 0; i < 4; i++) {
            while (timx(a, i, x)) {
                x = MathUtils.random(0,9);
            }
            a[i] = x;
        }
        return a[0]+a[1]*10+a[2]*100+a[3]*1000;
    }

    /**
     * Writes the lowest arr.length digits, ones first, and drops any higher digits. For example,
     * 345 into a length-4 array gives {5,4,3,0}.
     */
    public static void convertNumberToArr(int[] arr, int number){

        for(int i = 0;i<arr.length;i++){
            int tem = number - ((number/10)*10);
            number = number /10;
            arr[i] = tem;
        }

    }


    /**
     * Reverses convertNumberToArr: {5,4,3,0} gives 5 + 40 + 300 = 345.
     */
    public static int convertArrToNumber(int[] arr){
        int tem = 0;
        for(int i = 0;i<arr.length;i++){
            tem = tem + (int)((arr[i])* Math.pow(10 , i));
        }
        return tem;
    }

    public static int NUMBER = 0;
}
