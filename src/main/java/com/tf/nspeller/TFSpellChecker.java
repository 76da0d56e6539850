package com.tf.nspeller;

import com.tf.xcom.nspeller.Speller;

import java.awt.Component;

import javax.swing.text.JTextComponent;

/**
 * The spelling component as the host sees it: the spelling service and its two dialogs.
 */
public class TFSpellChecker {
   private static TFSpellChecker instance;

   public static TFSpellChecker getInstance() {
      if (instance == null) {
         instance = new TFSpellChecker();
      }

      return instance;
   }

   /**
    * The languages listed in SpellerResource, e.g. {"en", "ko"}.
    */
   public String[] getAvailableLanguages() {
      return SpellerUiContext.resources.getString("languages").split("\\|");
   }

   public Speller getSpeller() {
      return SpellerManager.getInstance();
   }

   /**
    * Checks the text from its start in the modal spelling dialog.
    */
   public void showDialog(Component parent, JTextComponent text) {
      DialogOwner.showDialog(parent, text);
   }

   public void showOptions(Component parent) {
      SpellerUiContext.showDialog(parent);
   }
}
