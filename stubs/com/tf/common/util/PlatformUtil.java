package com.tf.common.util;

import javax.swing.UIManager;

/**
 * Stand-in for the host's platform query: whether this platform has a native look of its own.
 */
public class PlatformUtil {
    public static boolean usesNativeLook() {
        return !UIManager.getSystemLookAndFeelClassName().equals(UIManager.getCrossPlatformLookAndFeelClassName());
    }
}
