// Stand-in for Google Mobile Ads (com.google.android.gms.ads), not rebuilt here: no ad is ever shown; every load ends with "no fill".
package com.google.android.gms.ads.initialization;

/** The state of the ads SDK after start-up. */
public class InitializationStatus {
}
