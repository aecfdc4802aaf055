/*
 * Hosts the game screen and links it to the app. On create it subscribes to EventBus for scripts
 * to evaluate, joins AppEngine's listeners for game actions and preloads a video ad; on destroy it
 * leaves both in reverse order. The actions "showVideo" and "checkAd" go to AdHelper, and others
 * pass on.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import com.gc.ccgoldminer.AppEngine;
import com.gc.ccgoldminer.ad.AdHelper;
import com.gc.ccgoldminer.js.OnJsActionListener;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AppActivity extends Cocos2dxActivity implements OnJsActionListener {

    /**
     * A script for the game, posted through EventBus by AppEngine.postToCocos.
     */
    public static class Cocos2dxJavascript {
        private final String msg;

        public Cocos2dxJavascript(String msg) {
            this.msg = msg;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        AppEngine.mEngine.addOnJsActionListener(this);
        AdHelper.instance.preVideoAd(this);
    }

    @Subscribe
    public void onCocos2dxJavascript(final Cocos2dxJavascript event) {
        // Scripts reach the bridge only on the GL thread, whichever thread posted the event.
        runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(event.msg);
            }
        });
    }

    @Override
    public boolean onEvent(String actionId, final Object[] args) {
        if ("showVideo".equals(actionId)) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // args[1] is the game's second argument, e.g. 3 for postJsEvent("1", 3,
                    // "showVideo"), passed on as the text "3"; the action needs at least two
                    // arguments.
                    AdHelper.instance.setAdType(String.valueOf(args[1]));
                    AdHelper.instance.showVideo(AppActivity.this);
                }
            });
            // true marks the action handled, so the engine offers it to no later listener.
            return true;
        }
        if ("checkAd".equals(actionId)) {
            AdHelper.instance.checkAd(this);
            return true;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        AppEngine.mEngine.removeOnJsActionListener(this);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
