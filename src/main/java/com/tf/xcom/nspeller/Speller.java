package com.tf.xcom.nspeller;

/**
 * A speller for one or more languages: SpellerManager, and each engine wrapper it routes words to.
 */
public interface Speller {

    boolean isWordCorrect(String word);

    String[] getSuggestions(String word);

    void addWord(String word);

    /**
     * Accepts the word for this session only.
     */
    void ignoreWord(String word);

    /**
     * Returns the user and ignored words.
     */
    String[] getAllWords();

    /**
     * Forgets the user and ignored words.
     */
    void reset();
}
