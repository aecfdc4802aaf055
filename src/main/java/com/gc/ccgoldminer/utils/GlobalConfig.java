/*
 * Single shared Properties lookup; getConfig returns an empty string for any absent key.
 */
package com.gc.ccgoldminer.utils;

import java.util.Properties;

public enum GlobalConfig {
    instance;
    final Properties mainProperties = new Properties();

    public String getConfig(String key) {
        return mainProperties.getProperty(key, "");
    }

}
