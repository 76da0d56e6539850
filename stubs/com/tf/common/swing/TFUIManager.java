package com.tf.common.swing;

import javax.swing.UIManager;

/**
 * Stand-in for the host's look-and-feel manager: answers from the installed look and feel; the
 * special one is macOS's Aqua.
 */
public class TFUIManager {
    public static boolean isNativeLookAndFeel() {
        return UIManager.getLookAndFeel().isNativeLookAndFeel();
    }

    public static boolean isSpecialLookAndFeel() {
        return "Aqua".equals(UIManager.getLookAndFeel().getID());
    }
}
