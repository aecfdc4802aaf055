/*
 * String constants holding an app id and one position id per ad format: banner, native express,
 * native video, native, splash, interstitial and content.
 */
package com.gc.ccgoldminer;

public class Constants {

    public final static String APPID = "YOUR_APP_ID";

    public final static String BannerPosID = "YOUR_BANNER_POS_ID";

    public final static String NativeExpressPosID = "YOUR_NATIVE_EXPRESS_POS_ID";

    public final static String NativeVideoPosID = "YOUR_NATIVE_VIDEO_POS_ID";

    public final static String NativePosID = "YOUR_NATIVE_POS_ID";

    public final static String SplashPosID = "YOUR_SPLASH_POS_ID";

    public final static String InterstitialPosID = "YOUR_INTERSTITIAL_POS_ID";

    public final static String CONTENT_AD_POS_ID = "YOUR_CONTENT_AD_POS_ID";

}
