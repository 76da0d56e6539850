/*
 * Korean spell checker that wraps a singleton engine and a list of josa (particle) words. Building
 * the single instance loads the Korean component and its dictionary data, then reads josa.dic into
 * a fixed array. check accepts a word found in that array and otherwise asks the engine.
 * Suggestions are read from the engine's shared suggestion buffer. User-word operations go to the
 * Korean user dictionary.
 */
package com.tf.nspeller;

import com.tf.common.manager.AppManager;
import com.tf.speller.ko.KoDictionaryLoader;
import com.tf.speller.ko.KoDictionaryManager;
import com.tf.speller.ko.KoSpellEngine;
import com.tf.speller.ko.KoSuggestionBuffer;
import com.tf.speller.ko.KoUserDictionary;
import com.tf.xcom.nspeller.SpellChecker;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;

public class KoreanSpeller implements SpellChecker {
   private static KoreanSpeller instance = null;
   private static KoSpellEngine checker = null;
   private static final String resourcePath = "/com/tf/speller/ko/";
   /**
    * Holds up to 555 lines from josa.dic in file order, and check searches it with
    * Arrays.binarySearch, which needs the entries in sorted order.
    */
   private static final String[] josaList = new String[555];
   private static final int checkMode = 1;

   private KoreanSpeller() {
      this.loadLexicon();
      this.loadJosaList();
   }

   private void loadLexicon() {
      AppManager.getInstance().loadComponent("SPELLER_ko");
      KoDictionaryManager dicManager = KoDictionaryManager.getInstance();
      dicManager.setResourcePath(resourcePath);
      KoDictionaryLoader.getInstance().load(dicManager.getDictionaryData());

      checker = KoSpellEngine.getInstance();
   }

   private void loadJosaList() {
      try {
         InputStream is = this.getClass().getResourceAsStream(resourcePath + "josa.dic");
         BufferedReader br = new BufferedReader(new InputStreamReader(is, "UTF-8"));
         String line;
         int count = 0;

         while((line = br.readLine()) != null) {
            // Comment lines beginning with ';' are not stored, but count still advances, so their
            // slot stays null.
            if (!line.startsWith(";")) {
               josaList[count] = line;
            }

            ++count;
         }

         is.close();
         br.close();
      } catch (IOException e) {
         System.out.println("kwriter: Speller_ko.initJosaList()...IOException...");
      }

   }

   /**
    * The instance is created on the first call, so the lexicon and josa list are loaded once and
    * reused afterwards.
    */
   public static KoreanSpeller getInstance() {
      if (instance == null) {
         instance = new KoreanSpeller();
      }

      return instance;
   }

   public boolean check(String word) {
      if (Arrays.binarySearch(josaList, word) > 0) {
         return true;
      } else {
         // the engine expects a NUL-terminated character buffer
         char[] wordChars = new char[word.length() + 1];
         word.getChars(0, word.length(), wordChars, 0);
         wordChars[word.length()] = 0;
         // For "ab" the buffer is {'a','b',0}; the same array is passed as both arguments, and a
         // result of 0 means the word is accepted.
         int result = checker.check(wordChars, wordChars, checkMode);
         return result == 0;
      }
   }

   public boolean check(String s, String language) {
      return this.check(s);
   }

   /**
    * The argument is not used: the result is whatever the shared suggestion buffer holds now, with
    * each entry cut off at its first NUL character.
    */
   public String[] suggest(String word) {
      KoSuggestionBuffer buffer = KoSuggestionBuffer.getInstance();
      String[] suggestions = new String[buffer.suggestionCount];

      for(int i = 0; i < buffer.suggestionCount; ++i) {
         String tmp = new String(buffer.suggestions[i]);
         suggestions[i] = tmp.substring(0, tmp.indexOf(0));
      }

      return suggestions;
   }

   public String[] suggest(String s, String language) {
      return this.suggest(s);
   }

   public void addWord(String word) {
      KoUserDictionary.getInstance().addWord(word);
   }

   public void removeWord(String word) {
      KoUserDictionary.getInstance().removeWord(word);
   }

   public String[] getUserWords() {
      // Only the first wordCount entries of the returned array are copied into the result, so its
      // length matches the dictionary's count.
      String[] words = KoUserDictionary.getInstance().getWords('A');
      String[] userDic = new String[KoUserDictionary.wordCount];

      for(int i = 0; i < userDic.length; ++i) {
         userDic[i] = words[i];
      }

      return userDic;
   }

   public void clearUserWords() {
      // The words are first copied into a new array and then removed one by one, so the removals
      // do not change the array being walked.
      String[] userDic = this.getUserWords();

      for(int i = 0; i < userDic.length; ++i) {
         this.removeWord(userDic[i]);
      }

   }
}
