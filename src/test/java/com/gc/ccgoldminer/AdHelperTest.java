/*
 * Drives the rewarded-ad flow end to end: each test launches AppActivity, posts game actions
 * through AppEngine, and compares the scripts the game was handed, or the toast shown.
 */
package com.gc.ccgoldminer;

import static com.gc.ccgoldminer.AppEngineTest.launch;
import static com.gc.ccgoldminer.AppEngineTest.scripts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.ads.rewarded.RewardedAd;

import java.util.List;

import org.cocos2dx.javascript.AppActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdHelperTest {
    private ActivityController<AppActivity> activity;

    @After
    public void close() {
        activity.destroy();
        // noFill is static, so it is reset here; otherwise a failing test would leave later tests
        // without ads.
        RewardedAd.noFill = false;
    }

    @Test
    public void showVideoRewardsTheGameThenLoadsTheNextAd() {
        activity = launch();
        AppEngine.postJsEvent("1", 3, "showVideo");
        shadowOf(Looper.getMainLooper()).idle();

        // Launch loads an ad (true), showing uses it up (false), the reward answers action id 3,
        // and the next load restores validity (true).
        assertEquals(List.of("CallJsFunc.setAdValidity(true);", "CallJsFunc.setAdValidity(false);",
                "CallJsFunc.callJsFunc(3,'succeed');", "CallJsFunc.setAdValidity(true);"), scripts());
    }

    @Test
    public void afterAFailedLoadCheckAdAndShowVideoLoadAgain() {
        RewardedAd.noFill = true;
        activity = launch();
        AppEngine.postJsEvent("1", 0, "checkAd");
        shadowOf(Looper.getMainLooper()).idle();
        RewardedAd.noFill = false;
        AppEngine.postJsEvent("1", 3, "showVideo");
        shadowOf(Looper.getMainLooper()).idle();

        // Launch and checkAd both fail to fill (false, false); showVideo then has no ad, so it
        // loads one (true) and grants no reward.
        assertEquals(List.of("CallJsFunc.setAdValidity(false);", "CallJsFunc.setAdValidity(false);",
                "CallJsFunc.setAdValidity(true);"), scripts());
    }

    @Test
    public void showVideoWhileLoadingOnlyShowsAToast() {
        activity = launch();
        AppEngine.postJsEvent("1", 3, "showVideo");
        AppEngine.postJsEvent("1", 3, "showVideo");

        // With no idle between them, the first showVideo shows at once and adds two scripts to the
        // launch's one, while the next load stays queued, so the second call finds an ad still
        // loading.
        assertEquals(3, scripts().size());
        assertEquals("下次再来试试吧!", ShadowToast.getTextOfLatestToast());
    }
}
