/*
 * Notifies the owner on every key press, always passing false; key-typed and key-released events
 * are ignored.
 */
package com.tf.nspeller;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

class KeyPressListener implements KeyListener {
   private final DialogOwner owner;

   KeyPressListener(DialogOwner owner) {
      this.owner = owner;
   }

   public void keyTyped(KeyEvent evt) {
   }

   public void keyPressed(KeyEvent evt) {
      DialogOwner.onKeyPressed(this.owner, false);
   }

   public void keyReleased(KeyEvent evt) {
   }
}
