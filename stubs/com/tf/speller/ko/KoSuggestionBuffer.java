package com.tf.speller.ko;

/**
 * Stand-in for the Korean engine's suggestion buffer: the suggestions of the last rejected word,
 * each NUL-terminated.
 */
public class KoSuggestionBuffer {
    private static final KoSuggestionBuffer instance = new KoSuggestionBuffer();

    public int suggestionCount;

    public char[][] suggestions = new char[10][];

    public static KoSuggestionBuffer getInstance() {
        return instance;
    }
}
