// Stand-in for Google Play services' ads (not served here): an offline interstitial. loadAd posts
// to the main looper a step that makes it loaded; show() closes it at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private AdListener mAdListener;
    private boolean mLoaded;

    public InterstitialAd(Context context) {}

    /** Any unit id does: the stand-in serves no real ad. */
    public void setAdUnitId(String adUnitId) {}

    public void setAdListener(AdListener adListener) {
        mAdListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mLoaded = true;
                if (mAdListener != null) {
                    mAdListener.onAdLoaded();
                }
            }
        });
    }

    public boolean isLoaded() {
        return mLoaded;
    }

    /** Shown and closed at once, as if the user closed the ad. */
    public void show() {
        if (mLoaded) {
            mLoaded = false;
            if (mAdListener != null) {
                mAdListener.onAdClosed();
            }
        }
    }
}
