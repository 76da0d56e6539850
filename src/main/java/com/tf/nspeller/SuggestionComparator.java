/*
 * Orders suggestion strings by the owner speller's formatted form of each; two null formatted
 * values compare equal, a null sorts before any string, and equals reports true for any object.
 */
package com.tf.nspeller;

import java.util.Comparator;

class SuggestionComparator implements Comparator {
   private final DialogOwner owner;

   SuggestionComparator(DialogOwner owner) {
      this.owner = owner;
   }

   public int compare(Object o1, Object o2) {
      String s1 = this.owner.getSpeller().format((String)o1);
      String s2 = this.owner.getSpeller().format((String)o2);
      if (s1 != null && s2 != null) {
         return s1.compareTo(s2);
      } else {
         return s1 == s2 ? 0 : s1 == null ? -1 : 1;
      }
   }

   public boolean equals(Object obj) {
      return true;
   }
}
