/*
 * Builds a list model of LanguageEntry items, one per language the spell checker reports, with
 * their enabled and available flags read from SpellerSettings. Callers change an entry through
 * setLanguageState, which fires a change event for that row so renderers repaint. save writes both
 * flag sets back to settings as pipe-joined name lists.
 */
package com.tf.nspeller;

import java.io.IOException;

import javax.swing.AbstractListModel;

class LanguageListModel extends AbstractListModel {

    private LanguageEntry[] languages;

    LanguageListModel() {
        SpellerSettings settings = SpellerSettings.getInstance();
        String availableLanguages[] = TFSpellChecker.getInstance().getAvailableLanguages();

        // Entries keep the order returned by getAvailableLanguages, and each gets this model as
        // its owner.
        languages = new LanguageEntry[availableLanguages.length];
        for (int i = 0; i < languages.length; i++) {
            boolean enabled = settings.isLanguageEnabled(availableLanguages[i]);
            boolean available = settings.isLanguageAvailable(availableLanguages[i]);
            languages[i] = new LanguageEntry(this, availableLanguages[i], enabled, available);
        }
    }

    public int getSize() {
        return languages.length;
    }

    public Object getElementAt(int index) {
        return languages[index];
    }

    /**
     * Counts entries whose enabled flag is true; an empty list gives 0.
     */
    int countEnabled() {
        int numEnabled = 0;
        for (int i = 0; i < languages.length; i++)
            if (languages[i].enabled)
                numEnabled++;
        return numEnabled;
    }

    void setLanguageState(int index, boolean enabled, boolean available) {
        languages[index].enabled = enabled;
        languages[index].available = available;
        fireContentsChanged(this, index, index);
    }

    private void saveEnabledLanguages() throws IOException {
        // Each enabled name is followed by '|', so enabled "en" and "ko" give "en|ko|"; with none
        // enabled the stored value is an empty string.
        String enabledLanguages = "";
        for (int i = 0; i < languages.length; i++)
            if (languages[i].enabled)
                enabledLanguages = enabledLanguages + languages[i].name + "|";

        // save back changes between sessions
        SpellerSettings.getInstance().setSetting("enabledLanguages", enabledLanguages);
        SpellerSettings.getInstance().save();
    }

    private void saveAvailableLanguages() throws IOException {
        String availableLanguages = "";
        for (int i = 0; i < languages.length; i++)
            if (languages[i].available)
                availableLanguages = availableLanguages + languages[i].name + "|";

        // save back changes between sessions
        SpellerSettings.getInstance().setSetting("availableLanguages", availableLanguages);
        SpellerSettings.getInstance().save();
    }

    /**
     * Enabled names are written first, then available names; each step calls SpellerSettings.save,
     * so an IOException from the first leaves the second unsaved.
     */
    void save() throws IOException {
        saveEnabledLanguages();
        saveAvailableLanguages();
    }
}
