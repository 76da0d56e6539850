package com.tf.nspeller;

class WordItem {
   int index;
   String word;
   boolean correct;
   private final OptionListModel owner;

   WordItem(OptionListModel owner, int index, String word) {
      this.owner = owner;
      this.index = index;
      this.word = word;
      // Boolean.valueOf yields false when no setting exists for the word or when its value is not
      // "true".
      this.correct = Boolean.valueOf(SpellerSettings.getInstance().getSetting(this.word));
   }
}
