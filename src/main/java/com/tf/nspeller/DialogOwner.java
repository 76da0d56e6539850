package com.tf.nspeller;

import com.tf.common.abs.AbstractDialog;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.BreakIterator;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/**
 * The spelling dialog. It walks the words of a host text and stops at each word that
 * SpellerManager rejects, with the word's suggestions.
 */
class DialogOwner extends AbstractDialog implements ActionListener {
   private static final String[] BUTTONS = {"ignoreButton", "ignoreAllButton", "addButton", "changeButton", "optionsButton", "closeButton"};
   private TextSpeller speller;
   private TextChangeListener textListener;
   private EnterTextArea wordArea;
   private JList suggestionList;
   private ObjectListModel suggestionModel;
   /**
    * True once the person has typed the replacement; false while the suggestion list gives it.
    */
   private boolean typed;

   private DialogOwner(Frame owner, JTextComponent text) {
      super(owner, true);
      this.initialize(text);
   }

   private DialogOwner(Dialog owner, JTextComponent text) {
      super(owner, true);
      this.initialize(text);
   }

   private void initialize(JTextComponent text) {
      this.speller = new TextSpeller(text);
      this.loadUI("com/tf/nspeller/ui/SpellingDialog.ui", "com.tf.nspeller.resources.SpellerResource", this.getClass().getClassLoader());
      this.textListener = new TextChangeListener(this);
      this.wordArea = new EnterTextArea(this);
      ((JScrollPane)this.getUIComponent("wordPane")).setViewportView(this.wordArea);
      this.suggestionList = new JList(this.suggestionModel = new ObjectListModel(this));
      this.suggestionList.setCellRenderer(new WordCellRenderer(this, this.textListener));
      this.suggestionList.addKeyListener(new KeyPressListener(this));
      ((JScrollPane)this.getUIComponent("suggestionPane")).setViewportView(this.suggestionList);
      for (int i = 0; i < BUTTONS.length; i++) {
         ((JButton)this.getUIComponent(BUTTONS[i])).addActionListener(this);
      }

      this.getRootPane().setDefaultButton((JButton)this.getUIComponent("changeButton"));
   }

   TextSpeller getSpeller() {
      return this.speller;
   }

   static TextChangeListener getTextListener(DialogOwner owner) {
      return owner.textListener;
   }

   static void onTextChanged(DialogOwner owner) {
      owner.typed = true;
   }

   static void onKeyPressed(DialogOwner owner, boolean typed) {
      owner.typed = typed;
   }

   /**
    * Shows the next rejected word with its suggestions, the first selected. With none left, it
    * says that the check is complete and closes.
    */
   static void refresh(DialogOwner owner) {
      String word = owner.speller.next();
      if (word == null) {
         JOptionPane.showMessageDialog(owner, SpellerUiContext.resources.getString("SpellingDialog.complete"));
         owner.dispose();
         return;
      }

      owner.wordArea.setText(word);
      String[] suggestions = SpellerManager.getInstance().getSuggestions(word);
      Arrays.sort(suggestions, new SuggestionComparator(owner));
      owner.suggestionModel.setItems(suggestions);
      if (suggestions.length > 0) {
         owner.suggestionList.setSelectedIndex(0);
      }

      owner.typed = false;
   }

   /**
    * Every button but Close ends in a refresh. Options... leaves the place in the text as it is,
    * so the current word is checked again under the new settings.
    */
   public void actionPerformed(ActionEvent evt) {
      String name = ((Component)evt.getSource()).getName();
      String word = this.speller.word;
      if (name.equals("closeButton")) {
         this.dispose();
         return;
      } else if (name.equals("optionsButton")) {
         TFSpellChecker.getInstance().showOptions(this);
      } else if (name.equals("changeButton")) {
         String replacement = this.typed ? this.wordArea.getText() : this.speller.format((String)this.suggestionList.getSelectedValue());
         if (replacement != null) {
            this.speller.replace(replacement);
         }
      } else {
         if (name.equals("ignoreAllButton")) {
            SpellerManager.getInstance().ignoreWord(word);
         } else if (name.equals("addButton")) {
            UserDictionary[] dictionaries = UserDictionaryListModel.getInstance().getEnabledDictionaries();
            if (dictionaries.length > 0) {
               dictionaries[0].addWord(word);
            }

            SpellerManager.getInstance().addWord(word);
         }

         this.speller.pos = this.speller.end;
      }

      SwingUtilities.invokeLater(new RefreshTask(this));
   }

   static void showDialog(Component parent, JTextComponent text) {
      Window owner = getWindowOf(parent);
      DialogOwner dialog = owner instanceof Frame ? new DialogOwner((Frame)owner, text) : new DialogOwner((Dialog)owner, text);
      dialog.pack();
      dialog.setLocationRelativeTo(parent);
      SwingUtilities.invokeLater(new RefreshTask(dialog));
      dialog.setVisible(true);
   }

   /**
    * Walks the words of the host text from pos, where the next search starts.
    */
   static class TextSpeller {
      private final JTextComponent text;
      int pos;
      int start;
      int end;
      String word;

      TextSpeller(JTextComponent text) {
         this.text = text;
      }

      /**
       * Selects the next word that SpellerManager rejects and returns it; null at the end.
       */
      String next() {
         String s = this.text.getText();
         BreakIterator words = BreakIterator.getWordInstance();
         words.setText(s);
         this.pos = Math.min(this.pos, s.length());
         for (int b = this.pos, e = words.following(b); e != BreakIterator.DONE; b = e, e = words.next()) {
            if (!SpellerManager.getInstance().isWordCorrect(s.substring(b, e))) {
               this.pos = this.start = b;
               this.end = e;
               this.word = s.substring(b, e);
               this.text.select(b, e);
               return this.word;
            }
         }

         return null;
      }

      void replace(String replacement) {
         this.text.select(this.start, this.end);
         this.text.replaceSelection(replacement);
         this.pos = this.start + replacement.length();
      }

      /**
       * A suggestion as it will stand in the text; null stays null.
       */
      String format(String suggestion) {
         return suggestion;
      }
   }
}
