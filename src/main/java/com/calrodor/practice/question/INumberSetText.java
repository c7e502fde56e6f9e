/*
 * Declares setText, which takes an int, and delText, which takes no arguments.
 */
package com.calrodor.practice.question;

public interface INumberSetText {
	public void setText(int number);

	public void delText();
}
