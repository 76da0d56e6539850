package com.tf.common.manager;

import java.io.File;

/**
 * Stand-in for the office suite's application manager (the host is not here). Components are on
 * the class path, and the settings folder is the system property tf.home, by default ~/.tf.
 */
public class AppManager {
    private static final AppManager instance = new AppManager();

    public static AppManager getInstance() {
        return instance;
    }

    public void loadComponent(String name) {
    }

    public String getSettingsDirectory() {
        File dir = new File(System.getProperty("tf.home", System.getProperty("user.home") + File.separator + ".tf"));
        dir.mkdirs();
        return dir.getPath();
    }
}
