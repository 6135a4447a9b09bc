package com.cydabex.customkeyboard.ads;

import android.app.Activity;
import android.util.DisplayMetrics;

import com.google.android.gms.ads.AdSize;

/**
 * Works out the anchored adaptive banner size for the activity's display in its current
 * orientation.
 */
public class AdaptiveAds {

    private final Activity activity;

    public AdaptiveAds(Activity activity) {
        this.activity = activity;
    }

    public AdSize getAdSize() {
        DisplayMetrics outMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        // Banner width is in dp, so pixels are divided by density: 1080 px at density 2.625 gives
        // 411 dp, truncated toward zero.
        int adWidth = (int) (outMetrics.widthPixels / outMetrics.density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }
}
