/* Stand-in for AppLovin's AppLovinAdDisplayListener (part of the AppLovin stand-in). */
package com.applovin.sdk;

public interface AppLovinAdDisplayListener {
	void adDisplayed(AppLovinAd ad);

	void adHidden(AppLovinAd ad);
}
