// Stand-in for the Yandex Mobile Ads SDK (com.yandex.mobile.ads), not rebuilt here: it fills no ad itself; every request goes to the Unity Ads adapter, its one mediation network.
package com.yandex.mobile.ads.common;

/** The revenue data of a shown ad, as JSON. */
public interface ImpressionData {
    String getRawData();
}
