package com.tf.common.debug;

/**
 * Stand-in for the host's debug switch, off as in a release build.
 */
public class Debug {
    public static boolean enabled = false;
}
