/*
 * Receives the id of a clicked settings row from its owner.
 */
package com.calrodor.setting;

public interface ListenerClick {
	public void OnCommandClick(int pId);
}
