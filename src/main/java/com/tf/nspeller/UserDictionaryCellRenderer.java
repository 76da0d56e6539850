/*
 * Renders each UserDictionary as a check box that shows its file name, is ticked when the
 * dictionary is enabled, and is greyed out when it is not local. One JCheckBox is reused for every
 * cell.
 */
package com.tf.nspeller;

import com.tf.common.swing.TFUIManager;
import com.tf.common.util.PlatformUtil;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

/**
 * Used to render the user dictionary list.
 */
class UserDictionaryCellRenderer extends JCheckBox implements ListCellRenderer {

    private final DictionaryDialogOwner owner;

    UserDictionaryCellRenderer(DictionaryDialogOwner owner) {
        this.owner = owner;
    }

    public Component getListCellRendererComponent(JList list, Object value,
            int index, boolean isSelected, boolean cellHasFocus) {

    	// Clears the list's opaque flag on every render call, so the list does not fill its own
    	// background and whatever lies behind it shows through.
    	list.setOpaque(false);

    	setBorder(BorderFactory.createEmptyBorder(1, 10, 1, 1));

        UserDictionary dictionary = (UserDictionary) value;
        setText(dictionary.fileName);
        setSelected(dictionary.enabled);
        setEnabled(dictionary.local);
        
        // Under the platform's native look and feel only the foreground is set, and a selected row
        // draws its text in the list's selection background colour. Any other look and feel sets
        // both foreground and background from the list's selection or normal colours.
        if (PlatformUtil.usesNativeLook() && TFUIManager.isNativeLookAndFeel()) {
        	setForeground(isSelected ? list.getSelectionBackground() : list.getForeground());
        } else {
        	setForeground(isSelected ? list.getSelectionForeground() : list.getForeground());
        	setBackground(isSelected ? list.getSelectionBackground() : list.getBackground());
        }
        
        return this;
    }

}
