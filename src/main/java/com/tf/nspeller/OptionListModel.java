/*
 * Provides a fixed list of eight spell-check options, each a WordItem pairing a numeric option
 * value with a settings key. setOptionEnabled changes one entry and repaints its row. saveOptions
 * pushes every flag to SpellerManager and stores it as "true" or "false" under its key.
 */
package com.tf.nspeller;

import java.io.IOException;

import javax.swing.AbstractListModel;

class OptionListModel extends AbstractListModel {

    private static final int OPTION_COUNT = 8;

    private WordItem options[];

    OptionListModel() {
        createOptions();
    }

    private void createOptions() {
        // These value and key pairs match the ones SpellerManager.loadOptions reads at start-up,
        // so a change here must be mirrored there.
        options = new WordItem[OPTION_COUNT];

        options[0] = new WordItem(this, 131072, "allow_accented_caps_opt");
        options[1] = new WordItem(this, 1, "case_sensitive_opt");
        options[2] = new WordItem(this, 2, "ignore_all_caps_word_opt");
        options[3] = new WordItem(this, 4, "ignore_capped_word_opt");
        options[4] = new WordItem(this, 65536, "ignore_domain_names_opt");
        options[5] = new WordItem(this, 8, "ignore_mixed_case_opt");
        options[6] = new WordItem(this, 16, "ignore_mixed_digits_opt");
        options[7] = new WordItem(this, 32, "ignore_non_alpha_word_opt");
    }

    public int getSize() {
        return options.length;
    }

    public Object getElementAt(int index) {
        return options[index];
    }

    void setOptionEnabled(int index, boolean enabled) {
        options[index].enabled = enabled;
        fireContentsChanged(this, index, index);
    }

    void saveOptions() throws IOException {
        SpellerSettings sSettings = SpellerSettings.getInstance();
        SpellerManager spellerManager = SpellerManager.getInstance();

        // Settings are saved once per option inside the loop, so an IOException stops the loop
        // with only the earlier options written.
        for (int i = 0; i < options.length; i++) {
            spellerManager.setOption(options[i].option, options[i].enabled);
            sSettings.setSetting(options[i].key, options[i].enabled + "");
            sSettings.save();
        }
    }
}
