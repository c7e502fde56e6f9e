/*
 * Stand-in for the old Google AdMob SDK AdRequest (an ad service): only the device id that stands for
 * the emulator in a list of test devices.
 */
package com.google.ads;

public class AdRequest {
	public static final String TEST_EMULATOR = "TEST_EMULATOR";
}
