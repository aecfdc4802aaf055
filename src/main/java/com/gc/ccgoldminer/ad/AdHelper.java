/*
 * Loads and shows a rewarded video ad and reports its state to the Cocos JavaScript side through
 * AppEngine.postToCocos. preVideoAd starts a load, and the shared load callback marks the ad valid
 * or invalid in JavaScript and records a failure in isAdError. showVideo plays a loaded ad, starts
 * a reload when it closes, and on reward calls back into JavaScript with the type set by
 * setAdType. checkAd and showVideo retry a load only after a failure.
 */
package com.gc.ccgoldminer.ad;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.gc.ccgoldminer.AppEngine;
import com.gc.ccgoldminer.utils.LoggerEx;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public enum AdHelper {

    instance;

    private RewardedAd mRewardedVideoAd;
    private final String TAG = "AdHelper";
    /**
     * This value goes unquoted into the JavaScript call on reward, so it must be a valid
     * JavaScript expression, such as a number.
     */
    private String curType = "0";

    /**
     * Set only when a load fails, and cleared when a load starts or succeeds; while it is true,
     * checkAd and showVideo start a new load.
     */
    private boolean isAdError = false;


    /**
     * One callback instance serves every load, so its updates always refer to the most recently
     * created ad.
     */
    final RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
        @Override
        public void onRewardedAdLoaded() {
            isAdError = false;
            AppEngine.postToCocos("CallJsFunc.setAdValidity(true);");
            // Ad successfully loaded.
            LoggerEx.d(TAG, "onRewardedAdLoaded()");
        }

        @Override
        public void onRewardedAdFailedToLoad(LoadAdError adError) {
            AppEngine.postToCocos("CallJsFunc.setAdValidity(false);");
            LoggerEx.d(TAG, "onRewardedAdFailedToLoad:" + adError.getCode() + "==" + adError.getMessage());
            isAdError = true;
            // Ad failed to load.
        }

    };


    public void preVideoAd(Context context) {
        String id = "YOUR_AD_UNIT_ID";

        LoggerEx.d(TAG, "id:" + id + "==preVideoAd");
        // Each call replaces the previous ad object, so a shown or failed ad is dropped.
        mRewardedVideoAd = new RewardedAd(context, id);
        isAdError = false;
        mRewardedVideoAd.loadAd(new AdRequest.Builder().build(),adLoadCallback);
    }

    public void setAdType(String type) {
        curType = type;
    }

    public void onRestart() {

    }

    public void onResume() {

    }

    public void onPause() {

    }

    public void onStop() {

    }

    public void onStart() {

    }

    public void onDestroy() {

    }

    public void checkAd(Context context){
        if(isAdError){
            preVideoAd(context.getApplicationContext());
        }
    }

    public void showVideo(final Activity context) {
        LoggerEx.d(TAG, "广告是否加载完毕:"+(mRewardedVideoAd != null && mRewardedVideoAd.isLoaded())+" isAdError:"+isAdError);
        if (mRewardedVideoAd != null && mRewardedVideoAd.isLoaded()) {
            // The ad is marked invalid before it is shown because a shown ad can't be reused; it
            // becomes valid again only when the reload started on close finishes.
            AppEngine.postToCocos("CallJsFunc.setAdValidity(false);");
            mRewardedVideoAd.show(context, new RewardedAdCallback() {
                @Override
                public void onRewardedAdClosed() {
                    preVideoAd(context.getApplicationContext());
                }

                @Override
                public void onUserEarnedReward(@NonNull RewardItem reward) {
                    AppEngine.postToCocos("CallJsFunc.callJsFunc(" + curType + ",'succeed');");
                }
            });
        }else if(isAdError){
            // The ad isn't loaded because the last load failed, so a retry starts; while a load is
            // still pending, the toast is shown instead.
            preVideoAd(context.getApplicationContext());
        }else {
            Toast.makeText(context, "下次再来试试吧!", Toast.LENGTH_SHORT).show();
        }
    }

}
