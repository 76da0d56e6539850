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
    * 500 is MOUSE_CLICKED. Clicks in the leftmost 20 pixels are passed to the handler first, and
    * normal processing still runs afterwards.
    */
   protected void processMouseEvent(MouseEvent evt) {
      if (evt.getID() == 500 && evt.getX() < 20) {
         SpellerUiContext.handleEvent(this.handler, evt);
      }

      super.processMouseEvent(evt);
   }

   protected void processKeyEvent(KeyEvent evt) {
      // 401 is KEY_PRESSED. The Space key is forwarded in the same way.
      if (evt.getID() == 401 && evt.getKeyChar() == ' ') {
         SpellerUiContext.handleEvent(this.handler, evt);
      }

      super.processKeyEvent(evt);
   }
}
