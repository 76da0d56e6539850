package com.tf.nspeller;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.JList;
import javax.swing.ListModel;

class ClickableList extends JList {
   private final SpellerUiContext handler;

   ClickableList(SpellerUiContext handler, ListModel dataModel) {
      super(dataModel);
      this.handler = handler;
   }

   /**
    * Clicks in the leftmost 20 pixels are passed to the handler first, and normal processing still
    * runs afterwards.
    */
   protected void processMouseEvent(MouseEvent evt) {
      if (evt.getID() == MouseEvent.MOUSE_CLICKED && evt.getX() < 20) {
         SpellerUiContext.handleEvent(this.handler, evt);
      }

      super.processMouseEvent(evt);
   }

   protected void processKeyEvent(KeyEvent evt) {
      // The Space key is forwarded in the same way.
      if (evt.getID() == KeyEvent.KEY_PRESSED && evt.getKeyChar() == ' ') {
         SpellerUiContext.handleEvent(this.handler, evt);
      }

      super.processKeyEvent(evt);
   }
}
