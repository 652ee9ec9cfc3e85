/* Stand-in for AppLovin's AppLovinAdLoadListener (part of the AppLovin stand-in). */
package com.applovin.sdk;

public interface AppLovinAdLoadListener {
	void adReceived(AppLovinAd ad);

	void failedToReceiveAd(int errorCode);
}
