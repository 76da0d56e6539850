/*
 * Renders each LanguageEntry in a JList as a check box labelled with the localized text for the
 * entry's name and ticked when the entry is enabled. One JCheckBox is reconfigured and returned
 * for every cell, so each call sets every property it relies on.
 */
package com.tf.nspeller;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

class LanguageCellRenderer extends JCheckBox implements ListCellRenderer {

    private final SpellerUiContext owner;

    LanguageCellRenderer(SpellerUiContext owner) {
        this.owner = owner;
    }

    public Component getListCellRendererComponent(JList list, Object value,
            int index, boolean isSelected, boolean cellHasFocus) {

        setBorder(BorderFactory.createEmptyBorder(1, 10, 1, 1));

        // value must be a LanguageEntry; any other type throws ClassCastException.
        LanguageEntry lEntry = (LanguageEntry) value;
        setText(owner.getResources().getLabel(lEntry.name));
        setSelected(lEntry.enabled);
        setForeground(
                isSelected ? list.getSelectionForeground() : list.getForeground());
        setBackground(
                isSelected ? list.getSelectionBackground() : list.getBackground());
        return this;
    }

}
