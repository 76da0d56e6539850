/*
 * Notifies the owner whenever text is inserted into or removed from the document; attribute-only
 * changes reported through changedUpdate are ignored.
 */
package com.tf.nspeller;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class TextChangeListener implements DocumentListener {
   private final DialogOwner owner;

   TextChangeListener(DialogOwner owner) {
      this.owner = owner;
   }

   public void changedUpdate(DocumentEvent evt) {
   }

   public void insertUpdate(DocumentEvent evt) {
      DialogOwner.onTextChanged(this.owner);
   }

   public void removeUpdate(DocumentEvent evt) {
      DialogOwner.onTextChanged(this.owner);
   }
}
