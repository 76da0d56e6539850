/*
 * Singleton store for spell-checker settings, kept in speller.properties inside the application's
 * settings directory. The instance is created on first use and loads the file. If the file is
 * missing, it is created, filled with default option and language values, and written out. Callers
 * change values in memory with setSetting and persist them with save. The language helpers read
 * the pipe-separated language lists from the settings or from the resource bundle.
 */
package com.tf.nspeller;

import com.tf.common.i18n.LocaleUtils;
import com.tf.common.manager.AppManager;
import com.tf.common.util.Resources;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;
import java.util.StringTokenizer;

class SpellerSettings {
   private static final Resources resources = Resources.getBundle("com.tf.nspeller.resources.SpellerResource", LocaleUtils.getLocale(), SpellerSettings.class.getClassLoader());
   private static final String settingsPath;
   private static final String propertiesComment = "Speller Properties";
   private static SpellerSettings instance = null;
   private Properties properties;

   static {
      // The path is fixed when the class is loaded, from the settings directory plus the name
      // speller.properties.
      settingsPath = AppManager.getInstance().getSettingsDirectory() + "/speller.properties";
   }

   /**
    * Load failures are only printed, so the instance still exists and holds whatever properties
    * were read before the error.
    */
   private SpellerSettings() {
      System.out.println(settingsPath);
      this.properties = new Properties();

      try {
         this.load();
      } catch (IOException e) {
         e.printStackTrace();
      }

   }

   public static SpellerSettings getInstance() {
      if (instance == null) {
         instance = new SpellerSettings();
      }

      return instance;
   }

   public String getSetting(String key) {
      return this.properties.getProperty(key);
   }

   public void setSetting(String key, String value) {
      this.properties.setProperty(key, value);
   }

   /**
    * An existing file is read as it is, so defaults are applied only when the file is first
    * created, never to keys missing from an existing file.
    */
   public void load() throws IOException {
      File file = new File(settingsPath);
      if (!file.exists()) {
         this.createSettingsFile(file);
      } else {
         BufferedInputStream is = new BufferedInputStream(new FileInputStream(file));
         this.properties.load(is);
         is.close();
      }

   }

   private void createSettingsFile(File file) throws IOException {
      file.createNewFile();
      this.setDefaults();
      this.save();
   }

   private void setDefaults() {
      this.properties.setProperty("allow_accented_caps_opt", "false");
      this.properties.setProperty("case_sensitive_opt", "false");
      this.properties.setProperty("ignore_all_caps_word_opt", "false");
      this.properties.setProperty("ignore_capped_word_opt", "false");
      this.properties.setProperty("ignore_domain_names_opt", "false");
      this.properties.setProperty("ignore_mixed_case_opt", "false");
      this.properties.setProperty("ignore_mixed_digits_opt", "false");
      this.properties.setProperty("ignore_non_alpha_word_opt", "false");
      // Both the available list and the enabled list start as the bundle's default language list.
      this.properties.setProperty("availableLanguages", resources.getString("defaultEnabledLanguages"));
      this.properties.setProperty("enabledLanguages", resources.getString("defaultEnabledLanguages"));
   }

   public void save() throws IOException {
      BufferedOutputStream os = new BufferedOutputStream(new FileOutputStream(settingsPath));
      this.properties.store(os, propertiesComment);
      os.close();
   }

   /**
    * Splits the stored list on '|': "en|fr" gives {"en","fr"}, no setting gives {"en"}, and an
    * empty value gives an empty array.
    */
   public String[] getEnabledLanguages() {
      String s = this.getSetting("enabledLanguages");
      if (s == null) {
         return new String[]{"en"};
      } else {
         StringTokenizer tkner = new StringTokenizer(s, "|");
         String[] langs = new String[tkner.countTokens()];

         for(int i = 0; i < langs.length; ++i) {
            langs[i] = tkner.nextToken();
         }

         return langs;
      }
   }

   /**
    * Reads the bundle's default list, not the saved settings, and returns its first entry, except
    * that "ko" becomes "en"; for "ko|en" the result is "en".
    */
   public String getDefaultLanguage() {
      String s = resources.getString("defaultEnabledLanguages");
      if (s == null) {
         return "en";
      } else {
         StringTokenizer tkner = new StringTokenizer(s, "|");
         String lang = tkner.nextToken();
         if (lang.equals("ko")) {
            lang = "en";
         }

         return lang;
      }
   }

   public boolean isOptionEnabled(int option) {
      return false;
   }

   /**
    * This is a substring test on the stored list, which defaults to "en" when unset; with "en|fr",
    * "fr" is found at index 3 and counts as enabled.
    */
   public boolean isLanguageEnabled(String lang) {
      return this.properties.getProperty("enabledLanguages", "en").indexOf(lang) >= 0;
   }

   /**
    * Uses the same substring test against the available-languages list, which also defaults to
    * "en".
    */
   public boolean isLanguageAvailable(String lang) {
      return this.properties.getProperty("availableLanguages", "en").indexOf(lang) >= 0;
   }
}
