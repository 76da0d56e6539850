/*
 * Dialog for editing a user dictionary's word list. The dictionary's words are loaded into a
 * sorted list model, and the dictionary path is shown read-only. Typing in the word field selects
 * a matching list entry, if there is one, and recomputes which buttons are enabled and which is
 * the default. Add inserts the typed word in sorted position, and Remove deletes the selected
 * entries. Closing the window by any route disposes it, and the resulting closed event writes the
 * sorted words back to the dictionary.
 */
package com.tf.nspeller;

import com.tf.common.abs.AbstractDialog;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * The dialog itself listens for button and Enter actions, list selection changes, and edits to the
 * word field.
 */
class WordListDialog extends AbstractDialog implements ActionListener, ListSelectionListener, DocumentListener {
   private UserDictionary dictionary;
   private JList wordList;
   private SortedListModel listModel;
   private JTextField wordField;
   private JTextField pathField;
   private JButton addButton;
   private JButton removeButton;
   private JButton closeButton;

   private WordListDialog(Frame owner, UserDictionary dictionary) {
      super(owner, true);
      this.initialize(dictionary);
   }

   private WordListDialog(Dialog owner, UserDictionary dictionary) {
      super(owner, true);
      this.initialize(dictionary);
   }

   /**
    * The order matters: the UI must be loaded before components are looked up, bindComponents
    * creates the list model that loadWords fills, and updateButtons needs both the field and the
    * list.
    */
   private void initialize(UserDictionary dictionary) {
      this.dictionary = dictionary;
      this.loadUI("com/tf/nspeller/ui/UDWordListDialog.ui", "com.tf.nspeller.resources.SpellerResource", this.getClass().getClassLoader());
      this.bindComponents();
      this.loadWords();
      this.updateButtons();
   }

   private void bindComponents() {
      this.wordField = (JTextField)this.getUIComponent("wordTextField");
      this.wordField.addActionListener(this);
      this.wordField.getDocument().addDocumentListener(this);
      this.addButton = (JButton)this.getUIComponent("addButton");
      this.removeButton = (JButton)this.getUIComponent("removeButton");
      this.closeButton = (JButton)this.getUIComponent("closeButton");
      this.addButton.addActionListener(this);
      this.removeButton.addActionListener(this);
      this.closeButton.addActionListener(this);
      this.wordList = new JList(this.listModel = new SortedListModel(this));
      this.wordList.addListSelectionListener(this);
      JScrollPane listScroller = (JScrollPane)this.getUIComponent("scrollPane");
      listScroller.setViewportView(this.wordList);
      listScroller.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
      listScroller.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
      this.pathField = (JTextField)this.getUIComponent("pathTextField");
      this.pathField.setEnabled(false);
      // The path field cannot be edited, and black disabled text keeps the path legible.
      this.pathField.setDisabledTextColor(Color.black);
      this.pathField.setText(this.dictionary.path);
   }

   private void loadWords() {
      this.listModel.setItems(this.dictionary.readWords());
      this.listModel.sortItems();
   }

   private void saveWords() {
      // The model is sorted again before writing, so the dictionary always receives the words in
      // sorted order.
      this.listModel.sortItems();
      this.dictionary.writeWords(this.listModel.getItems());
   }

   protected void processWindowEvent(WindowEvent evt) {
      // Every close path ends in dispose, which raises WINDOW_CLOSED, so every close saves the
      // words.
      if (evt.getID() == WindowEvent.WINDOW_CLOSING) {
         this.closeDialog();
      } else if (evt.getID() == WindowEvent.WINDOW_CLOSED) {
         this.saveWords();
      }

      super.processWindowEvent(evt);
   }

   public void actionPerformed(ActionEvent evt) {
      Component source = (Component)evt.getSource();
      if (source == this.addButton) {
         this.addWord();
      } else if (source == this.wordField) {
         if (this.addButton.isEnabled()) {
            this.addWord();
         } else if (this.removeButton.isEnabled() && this.removeButton.isDefaultButton()) {
            this.removeSelected();
         } else {
            this.closeDialog();
         }
      } else if (source == this.removeButton) {
         this.removeSelected();
      } else if (source == this.closeButton) {
         this.closeDialog();
      }

   }

   public void valueChanged(ListSelectionEvent evt) {
      this.updateButtons();
   }

   public void changedUpdate(DocumentEvent evt) {
   }

   public void insertUpdate(DocumentEvent evt) {
      this.syncSelection();
   }

   public void removeUpdate(DocumentEvent evt) {
      this.syncSelection();
   }

   private void addWord() {
      String word = this.wordField.getText();
      this.listModel.addSorted(word);
      // Selecting the new word fires valueChanged, and updateButtons then makes Remove the default
      // because a selection now exists; the next line overrides that default with Close.
      this.wordList.setSelectedValue(word, true);
      this.getRootPane().setDefaultButton(this.closeButton);
   }

   private void removeSelected() {
      // The listener is detached while the field is cleared; otherwise syncSelection would clear
      // the list selection before the selected values are read.
      this.wordField.getDocument().removeDocumentListener(this);
      this.wordField.setText("");
      this.wordField.getDocument().addDocumentListener(this);
      Object[] value = this.wordList.getSelectedValues();

      for(int i = 0; i < value.length; ++i) {
         this.listModel.removeItem(value[i]);
      }

      this.getRootPane().setDefaultButton(this.closeButton);
   }

   private void closeDialog() {
      this.dispose();
   }

   private void syncSelection() {
      String match = this.wordField.getText();
      // Math.max maps any negative result of indexOf to -1, so only a found index selects a row.
      int rv = Math.max(this.listModel.indexOf(match), -1);
      if (rv != -1) {
         this.wordList.setSelectedIndex(rv);
      } else {
         this.wordList.clearSelection();
      }

      this.updateButtons();
   }

   /**
    * The default button is chosen in priority order: Add for a valid new word, then Remove when
    * rows are selected, then Close.
    */
   private void updateButtons() {
      this.addButton.setEnabled(this.isValidWord(this.wordField.getText()));
      this.removeButton.setEnabled(!this.wordList.isSelectionEmpty());
      if (this.addButton.isEnabled()) {
         this.getRootPane().setDefaultButton(this.addButton);
      } else if (this.removeButton.isEnabled()) {
         this.getRootPane().setDefaultButton(this.removeButton);
      } else {
         this.getRootPane().setDefaultButton(this.closeButton);
      }

   }

   // a word may not start or end with punctuation, may not contain pattern characters and must not already be selected
   private boolean isValidWord(String word) {
      // An empty word is rejected before charAt is reached.
      return word.length() != 0 && " \t\n\r`~!@#$%^&*()-_=+\\|[{}];:'\"<>,./?©®™".indexOf(word.charAt(0)) < 0 && " \t\n\r`~!@#$%^&*()-_=+\\|[{}];:'\"<>,./?©®™".indexOf(word.charAt(word.length() - 1)) < 0 && word.indexOf('*') < 0 && word.indexOf('(') < 0 && word.indexOf(')') < 0 && word.indexOf('{') < 0 && word.indexOf('}') < 0 && word.indexOf('[') < 0 && word.indexOf(']') < 0 && word.indexOf('=') < 0 && word.indexOf('<') < 0 && word.indexOf('>') < 0 && word.indexOf("--") < 0 && this.wordList.isSelectionEmpty();
   }

   /**
    * The owner window decides which constructor is used; a Frame gets the Frame form, and any
    * other window is treated as a Dialog.
    */
   public static void showDialog(Component parent, UserDictionary dictionary) {
      WordListDialog dialog;
      Window owner = getWindowOf(parent);
      if (owner instanceof Frame) {
         dialog = new WordListDialog((Frame)owner, dictionary);
      } else {
         dialog = new WordListDialog((Dialog)owner, dictionary);
      }

      dialog.pack();
      dialog.setLocationRelativeTo(parent);
      dialog.setVisible(true);
   }
}
