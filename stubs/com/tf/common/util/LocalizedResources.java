package com.tf.common.util;

import java.util.Locale;

/**
 * Stand-in for the host's localized resources: the same bundles as Resources.
 */
public class LocalizedResources extends Resources {

    private LocalizedResources(String name, Locale locale, ClassLoader loader) {
        super(name, locale, loader);
    }

    public static LocalizedResources getInstance(String name, Locale locale, ClassLoader loader) {
        return new LocalizedResources(name, locale, loader);
    }
}
