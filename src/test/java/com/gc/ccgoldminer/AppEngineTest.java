/*
 * Robolectric tests of AppEngine as the game sees it: the launch under AppEngine, toasts, dispatch
 * of game actions to listeners, scripts reaching the game, the signing-key hash and config lookup.
 * Each test starts from a fresh launch and destroys the activity afterwards, and scripts are read
 * back from the Android log in the order the bridge wrote them.
 */
package com.gc.ccgoldminer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;

import com.gc.ccgoldminer.js.OnJsActionListener;
import com.gc.ccgoldminer.utils.GlobalConfig;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.javascript.AppActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppEngineTest {
    private ActivityController<AppActivity> activity;

    /** What the game was handed, in order: the engine stand-in logs each script. */
    static List<String> scripts() {
        List<String> scripts = new ArrayList<>();
        // The bridge logs each evaluated script under its own class name, so this tag selects just
        // those, oldest first.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge")) {
            scripts.add(item.msg);
        }
        return scripts;
    }

    /** Launches the game as Android would and lets the first ad load answer. */
    static ActivityController<AppActivity> launch() {
        // setup takes the activity through create, start and resume; the idle then runs the ad
        // load that onCreate queued on the main looper.
        ActivityController<AppActivity> activity = Robolectric.buildActivity(AppActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Before
    public void start() {
        activity = launch();
    }

    @After
    public void close() {
        activity.destroy();
    }

    @Test
    public void startLaunchesTheGameUnderTheAppAndLoadsTheFirstAd() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppEngine);
        // There is only one script: the first ad load reporting success.
        assertEquals(List.of("CallJsFunc.setAdValidity(true);"), scripts());
    }

    @Test
    public void showToastShowsTheGamesText() {
        AppEngine.showToast("hello");
        // Idling runs any work posted to the main looper before the toast is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void postJsEventStopsAtTheFirstListenerThatHandlesIt() {
        List<String> heard = new ArrayList<>();
        // Each lambda returns List.add's result, which is true, so each listener claims every
        // action it hears.
        OnJsActionListener first = (id, args) -> heard.add("first " + args[0] + args[1]);
        OnJsActionListener second = (id, args) -> heard.add("second " + id);
        AppEngine.mEngine.addOnJsActionListener(first);
        AppEngine.mEngine.addOnJsActionListener(first);
        AppEngine.mEngine.addOnJsActionListener(second);

        // first was added twice but is heard once, with args[0] "7" and args[1] 2 giving "72", and
        // second is not heard at all, since dispatch ends at the first listener that returns true.
        assertTrue(AppEngine.postJsEvent("7", 2, "share"));
        AppEngine.mEngine.removeOnJsActionListener(first);
        // One removal is enough for first to go unheard, even though it was added twice.
        AppEngine.postJsEvent("7", 2, "share");

        assertEquals(List.of("first 72", "second share"), heard);
    }

    @Test
    public void postJsEventFcHandsOnTheJsonValues() {
        List<Object[]> heard = new ArrayList<>();
        AppEngine.mEngine.addOnJsActionListener((id, args) -> heard.add(args));

        assertTrue(AppEngine.postJsEventFc("share", "[3,\"x\"]"));

        // The JSON number 3 arrives as the Double 3.0, and the string arrives as a String.
        assertArrayEquals(new Object[]{3.0, "x"}, heard.get(0));
    }

    @Test
    public void postToCocosReachesTheGame() {
        AppEngine.postToCocos("cc.log('hi');");
        shadowOf(Looper.getMainLooper()).idle();
        // The index is 1 because index 0 holds the launch's ad-validity script.
        assertEquals("cc.log('hi');", scripts().get(1));
    }

    @Test
    public void getAppKeyIsTheMd5OfTheSigningCertificate() {
        PackageInfo installed = shadowOf(AppEngine.mEngine.getPackageManager())
                .getInternalMutablePackageInfo(AppEngine.mEngine.getPackageName());
        // getInternalMutablePackageInfo returns the installed record itself, so changing its
        // signatures changes what the package manager reports next.
        installed.signatures = null;
        assertEquals("", AppEngine.getAppKey());

        installed.signatures = new Signature[]{new Signature("abcd")};
        assertEquals("7803fccb975db2c59fec169608581ec0", AppEngine.getAppKey());
    }

    @Test
    public void getConfigReadsConfigProperties() {
        assertEquals("default", GlobalConfig.instance.getConfig("channel"));
        assertEquals("", GlobalConfig.instance.getConfig("missing"));
    }
}
