/*
 * Two no-argument hooks, clickCong and clickTru, for a study's buttons.
 */
package com.calrodor.study;

public interface ICallBackStudy {

	public abstract void clickCong();

	public abstract void clickTru();

}
