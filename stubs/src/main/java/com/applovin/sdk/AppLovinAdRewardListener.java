/* Stand-in for AppLovin's AppLovinAdRewardListener (part of the AppLovin stand-in). */
package com.applovin.sdk;

import java.util.Map;

public interface AppLovinAdRewardListener {
	void userRewardVerified(AppLovinAd ad, Map response);

	void userOverQuota(AppLovinAd ad, Map response);

	void userRewardRejected(AppLovinAd ad, Map response);

	void validationRequestFailed(AppLovinAd ad, int responseCode);

	void userDeclinedToViewAd(AppLovinAd ad);
}
