/*
 * Renders every list row with this one reused label: it shows the speller-formatted word with
 * one-pixel padding and takes the list's selection or normal colours depending on whether the row
 * is selected.
 */
package com.tf.nspeller;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

class WordCellRenderer extends JLabel implements ListCellRenderer {
   private final DialogOwner owner;

   private WordCellRenderer(DialogOwner owner) {
      this.owner = owner;
   }

   public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
      this.setOpaque(true);
      this.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
      this.setText(this.owner.getSpeller().format((String)value));
      this.setForeground(isSelected ? list.getSelectionForeground() : list.getForeground());
      this.setBackground(isSelected ? list.getSelectionBackground() : list.getBackground());
      return this;
   }

   /**
    * The listener argument is ignored; this constructor just delegates to the owner-only one.
    */
   WordCellRenderer(DialogOwner owner, TextChangeListener listener) {
      this(owner);
   }
}
