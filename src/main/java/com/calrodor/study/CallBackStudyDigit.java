/*
 * Callback that CustomDigit invokes with the tapped place index, 0 for ones.
 */
package com.calrodor.study;

interface CallBackStudyDigit {
	public void callback(int id);
}
