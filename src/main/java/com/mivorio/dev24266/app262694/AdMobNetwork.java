/*
 * isAvailable is always true, and direction is ignored. showAd inflates the admob_banner layout
 * with no parent, appends it to the given list and then starts the load on it.
 */
package com.mivorio.dev24266.app262694;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.ads.AdView;

/**
 * The one enabled network. Its banner layout holds the ad view; a failed load hands the banner to
 * the fallback callback, which can inflate a fresh one in its place.
 */
public final class AdMobNetwork extends AdNetwork {

	@Override
	protected boolean isAvailable() {
		return true;
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.admob_banner;
	}

	/**
	 * The listener holds the banner and the callback weakly; it hides the ad view when no ad comes.
	 */
	@Override
	protected boolean loadAd(View view) {
		final AdView adView = (AdView) view.findViewById(R.id.adMobView);
		// A layout without the ad view returns false, and no load starts.
		if (adView == null) {
			return false;
		}
		// One AdFallbackListener serves as both the ad listener and the click listener of the
		// adMobView.
		final AdFallbackListener listener = new AdFallbackListener(view, R.id.adMobView, fallbackCallback);
		adView.setAdListener(listener);
		adView.setOnClickListener(listener);
		adView.loadAd();
		return true;
	}

	@Override
	public View createView(LayoutInflater inflater) {
		// With no parent, the banner's layout params come from the addView call in showAd.
		return inflater.inflate(getLayoutResId(), null);
	}

	@Override
	public boolean showAd(Activity activity, ViewGroup list, Direction direction) {
		// A null list returns false before anything is inflated.
		if (list == null) {
			return false;
		}
		final View banner = createView(activity.getLayoutInflater());
		list.addView(banner);
		// The banner stays in the list even when loadAd returns false.
		return loadAd(banner);
	}
}
