package com.tf.nspeller;

import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JTextArea;
import javax.swing.KeyStroke;

class EnterTextArea extends JTextArea {
   private final DialogOwner owner;

   public EnterTextArea(DialogOwner owner) {
      this.owner = owner;
      this.installTabKey();
   }

   /**
    * The listener is removed during a programmatic setText, so only user edits report text
    * changes.
    */
   public void setText(String t) {
      this.getDocument().removeDocumentListener(DialogOwner.getTextListener(this.owner));
      super.setText(t);
      this.getDocument().addDocumentListener(DialogOwner.getTextListener(this.owner));
   }

   private void installTabKey() {
      // Tab moves focus instead of inserting a tab character.
      this.addTraversalKey(this, KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, KeyEvent.VK_TAB);
   }

   private void addTraversalKey(Component c, int traversalEventType, int keyCode) {
      Set set = c.getFocusTraversalKeys(traversalEventType);
      Set newKeys = new HashSet(set);
      KeyStroke key = KeyStroke.getKeyStroke(keyCode, 0);
      newKeys.add(key);
      c.setFocusTraversalKeys(traversalEventType, newKeys);
   }

   protected void processKeyEvent(KeyEvent evt) {
      // Enter clicks the root pane's default button instead of inserting a newline, so a default
      // button must be set at that point.
      if (evt.getKeyCode() == KeyEvent.VK_ENTER && evt.getID() == KeyEvent.KEY_PRESSED) {
         this.owner.getRootPane().getDefaultButton().doClick();
      } else {
         super.processKeyEvent(evt);
      }

   }
}
