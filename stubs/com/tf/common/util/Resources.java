package com.tf.common.util;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Stand-in for the host's resource bundles: a ResourceBundle that gives null for a missing key.
 */
public class Resources {
    private final ResourceBundle bundle;

    protected Resources(String name, Locale locale, ClassLoader loader) {
        bundle = ResourceBundle.getBundle(name, locale, loader);
    }

    public static Resources getBundle(String name, Locale locale, ClassLoader loader) {
        return new Resources(name, locale, loader);
    }

    public String getString(String key) {
        try {
            return bundle.getString(key);
        } catch (MissingResourceException e) {
            return null;
        }
    }

    /**
     * The text shown for a key in a list or on a control.
     */
    public String getLabel(String key) {
        return getString(key);
    }
}
