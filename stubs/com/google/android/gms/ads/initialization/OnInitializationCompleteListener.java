// Stand-in for Google Mobile Ads (com.google.android.gms.ads), not rebuilt here: no ad is ever shown; every load ends with "no fill".
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
