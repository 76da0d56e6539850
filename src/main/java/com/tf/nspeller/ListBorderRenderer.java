/*
 * Renders list cells with the default label renderer but replaces its focus border: the focused
 * cell gets a line border in the look and feel's list selection background colour, and every other
 * cell gets the default no-focus border.
 */
package com.tf.nspeller;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.UIManager;
import javax.swing.border.Border;

/**
 * used to render the border of focused items.
 */
class ListBorderRenderer extends DefaultListCellRenderer {

    private Border selectionBorder;
    private final DialogOwner owner;

    ListBorderRenderer(DialogOwner owner) {
        this.owner = owner;
        // The colour is read once, when the renderer is built, so a later look-and-feel change
        // does not update it.
        this.selectionBorder = BorderFactory.createLineBorder(UIManager
                .getColor("List.selectionBackground"));
    }

    public Component getListCellRendererComponent(JList list, Object value,
            int index, boolean isSelected, boolean cellHasFocus) {

        JLabel component = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
        component.setBorder(cellHasFocus ? selectionBorder : super.noFocusBorder);
        return component;
    }

}
