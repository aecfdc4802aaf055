/*
 * Static helpers: getAppSign hashes the first signing certificate of this package, and loadConfig
 * reads the bundled config.properties asset into GlobalConfig's shared properties. Both report
 * failure by return value or log line instead of throwing.
 */
package com.gc.ccgoldminer.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.gc.ccgoldminer.AppEngine;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class AppTools {

    /**
     * The lower-case hex MD5 of the app's first signing certificate; "" when the package has none.
     */
    public static String getAppSign() {
        Context context = AppEngine.getAppContext();
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // Without this check, signatures[0] would be out of range.
            if (info.signatures == null || info.signatures.length == 0) {
                return "";
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(info.signatures[0].toByteArray())) {
                // %02x treats a byte as unsigned, so -1 gives "ff" and 10 gives "0a"; the 16 MD5
                // bytes make 32 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            return "";
        }
    }

    /**
     * Loads the assets' config.properties into GlobalConfig.
     */
    public static void loadConfig(Context context) {
        try (InputStream in = context.getAssets().open("config.properties")) {
            GlobalConfig.instance.mainProperties.load(in);
        } catch (IOException e) {
            // A missing or unreadable asset is only logged and leaves the properties as they were.
            LoggerEx.e("config.properties: " + e);
        }
    }
}
