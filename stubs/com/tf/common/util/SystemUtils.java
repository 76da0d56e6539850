package com.tf.common.util;

/**
 * Stand-in for the host's platform query: the special platform is macOS.
 */
public class SystemUtils {
    public static boolean isSpecialPlatform() {
        return System.getProperty("os.name").startsWith("Mac");
    }
}
