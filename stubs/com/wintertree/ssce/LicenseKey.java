package com.wintertree.ssce;

/**
 * Stand-in for the Sentry engine's licence key. It knows no valid key: sessions stay unlicensed.
 */
public class LicenseKey {
    static long key;

    public static void setKey(long licenseKey) {
        key = licenseKey;
    }
}
