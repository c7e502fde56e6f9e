/*
 * Single-method callback that takes an item id through clickRadio.
 */
package com.calrodor.practice.question;

interface CallbackM8 {
	//丸を付ける
	void clickRadio(int id);

}
