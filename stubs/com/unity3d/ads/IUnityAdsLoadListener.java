// Stand-in for the Unity Ads SDK (com.unity3d.ads, com.unity3d.services), not rebuilt here: it initializes, but no ad is ever shown; every load ends with "no fill".
package com.unity3d.ads;

public interface IUnityAdsLoadListener {
    void onUnityAdsAdLoaded(String placementId);

    void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message);
}
