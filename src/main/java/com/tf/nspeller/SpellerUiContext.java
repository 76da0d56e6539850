/*
 * Lets the user choose which languages to check and which checker options to use, in a modal
 * dialog with two check-box lists. handleEvent takes an input event from either list and flips the
 * selected row in the matching model. OK is refused with a message while no language is checked.
 * Otherwise save writes the languages, loads or removes each one in SpellerManager, then stores
 * the options, and the dialog closes. Cancel closes without saving, and Dictionaries opens the
 * user dictionary dialog, whose OK takes effect on its own.
 */
package com.tf.nspeller;

import com.tf.common.abs.AbstractDialog;
import com.tf.common.i18n.LocaleUtils;
import com.tf.common.util.LocalizedResources;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;

/**
 * The options dialog: the languages to check and the checker options.
 */
class SpellerUiContext extends AbstractDialog implements ActionListener {
   /**
    * Shared bundle: DialogOwner and TFSpellChecker read their strings from this same field.
    */
   static final LocalizedResources resources = LocalizedResources.getInstance("com.tf.nspeller.resources.SpellerResource", LocaleUtils.getLocale(), SpellerUiContext.class.getClassLoader());
   private static final String[] BUTTONS = {"dictionariesButton", "okButton", "cancelButton"};
   private LanguageListModel languageModel;
   private OptionListModel optionModel;
   private ClickableList languageList;

   private SpellerUiContext(Frame owner) {
      super(owner, true);
      this.initialize();
   }

   private SpellerUiContext(Dialog owner) {
      super(owner, true);
      this.initialize();
   }

   private void initialize() {
      this.loadUI("com/tf/nspeller/ui/SpellerOptionsDialog.ui", "com.tf.nspeller.resources.SpellerResource", this.getClass().getClassLoader());
      this.languageList = new ClickableList(this, this.languageModel = new LanguageListModel());
      this.languageList.setCellRenderer(new LanguageCellRenderer(this));
      ((JScrollPane)this.getUIComponent("languagePane")).setViewportView(this.languageList);
      ClickableList optionList = new ClickableList(this, this.optionModel = new OptionListModel());
      optionList.setCellRenderer(new OptionCellRenderer(this));
      ((JScrollPane)this.getUIComponent("optionPane")).setViewportView(optionList);
      for (int i = 0; i < BUTTONS.length; i++) {
         ((JButton)this.getUIComponent(BUTTONS[i])).addActionListener(this);
      }

      this.getRootPane().setDefaultButton((JButton)this.getUIComponent("okButton"));
   }

   LocalizedResources getResources() {
      return resources;
   }

   /**
    * Toggles the check box of the selected row of the list that the event came from. A language
    * switched on is marked available too.
    */
   static void handleEvent(SpellerUiContext handler, InputEvent evt) {
      ClickableList list = (ClickableList)evt.getSource();
      int index = list.getSelectedIndex();
      // No selected row (index -1) means there is nothing to toggle.
      if (index < 0) {
         return;
      }

      // The event source picks the model: the language list is matched by identity, and any other
      // source is the option list.
      if (list == handler.languageList) {
         LanguageEntry entry = (LanguageEntry)handler.languageModel.getElementAt(index);
         // Worked cases: enabled=false, available=false gives true, true. enabled=true,
         // available=false gives false, false. Switching a language off leaves available as it
         // was.
         handler.languageModel.setLanguageState(index, !entry.enabled, !entry.enabled || entry.available);
      } else {
         handler.optionModel.setOptionEnabled(index, !((WordItem)handler.optionModel.getElementAt(index)).enabled);
      }
   }

   public void actionPerformed(ActionEvent evt) {
      String name = ((Component)evt.getSource()).getName();
      if (name.equals("dictionariesButton")) {
         DictionaryDialogOwner.showDialog(this);
      } else if (name.equals("cancelButton")) {
         this.dispose();
      } else if (this.languageModel.countEnabled() == 0) {
         JOptionPane.showMessageDialog(this, resources.getString("SpellerOptionsDialog.noLanguage"));
      } else {
         this.save();
         this.dispose();
      }
   }

   /**
    * Saves the languages, loads each checked one and removes each unchecked one, then saves and
    * applies the options, so that the languages just loaded get them too.
    */
   private void save() {
      SpellerManager spellerManager = SpellerManager.getInstance();
      try {
         // If this save throws, the loop and the option save are skipped; the error is only
         // printed and the dialog still closes.
         this.languageModel.save();
         for (int i = 0; i < this.languageModel.getSize(); i++) {
            LanguageEntry entry = (LanguageEntry)this.languageModel.getElementAt(i);
            // Every entry is visited: checked ones are loaded and unchecked ones removed, whatever
            // their state was before.
            if (entry.enabled) {
               spellerManager.loadLanguage(entry.name);
            } else {
               spellerManager.removeLanguage(entry.name);
            }
         }

         this.optionModel.saveOptions();
      } catch (IOException e) {
         e.printStackTrace();
      }
   }

   static void showDialog(Component parent) {
      Window owner = getWindowOf(parent);
      // A parent window that is not a Frame is used as a Dialog owner; the dialog is modal, so
      // this returns only after it is disposed.
      SpellerUiContext dialog = owner instanceof Frame ? new SpellerUiContext((Frame)owner) : new SpellerUiContext((Dialog)owner);
      dialog.pack();
      dialog.setLocationRelativeTo(parent);
      dialog.setVisible(true);
   }
}
