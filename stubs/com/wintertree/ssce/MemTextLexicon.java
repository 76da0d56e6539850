/*
 * Keeps words in insertion order without duplicates; deleting a word that is absent throws
 * WordException.
 */
package com.wintertree.ssce;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Stand-in for the Sentry engine: a lexicon of words held in memory.
 */
public class MemTextLexicon implements Lexicon {
    private final Vector words = new Vector();

    public void addWord(String word) throws LexiconUpdateException {
        if (!words.contains(word))
            words.addElement(word);
    }

    public void deleteWord(String word) throws WordException, LexiconUpdateException {
        if (!words.removeElement(word))
            throw new WordException("Not in the lexicon: " + word);
    }

    public Enumeration words() {
        return words.elements();
    }

    public void clear() {
        words.removeAllElements();
    }
}
