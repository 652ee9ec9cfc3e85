/*
 * Stand-in for AdMob's banner view: a load fills it at once, and once loaded it measures to its
 * AdSize. It draws nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	private AdSize mAdSize;
	private boolean mLoaded = false;

	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize adSize) {
		mAdSize = adSize;
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest request) {
		mLoaded = true;
		requestLayout();
	}

	public void pause() {
	}

	public void resume() {
	}

	public void destroy() {
		mLoaded = false;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (!mLoaded) {
			setMeasuredDimension(0, 0);
			return;
		}
		float density = getResources().getDisplayMetrics().density;
		int width = mAdSize.width < 0 ? MeasureSpec.getSize(widthMeasureSpec)
				: Math.round(mAdSize.width * density);
		setMeasuredDimension(width, Math.round(mAdSize.height * density));
	}
}
