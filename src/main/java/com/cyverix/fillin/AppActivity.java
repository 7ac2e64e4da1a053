/*
 * Runs the cocos2d-x game activity and attaches three kinds of ads: a banner along the bottom, an
 * interstitial that is loaded again after each close, and a Unity Ads rewarded video placement.
 * The ad objects and the activity are kept in static fields, so the static show and hide methods
 * work only after onCreate has filled them. MainHandler turns message codes into those static
 * calls. When a video finishes, the Unity listener calls the native closeVideo so the game side is
 * told. The lifecycle overrides pass pause, resume and destroy on to the banner.
 */
package com.cyverix.fillin;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.heavendevils.fill.R;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {

    private static int RC_SIGN_IN = 9001;

    /**
     * Null until onCreate runs, so a static method that reaches these before then throws a
     * NullPointerException.
     */
    private static InterstitialAd interstitialAd = null;
    private static AdView mAdView = null;
    private static String adTag = null;

    /**
     * Host activity handed to UnityAds.show, since showVideo is static and has no instance of its
     * own.
     */
    static Activity currentActivity = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentActivity = this;

        // The listener receives events for every placement, which is why its callbacks log the
        // placementId.
        UnityAds.initialize(this, getString(R.string.UnityAds_id), new UnityAdsListener());

        mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.SMART_BANNER);
        mAdView.setAdUnitId(getString(R.string.banner_ad_id));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        // Full width and wrap-content height, anchored at the bottom centre.
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        // addContentView lays the banner over the existing game view rather than replacing it.
        addContentView(mAdView, params);
        mAdView.setAdListener(new BannerAdListener());
        mAdView.loadAd(new AdRequest.Builder().build());

        // 插屏广告
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.inters_ad_id));
        // This is the first interstitial load; each later load is started by
        // InterstitialAdListener.onAdClosed.
        loadInterstitial();
        interstitialAd.setAdListener(new InterstitialAdListener());

    }


    /**
     * GONE hides the banner and also frees its layout space, unlike INVISIBLE.
     */
    public static void pauseAds() {
        mAdView.setVisibility(View.GONE);
    }

    public static void resumeAds() {
        mAdView.setVisibility(View.VISIBLE);
    }


    /**
     * Shows the ad only if one has finished loading; otherwise it only logs and does not start a
     * new load.
     */
    public static void showInterstitial() {
        Log.i("InterAd", "start showInterAd");
        if (interstitialAd.isLoaded()) {
            Log.e("InterAd", "showInterAd true!");
            interstitialAd.show();
        } else {
            Log.e("InterAd", "showInterAd false!");
        }
    }


    /**
     * Maps message codes to actions: 113 shows the interstitial, 114 plays the video, 115 hides
     * the banner and 119 shows it again. Any other code is ignored.
     */
    static class MainHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 113:
                    showInterstitial();
                    break;

                case 114:
                    playVideo();
                    break;

                case 115:
                    pauseAds();
                    break;

                case 119:
                    resumeAds();
                    break;

            }
        }
    }

    /**
     * Builds a new default request for each load.
     */
    public void loadInterstitial() {

        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    class BannerAdListener extends AdListener {

        @Override
        public void onAdLoaded() {
            Log.e("Banner", "Loaded");
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            Log.e("Banner", "FailedToLoad : " + errorCode);
        }

        @Override
        public void onAdOpened() {
        }

        @Override
        public void onAdLeftApplication() {
        }

        @Override
        public void onAdClosed() {
        }
    }

    class InterstitialAdListener extends AdListener {

        @Override
        public void onAdLoaded() {
            Log.e("InterAd", "Loaded");
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            Log.e("InterAd", "Loaded fail");
        }


        @Override
        public void onAdOpened() {

        }

        @Override
        public void onAdClosed() {
            // Loading again on close means the next showInterstitial call can find an ad that is
            // ready.
            loadInterstitial();
            Log.e("InterAd", "next InterAd");
        }
    }

    public static native void closeVideo();


    /**
     * If the "rewardedVideo" placement is not ready, nothing is shown and this method logs nothing
     * more.
     */
    public static void playVideo() {

        Log.e("video", "play video!");

        if (UnityAds.isReady("rewardedVideo")) {
            showVideo();
        }

    }

    public static void showVideo() {
        if (UnityAds.isReady("rewardedVideo")) {
            UnityAds.show(currentActivity, "rewardedVideo");
        } else {
            Log.e("video", "show fail unity ads, no ad found!!!");
        }
    }

    class UnityAdsListener implements IUnityAdsListener {

        @Override
        public void onUnityAdsReady(String placementId) {
            Log.e("video", "onUnityAdsReady: " + placementId);
        }

        @Override
        public void onUnityAdsStart(String placementId) {
            Log.e("video", "Start  " + placementId);
        }

        @Override
        public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
            Log.e("video", "Finish  " + placementId + " " + finishState);
            // Runs for every finish state, whether the video was completed, skipped or ended in an
            // error.
            closeVideo();
        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String message) {
            Log.e("video", "Error  " + unityAdsError + " " + message);
        }
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        // The banner is paused before super.onPause, and in onResume it is resumed after
        // super.onResume.
        mAdView.pause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mAdView.resume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        mAdView.destroy();
        super.onDestroy();
    }

    private boolean adsEnabled = true;
    private boolean videoPlaying = false;
    private boolean interstitialShown = false;


    /**
     * The no-argument Handler constructor binds to the Looper of whichever thread initialises this
     * class.
     */
    static Handler messageHandler = new MainHandler();


}
