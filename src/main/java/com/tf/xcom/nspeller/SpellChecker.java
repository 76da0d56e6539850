package com.tf.xcom.nspeller;

/**
 * An engine wrapper. It is a Speller through these engine calls: ignored words live among the
 * in-memory user words, which is why getAllWords returns them and reset clears them.
 */
public interface SpellChecker extends Speller {

    boolean check(String word);

    boolean check(String word, String language);

    String[] suggest(String word);

    String[] suggest(String word, String language);

    void removeWord(String word);

    String[] getUserWords();

    void clearUserWords();

    default boolean isWordCorrect(String word) {
        return check(word);
    }

    default String[] getSuggestions(String word) {
        return suggest(word);
    }

    default void ignoreWord(String word) {
        addWord(word);
    }

    default String[] getAllWords() {
        return getUserWords();
    }

    default void reset() {
        clearUserWords();
    }
}
