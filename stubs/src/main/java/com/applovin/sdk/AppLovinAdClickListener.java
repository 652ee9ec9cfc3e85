/* Stand-in for AppLovin's AppLovinAdClickListener (part of the AppLovin stand-in). */
package com.applovin.sdk;

public interface AppLovinAdClickListener {
	void adClicked(AppLovinAd ad);
}
