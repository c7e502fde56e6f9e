/*
 * Hooks for clickCong, clickTru and refesh, each given the MyStudy involved.
 */
package com.calrodor.study;

public interface ICallBackStudyScreen {

	public abstract void clickCong(MyStudy study);

	public abstract void clickTru(MyStudy study);

	public abstract void refesh(MyStudy study);

}
