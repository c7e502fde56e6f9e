/*
 * Callback that CustomStudyConvertTenOne invokes with its square's id when clicked.
 */
package com.calrodor.study;

interface CallBackConvertTenOne {
	public void callback(int id);
}
