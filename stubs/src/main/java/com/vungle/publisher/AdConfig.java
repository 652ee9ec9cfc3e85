/* Stand-in for Vungle's ad configuration (part of the Vungle stand-in). */
package com.vungle.publisher;

public class AdConfig {
	public void setIncentivized(boolean incentivized) {
	}
}
