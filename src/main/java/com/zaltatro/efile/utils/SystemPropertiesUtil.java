/*
 * Calls the hidden SystemProperties.get(key, def) through reflection.
 */
package com.zaltatro.efile.utils;

import java.lang.reflect.Method;

/**
 * Reads a system property (android.os.SystemProperties, through reflection).
 */
public class SystemPropertiesUtil {

    /**
     * The property's value, or def when it is empty or cannot be read.
     */
    public static String get(String key, String def) {
        try {
            Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class, String.class);
            String value = (String) m.invoke(null, key, def);
            // An empty value is treated as unset, so def is returned for it as well.
            return value == null || value.isEmpty() ? def : value;
        } catch (Exception e) {
            return def;
        }
    }
}
