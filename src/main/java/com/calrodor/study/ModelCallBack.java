/*
 * Callback that CustomBottom's back() invokes with the tile id after a click.
 */
package com.calrodor.study;

interface ModelCallBack {
	public void callback(int id);
}
