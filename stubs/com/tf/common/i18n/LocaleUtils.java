package com.tf.common.i18n;

import java.util.Locale;

/**
 * Stand-in for the host's locale setting: the locale of the running JVM.
 */
public class LocaleUtils {
    public static Locale getLocale() {
        return Locale.getDefault();
    }
}
