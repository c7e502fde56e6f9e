/*
 * Stand-in for the Google Mobile Ads AdRequest (an ad service): one ad request, naming the devices that
 * get test ads.
 */
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public final class AdRequest {
	private final List<String> testDevices;

	private AdRequest(Builder builder) {
		testDevices = new ArrayList<String>(builder.testDevices);
	}

	public static final class Builder {
		private final List<String> testDevices = new ArrayList<String>();

		public Builder addTestDevice(String deviceId) {
			testDevices.add(deviceId);
			return this;
		}

		public AdRequest build() {
			return new AdRequest(this);
		}
	}
}
