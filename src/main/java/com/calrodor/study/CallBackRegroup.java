/*
 * Callback that CustomStudyRegroup invokes with its square's id when clicked.
 */
package com.calrodor.study;

interface CallBackRegroup {
	public void callback(int id);
}
