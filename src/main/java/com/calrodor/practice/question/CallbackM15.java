/*
 * Receives the id of the M15 row whose radio was clicked.
 */
package com.calrodor.practice.question;

interface CallbackM15 {
	//丸を付ける
	void clickCallback(int id);

}
