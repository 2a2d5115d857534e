// Stand-in for Google Mobile Ads (com.google.android.gms.ads), not rebuilt here: no ad is ever shown; every load ends with "no fill".
package com.google.android.gms.ads;

/** Events of a full-screen ad. */
public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
