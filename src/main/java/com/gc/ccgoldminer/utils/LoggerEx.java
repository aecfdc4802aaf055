/*
 * Static logging facade whose methods, with or without a tag, all have empty bodies, so every call
 * discards its text. The private constructor throws, so the class cannot be instantiated.
 */
package com.gc.ccgoldminer.utils;

public class LoggerEx {
    private static final String TAG = "wxhelper-tag";
    private static final boolean isDebug = false;

    private LoggerEx() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    public static void i(String text) {
    }

    public static void d(String text) {
    }

    public static void e(String text) {
    }

    public static void v(String text) {
    }

    public static void i(String tag, String text) {
    }

    public static void d(String tag, String text) {
    }

    public static void e(String tag, String text) {
    }

    public static void v(String tag, String text) {
    }

}
