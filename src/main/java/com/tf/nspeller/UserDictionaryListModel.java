package com.tf.nspeller;

import com.tf.common.manager.ApplicationManager;
import com.tf.common.util.LocalizedResources;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.StringTokenizer;

import javax.swing.AbstractListModel;

/**
 * A list model for the user dictionary list.
 */
class UserDictionaryListModel extends AbstractListModel {

    /** localized speller resources */
    private static final LocalizedResources resources = LocalizedResources.getInstance(
            "com.tf.nspeller.resources.SpellerResource", Locale.getDefault(),
            UserDictionaryListModel.class.getClassLoader());

    /**
     * Lazy singleton. setInstance can replace it, and createNew builds a separate model.
     */
    private static UserDictionaryListModel instance = null;

    private ArrayList dictionaries;

    private UserDictionaryListModel() {
        loadDictionaries();
    }

    /**
     * gets the singleton instance of this model.
     */
    static UserDictionaryListModel getInstance() {
        if (instance == null)
            instance = new UserDictionaryListModel();
        return instance;
    }

    /**
     * sets the singleton instance of this model.
     */
    static void setInstance(UserDictionaryListModel i) {
        instance = i;
    }

    /**
     * creates a new instance of this model that is not the singleton.
     */
    static UserDictionaryListModel createNew() {
        return new UserDictionaryListModel();
    }

    public int getSize() {
        return dictionaries.size();
    }

    public Object getElementAt(int index) {
        return dictionaries.get(index);
    }

    /**
     * Adds a dictionary.
     */
    public boolean addDictionary(Object dictionary) {
        // Uses UserDictionary.equals, so a path differing only in case is rejected. In that case
        // it returns false and fires no event.
        if (dictionaries.contains(dictionary))
            return false;
        // The index is captured before the add, so the event names the new last row.
        final int index = dictionaries.size();
        boolean add = dictionaries.add(dictionary);
        fireIntervalAdded(this, index, index);
        return add;
    }

    /**
     * Removes the specified dictionary.
     */
    public Object removeDictionary(int index) {
        Object o = dictionaries.remove(index);
        fireIntervalRemoved(this, index, index);
        return o;
    }

    /**
     * Removes all dictionaries.
     */
    public void clearDictionaries() {
        // The size is read once, and index 0 is removed repeatedly, firing one event per item.
        int numDics = getSize();
        for (int i = 0; i < numDics; i++)
            removeDictionary(0);
    }

    /**
     * Changes the state of the selected dictionary.
     */
    public void setDictionaryEnabled(int index, boolean enabled) {
        UserDictionary dictionary = (UserDictionary) dictionaries.get(index);
        dictionary.enabled = enabled;

        // update the associated check box.
        fireContentsChanged(this, index, index);
    }

    /**
     * Loads the saved user dictionaries.
     */
    private void loadDictionaries() {
        dictionaries = new ArrayList();

        String userDicList = SpellerSettings.getInstance().getSetting(
                "userDicList");
        // With no saved list, a single enabled default dictionary in the user directory is shown.
        // It reaches the settings only through saveDictionaries.
        if (userDicList == null) {
            // add in the default user dictionary.
            String absolutePath = ApplicationManager.getInstance().getUserDirectory()
                    + File.separator
                    + resources.getString("UDListDialog.userDicName");
            dictionaries.add(new UserDictionary(absolutePath, true));
            return;
        }

        // StringTokenizer skips empty tokens, so the trailing "|" written by saveDictionaries adds
        // no entry.
        StringTokenizer st = new StringTokenizer(userDicList, "|");

        while (st.hasMoreTokens()) {
            String token = st.nextToken();

            // an enabled dictionary starts with a '*'
            if (token.startsWith("*"))
                dictionaries.add(new UserDictionary(token.substring(1), true));
            else
                dictionaries.add(new UserDictionary(token, false));
        }
    }

    /**
     * Saves the user dictionaries.
     */
    void saveDictionaries() throws IOException {
        String userDicList = "";
        System.out.println(dictionaries.size());
        for (int i = 0; i < dictionaries.size(); i++) {
            final UserDictionary dictionary = (UserDictionary) dictionaries
                    .get(i);
            // An enabled a.dic and a disabled b.dic give "*a.dic|b.dic|", which loadDictionaries
            // reads back in the same order.
            userDicList += (dictionary.enabled ? "*" : "") + dictionary.path
                    + "|";
        }

        SpellerSettings.getInstance().setSetting("userDicList", userDicList);
        SpellerSettings.getInstance().save();
    }

    /**
     * Returns an array of the paths for each enabled dictionary in the user
     * dictionary list model.
     */
    String[] getEnabledPaths() {
        final ArrayList enabledDictionaries = new ArrayList();
        // Keeps the list order and includes remote dictionaries.
        for (int i = 0; i < dictionaries.size(); i++) {
            UserDictionary dictionary = (UserDictionary) dictionaries.get(i);
            if (dictionary.enabled)
                enabledDictionaries.add(dictionary.path);
        }
        String pathList[] = new String[enabledDictionaries.size()];
        enabledDictionaries.toArray(pathList);
        return pathList;
    }

    /**
     * Returns an array of the each enabled dictionary in the user dictionary
     * list model.
     */
    UserDictionary[] getEnabledDictionaries() {
        final ArrayList enabledDictionaries = new ArrayList();
        for (int i = 0; i < dictionaries.size(); i++) {
            UserDictionary dictionary = (UserDictionary) dictionaries.get(i);
            if (dictionary.enabled)
                enabledDictionaries.add(dictionary);
        }

        // This local array hides the dictionaries field for the rest of the method.
        UserDictionary dictionaries[] = new UserDictionary[enabledDictionaries
                .size()];
        enabledDictionaries.toArray(dictionaries);
        return dictionaries;
    }

}
