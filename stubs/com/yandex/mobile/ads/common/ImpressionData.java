// Stand-in for the Yandex Mobile Ads SDK (com.yandex.mobile.ads), not rebuilt here: no ad is ever shown; every load ends with "no fill".
package com.yandex.mobile.ads.common;

/** The revenue data of a shown ad, as JSON. */
public interface ImpressionData {
    String getRawData();
}
