package com.tf.nspeller;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

class KeyPressListener implements KeyListener {
   private final DialogOwner speller;

   KeyPressListener(DialogOwner speller) {
      this.speller = speller;
   }

   public void keyTyped(KeyEvent evt) {
   }

   /**
    * Every key press notifies the owner with false. Typed and released events are ignored.
    */
   public void keyPressed(KeyEvent evt) {
      DialogOwner.onKeyPressed(this.speller, false);
   }

   public void keyReleased(KeyEvent evt) {
   }
}
