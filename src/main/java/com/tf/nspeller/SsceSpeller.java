/*
 * Spell checker backed by a property-configured spelling session, with one instance per language
 * code kept in a static cache. Creating an instance loads the language component, reads its
 * session properties with an English fallback, and places one static user lexicon ahead of the
 * configured lexicons. check and suggest delegate to the session. Adding, removing, listing and
 * clearing user words all act on that single shared lexicon.
 */
package com.tf.nspeller;

import com.tf.common.manager.AppManager;
import com.tf.xcom.nspeller.SpellChecker;
import com.wintertree.ssce.Lexicon;
import com.wintertree.ssce.LexiconUpdateException;
import com.wintertree.ssce.LicenseKey;
import com.wintertree.ssce.MemTextLexicon;
import com.wintertree.ssce.PropSpellingSession;
import com.wintertree.ssce.SuggestionSet;
import com.wintertree.ssce.WordException;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

class SsceSpeller implements SpellChecker {
   /**
    * Maps each language code to its speller, which is created on the first request and reused
    * afterwards.
    */
   private static Map cache = new TreeMap();
   /**
    * Shared by every language's session, so a word added or removed through any instance affects
    * all languages.
    */
   private static MemTextLexicon userLexicon = new MemTextLexicon();
   private String language;
   private PropSpellingSession session;

   private SsceSpeller(String language) throws IOException {
      // SSCE license key goes here
      LicenseKey.setKey(0);
      this.language = language;
      this.session = this.createSession(language);
   }

   public static SsceSpeller getInstance(String language) throws IOException {
      if (!cache.containsKey(language)) {
         cache.put(language, new SsceSpeller(language));
      }

      return (SsceSpeller)cache.get(language);
   }

   private PropSpellingSession createSession(String language) throws IOException {
      AppManager.getInstance().loadComponent("SPELLER_" + language);
      Properties props = new Properties();
      // Falls back to the English properties when the language has none; only when both are absent
      // is an IOException thrown, naming the requested language's file.
      InputStream is = SsceSpeller.class.getResourceAsStream("/ssce_" + language + ".properties");
      if (is == null) {
         is = SsceSpeller.class.getResourceAsStream("/ssce_en.properties");
         if (is == null) {
            throw new IOException("Can't get InputStream of /ssce_" + language + ".properties.");
         }
      }

      props.load(is);
      is.close();
      PropSpellingSession session = new PropSpellingSession(props);
      Lexicon[] lexicons = session.getLexicons();
      // the shared user lexicon is consulted before the configured ones
      Lexicon[] userlexicons = new Lexicon[lexicons.length + 1];
      // The configured lexicons move one place to the right; with two configured, the result is
      // [user, first, second].
      System.arraycopy(lexicons, 0, userlexicons, 1, lexicons.length);
      userlexicons[0] = userLexicon;
      session.setLexicons(userlexicons);
      return session;
   }

   public boolean check(String word) {
      // The session returns 0 for an accepted word, and any other value counts as misspelt.
      return this.session.check(word) == 0;
   }

   public boolean check(String s, String language) {
      return this.check(s);
   }

   public String[] suggest(String word) {
      // At most five suggestions are requested, ranked by the session's own comparator, and copied
      // out in the set's order.
      SuggestionSet ss = new SuggestionSet(5);
      this.session.suggest(word, 5, this.session.comparator, ss);
      String[] words = new String[ss.size()];

      for(int i = 0; i < ss.size(); ++i) {
         words[i] = ss.wordAt(i);
      }

      return words;
   }

   public String[] suggest(String s, String language) {
      return this.suggest(s);
   }

   public void addWord(String word) {
      // Update failures are printed to standard error and otherwise ignored, so the caller gets no
      // signal.
      try {
         userLexicon.addWord(word);
      } catch (LexiconUpdateException e) {
         System.err.println(e);
      }

   }

   public void removeWord(String word) {
      try {
         userLexicon.deleteWord(word);
      } catch (WordException e) {
         System.err.println(e);
      } catch (LexiconUpdateException e) {
         System.err.println(e);
      }

   }

   public String[] getUserWords() {
      // The TreeSet sorts the lexicon's words and drops duplicates before they are copied into the
      // array.
      Set words = new TreeSet();
      Enumeration iter = userLexicon.words();

      while(iter.hasMoreElements()) {
         words.add(iter.nextElement());
      }

      String[] array = new String[words.size()];
      words.toArray(array);
      return array;
   }

   public void setOption(int bit, boolean value) {
      this.session.setOption(bit, value);
   }

   /**
    * Clears the shared lexicon, so every language loses its user words at once.
    */
   public void clearUserWords() {
      userLexicon.clear();
   }
}
