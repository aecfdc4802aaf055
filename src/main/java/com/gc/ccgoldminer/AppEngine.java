/*
 * Application subclass that makes the app's context and a few helpers reachable statically.
 * onCreate stores the instance in mEngine and loads configuration, so every static helper here
 * depends on onCreate having run first. Native-side events are passed to registered listeners in
 * the order they were added, stopping at the first one that returns true. postToCocos sends the
 * other way, wrapping a message for AppActivity and posting it on the default EventBus.
 */
package com.gc.ccgoldminer;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import com.gc.ccgoldminer.js.OnJsActionListener;
import com.gc.ccgoldminer.utils.AppTools;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.javascript.AppActivity;
import org.greenrobot.eventbus.EventBus;

public class AppEngine extends Application implements KeepClass {

    /**
     * The no-argument Handler binds to the looper of the thread that loads this class, and
     * showToast posts through it.
     */
    private static Handler uiHandler = new Handler();
    public static AppEngine mEngine;

    @Override
    public void onCreate() {
        super.onCreate();
        // Static helpers read mEngine, so calling them before this line throws
        // NullPointerException.
        mEngine = this;
        AppTools.loadConfig(this);
    }

    public static Context getAppContext() {
        return mEngine;
    }

    public static void showToast(final String msg) {
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getAppContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Guarded by its own monitor; dispatch holds that lock while listeners run.
     */
    private final List<OnJsActionListener> jsActionListeners = new ArrayList<>();

    // Dispatches to listeners until one handles the event; always reports success.
    public static boolean postJsEvent(String id, int type, String event) {
        synchronized (mEngine.jsActionListeners) {
            for (OnJsActionListener listener : mEngine.jsActionListeners) {
                // The type is boxed, so listeners receive {String, Integer}.
                if (listener.onEvent(event, new Object[]{id, type})) {
                    break;
                }
            }
        }
        return true;
    }

    public  static boolean postJsEventFc(final String event, final String data) {
        synchronized (mEngine.jsActionListeners) {
            // data must be a JSON array; Gson turns "[1,\"a\"]" into {1.0, "a"}, since untyped
            // numbers become Double.
            Object[] args = new Gson().fromJson(data, Object[].class);
            for (OnJsActionListener listener : mEngine.jsActionListeners) {
                if (listener.onEvent(event, args)) {
                    break;
                }
            }
        }
        return true;
    }


    public void addOnJsActionListener(OnJsActionListener listener) {
        synchronized (jsActionListeners) {
            // Adding the same listener twice is ignored, as matched by equals.
            if (!jsActionListeners.contains(listener)) {
                jsActionListeners.add(listener);
            }
        }
    }

    public void removeOnJsActionListener(OnJsActionListener listener) {
        synchronized (jsActionListeners) {
            jsActionListeners.remove(listener);
        }
    }

    public static void postToCocos(String msg) {
        EventBus.getDefault().post(new AppActivity.Cocos2dxJavascript(msg));
    }

    public static String getAppKey(){
        return AppTools.getAppSign();
    }


}
