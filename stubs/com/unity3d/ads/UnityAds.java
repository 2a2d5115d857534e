// Stand-in for the Unity Ads SDK (com.unity3d.ads, com.unity3d.services), not rebuilt here: it initializes, but no ad is ever shown; every load ends with "no fill".
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** The Unity Ads entry point. */
public final class UnityAds {
    public enum UnityAdsInitializationError { INTERNAL_ERROR }

    public enum UnityAdsLoadError { NO_FILL }

    public enum UnityAdsShowError { NOT_READY }

    public enum UnityAdsShowCompletionState { COMPLETED, SKIPPED }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static volatile boolean initialized;

    private UnityAds() {
    }

    public static void initialize(Context context, String gameId, IUnityAdsInitializationListener listener) {
        MAIN.post(() -> {
            initialized = true;
            if (listener != null) listener.onInitializationComplete();
        });
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static boolean isSupported() {
        return true;
    }

    /**
     * Every load fails with NO_FILL in this stub; Unity's SDK requests an ad for the placement.
     */
    public static void load(String placementId, IUnityAdsLoadListener listener) {
        MAIN.post(() -> listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.NO_FILL, "No fill for placement " + placementId));
    }

    /** Nothing is ever loaded, so showing fails. */
    public static void show(Activity activity, String placementId, IUnityAdsShowListener listener) {
        MAIN.post(() -> listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_READY, "Placement " + placementId + " is not ready"));
    }
}
