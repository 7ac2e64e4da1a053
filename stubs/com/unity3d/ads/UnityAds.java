// Stand-in for Unity Ads: rewardedVideo fills on a later main-looper pass; show() plays it through.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public final class UnityAds {
    public enum FinishState { COMPLETED }

    public enum UnityAdsError { }

    private static final Set<String> ready = new HashSet<>();
    private static IUnityAdsListener listener;

    public static void initialize(Activity activity, String gameId, IUnityAdsListener adsListener) {
        listener = adsListener;
        fill("rewardedVideo");
    }

    public static boolean isReady(String placementId) {
        return ready.contains(placementId);
    }

    /**
     * Finishes at once and always COMPLETED, unlike Unity Ads, which plays the video and may
     * report it skipped or failed.
     */
    public static void show(Activity activity, String placementId) {
        ready.remove(placementId);
        listener.onUnityAdsStart(placementId);
        listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
        fill(placementId);
    }

    private static void fill(String placementId) {
        new Handler(Looper.getMainLooper()).post(() -> {
            ready.add(placementId);
            listener.onUnityAdsReady(placementId);
        });
    }
}
