/*
 * Drives AppActivity under Robolectric by sending codes to its static messageHandler, then reading
 * back the banner view and the log lines kept per tag. The ad stubs finish each load on a later
 * main-looper pass, so the expected log order shows whether a message ran before or after a
 * reload. Each test starts after setup has already run the first loads.
 */
package com.cyverix.fillin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    private View banner;

    @Before
    public void launch() {
        ViewGroup content = Robolectric.setupActivity(AppActivity.class).findViewById(android.R.id.content);
        // Child 1 is the banner, laid in after the game view at child 0; a different add order
        // would break every test here.
        banner = content.getChildAt(1);
    }

    private static void send(int... codes) {
        for (int code : codes) {
            AppActivity.messageHandler.sendEmptyMessage(code);
        }
        // Idling only after all codes are queued lets each code run before any load that an
        // earlier code posted, which the expected log orders rely on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void launchLaysLoadedBannerOverGameViewAtBottom() {
        View content = (View) banner.getParent();
        assertEquals(content.getWidth(), banner.getWidth());
        assertEquals(content.getHeight(), banner.getBottom());
        assertTrue(banner.getHeight() > 0);
        assertEquals(List.of("Loaded"), logs("Banner"));
    }

    @Test
    public void message113ShowsInterstitialAndRequestsNextOne() {
        // The first 113 shows the ad, which closes at once and queues a reload; the second 113 was
        // queued earlier, so it finds nothing loaded and logs false before Loaded.
        send(113, 113);
        assertEquals(List.of("Loaded", "start showInterAd", "showInterAd true!", "next InterAd",
                "start showInterAd", "showInterAd false!", "Loaded"), logs("InterAd"));
    }

    @Test
    public void message114PlaysVideoOnceReadyAndTellsTheGame() {
        send(114, 114);
        assertEquals(List.of("onUnityAdsReady: rewardedVideo", "play video!", "Start  rewardedVideo",
                "Finish  rewardedVideo COMPLETED", "play video!", "onUnityAdsReady: rewardedVideo"), logs("video"));
        assertEquals(List.of("video closed"), logs("game"));
    }

    @Test
    public void messages115And119HideAndShowBannerOthersIgnored() {
        send(115);
        assertEquals(View.GONE, banner.getVisibility());
        int logged = ShadowLog.getLogs().size();
        send(116);
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(logged, ShadowLog.getLogs().size());
        send(119);
        assertEquals(View.VISIBLE, banner.getVisibility());
    }
}
