package com.tf.nspeller;

class WordItem {
   int option;
   String key;
   boolean enabled;
   private final OptionListModel owner;

   WordItem(OptionListModel owner, int option, String key) {
      this.owner = owner;
      this.option = option;
      this.key = key;
      // Boolean.valueOf yields false when no setting exists for the key or when its value is not
      // "true".
      this.enabled = Boolean.valueOf(SpellerSettings.getInstance().getSetting(this.key));
   }
}
