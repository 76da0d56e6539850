package com.tf.common.manager;

/**
 * Stand-in for the office suite's application manager: the user folder is the settings folder.
 */
public class ApplicationManager {
    private static final ApplicationManager instance = new ApplicationManager();

    public static ApplicationManager getInstance() {
        return instance;
    }

    public String getUserDirectory() {
        return AppManager.getInstance().getSettingsDirectory();
    }
}
