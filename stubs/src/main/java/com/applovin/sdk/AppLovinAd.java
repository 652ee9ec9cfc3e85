/* Stand-in for AppLovin's AppLovinAd (part of the AppLovin stand-in). */
package com.applovin.sdk;

public interface AppLovinAd {
}
