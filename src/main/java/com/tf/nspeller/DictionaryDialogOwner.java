/*
 * Edits a working copy of the user dictionary list in a modal dialog. Add, Remove and Edit change
 * only the copy made by UserDictionaryListModel.createNew(), and handleEvent flips a row's enabled
 * flag. OK saves the copy, installs it as the shared UserDictionaryListModel instance and has
 * SpellerManager load the files of the enabled entries. Cancel only disposes, so the copy is
 * dropped.
 */
package com.tf.nspeller;

import com.tf.common.abs.AbstractDialog;
import com.tf.common.manager.ApplicationManager;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JScrollPane;

/**
 * The user dictionaries dialog. Its changes reach the settings and SpellerManager only on OK.
 */
class DictionaryDialogOwner extends AbstractDialog implements ActionListener {
   private static final String[] BUTTONS = {"addButton", "removeButton", "editButton", "okButton", "cancelButton"};
   private UserDictionaryListModel model;
   private FocusAwareList list;

   private DictionaryDialogOwner(Frame owner) {
      super(owner, true);
      this.initialize();
   }

   private DictionaryDialogOwner(Dialog owner) {
      super(owner, true);
      this.initialize();
   }

   private void initialize() {
      this.loadUI("com/tf/nspeller/ui/UDListDialog.ui", "com.tf.nspeller.resources.SpellerResource", this.getClass().getClassLoader());
      // The list and the field share one model object, so an index selected in the list addresses
      // the model entry directly.
      this.list = new FocusAwareList(this, this.model = UserDictionaryListModel.createNew());
      this.list.setCellRenderer(new UserDictionaryCellRenderer(this));
      ((JScrollPane)this.getUIComponent("listPane")).setViewportView(this.list);
      for (int i = 0; i < BUTTONS.length; i++) {
         ((JButton)this.getUIComponent(BUTTONS[i])).addActionListener(this);
      }

      this.getRootPane().setDefaultButton((JButton)this.getUIComponent("okButton"));
   }

   /**
    * Toggles the selected dictionary.
    */
   static void handleEvent(DictionaryDialogOwner owner, InputEvent evt) {
      int index = owner.list.getSelectedIndex();
      // With no selection the index is -1 and nothing is toggled.
      if (index >= 0) {
         owner.model.setDictionaryEnabled(index, !((UserDictionary)owner.model.getElementAt(index)).enabled);
      }
   }

   public void actionPerformed(ActionEvent evt) {
      String name = ((Component)evt.getSource()).getName();
      int index = this.list.getSelectedIndex();
      // Button names come from the UI file and match BUTTONS; the last branch handles both
      // okButton and cancelButton.
      if (name.equals("addButton")) {
         // The save dialog takes an existing file or a new name.
         JFileChooser chooser = new JFileChooser(ApplicationManager.getInstance().getUserDirectory());
         if (chooser.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) {
            // The chosen file is added by its absolute path and starts enabled; a cancelled
            // chooser adds nothing.
            this.model.addDictionary(new UserDictionary(chooser.getSelectedFile().getAbsolutePath(), true));
         }
      } else if (name.equals("removeButton")) {
         if (index >= 0) {
            this.model.removeDictionary(index);
         }
      } else if (name.equals("editButton")) {
         if (index >= 0) {
            WordListDialog.showDialog(this, (UserDictionary)this.model.getElementAt(index));
         }
      } else {
         if (name.equals("okButton")) {
            try {
               // A failed save is only printed; the copy is still installed and its enabled files
               // are still loaded.
               this.model.saveDictionaries();
            } catch (IOException e) {
               e.printStackTrace();
            }

            UserDictionaryListModel.setInstance(this.model);
            // Only the paths of the enabled entries are handed to SpellerManager.
            SpellerManager.getInstance().loadDictionaryFiles(this.model.getEnabledPaths());
         }

         this.dispose();
      }
   }

   static void showDialog(Component parent) {
      Window owner = getWindowOf(parent);
      // A parent window that is not a Frame is used as a Dialog owner.
      DictionaryDialogOwner dialog = owner instanceof Frame ? new DictionaryDialogOwner((Frame)owner) : new DictionaryDialogOwner((Dialog)owner);
      dialog.pack();
      dialog.setLocationRelativeTo(parent);
      // The dialog is modal, so this call returns only after OK or Cancel has disposed it.
      dialog.setVisible(true);
   }
}
