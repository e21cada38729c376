// Stand-in for Google Play services' ads (not served here): ad events, which do nothing unless
// overridden.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {}

    public void onAdLoaded() {}
}
