/* Stand-in for Chartboost's error types (part of the Chartboost stand-in). */
package com.chartboost.sdk.Model;

public final class CBError {
	public enum CBImpressionError {
		NO_AD_FOUND
	}

	public enum CBClickError {
	}
}
