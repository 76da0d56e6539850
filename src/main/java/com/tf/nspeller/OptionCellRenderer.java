/*
 * Renders each WordItem option as a check box labelled with the localized text for its key and
 * ticked when enabled. One JCheckBox is reused for every cell, and its colours come from the list,
 * so the selected row matches the list's highlighting.
 */
package com.tf.nspeller;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

class OptionCellRenderer extends JCheckBox implements ListCellRenderer {

    private final SpellerUiContext owner;

    OptionCellRenderer(SpellerUiContext owner) {
        this.owner = owner;
    }

    public Component getListCellRendererComponent(JList list, Object value,
            int index, boolean isSelected, boolean cellHasFocus) {

        setBorder(BorderFactory.createEmptyBorder(1, 10, 1, 1));

        WordItem wEntry = (WordItem) value;
        setText(owner.getResources().getLabel(wEntry.key));
        setSelected(wEntry.enabled);
        setForeground(isSelected ? list.getSelectionForeground() : list.getForeground());
        setBackground(isSelected ? list.getSelectionBackground() : list.getBackground());
        return this;
    }

}
