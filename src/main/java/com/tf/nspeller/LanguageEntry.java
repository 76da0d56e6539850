/*
 * One row of the language list: its name, whether it is checked, and whether it is available.
 */
package com.tf.nspeller;

class LanguageEntry {
   String name;
   boolean enabled;
   boolean available;
   private final LanguageListModel owner;

   LanguageEntry(LanguageListModel owner, String name, boolean enabled, boolean available) {
      this.owner = owner;
      this.name = name;
      this.enabled = enabled;
      this.available = available;
   }
}
