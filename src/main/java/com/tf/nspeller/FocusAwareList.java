/*
 * A list that forwards some input to its owner and changes how its selection looks depending on
 * focus. Clicks in the leftmost 20 pixels and Space key presses are passed to the owner first, and
 * normal processing still runs afterwards. The list registers itself as its own focus listener. On
 * focus it restores the selection colours it had when it was built; on focus loss it switches the
 * selection to the saved unfocused colours.
 */
package com.tf.nspeller;

import com.tf.common.swing.TFUIManager;
import com.tf.common.util.SystemUtils;

import java.awt.Color;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.JList;
import javax.swing.ListModel;

class FocusAwareList extends JList implements FocusListener {
   private Color selectionBackground;
   private Color selectionForeground;
   private Color background;
   private Color foreground;
   private final DictionaryDialogOwner owner;

   FocusAwareList(DictionaryDialogOwner owner, ListModel dataModel) {
      super(dataModel);
      this.owner = owner;
      // The initial colours are saved once here, and both focus handlers apply these saved values
      // rather than reading the current ones again.
      this.selectionBackground = this.getSelectionBackground();
      this.selectionForeground = this.getSelectionForeground();
      this.background = this.getBackground();
      this.foreground = this.getForeground();
      this.registerFocusListener();
   }

   protected void processMouseEvent(MouseEvent evt) {
      if (evt.getID() == MouseEvent.MOUSE_CLICKED && evt.getX() < 20) {
         DictionaryDialogOwner.handleEvent(this.owner, evt);
      }

      super.processMouseEvent(evt);
   }

   protected void processKeyEvent(KeyEvent evt) {
      if (evt.getID() == KeyEvent.KEY_PRESSED && evt.getKeyChar() == ' ') {
         DictionaryDialogOwner.handleEvent(this.owner, evt);
      }

      super.processKeyEvent(evt);
   }

   private void registerFocusListener() {
      this.addFocusListener(this);
   }

   public void focusGained(FocusEvent evt) {
      // When the list gains focus with nothing selected, the first row is selected, so a row is
      // selected after focus whenever any row exists; an empty model stays without a selection.
      if (this.getSelectedIndex() == -1 && this.getModel().getSize() > 0) {
         this.setSelectedIndex(0);
      }

      this.setSelectionBackground(this.selectionBackground);
      this.setSelectionForeground(this.selectionForeground);
      this.repaint();
   }

   public void focusLost(FocusEvent evt) {
      // Without focus, the selected row gets the normal background and foreground, so it looks
      // like any other row; on the special platform with the special look-and-feel, the saved
      // foreground colour is used as the background instead.
      if (SystemUtils.isSpecialPlatform() && TFUIManager.isSpecialLookAndFeel()) {
         this.setSelectionBackground(this.foreground);
      } else {
         this.setSelectionBackground(this.background);
      }

      this.setSelectionForeground(this.foreground);
      this.repaint();
   }
}
