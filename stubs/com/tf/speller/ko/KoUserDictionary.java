package com.tf.speller.ko;

import java.util.Set;
import java.util.TreeSet;

/**
 * Stand-in for the Korean engine's in-memory user words, kept sorted.
 */
public class KoUserDictionary {
    private static final KoUserDictionary instance = new KoUserDictionary();

    public static int wordCount;

    private final Set words = new TreeSet();

    public static KoUserDictionary getInstance() {
        return instance;
    }

    public void addWord(String word) {
        words.add(word);
        wordCount = words.size();
    }

    public void removeWord(String word) {
        words.remove(word);
        wordCount = words.size();
    }

    /**
     * The engine keeps its words by kind; this stand-in has one kind, so every kind gives all.
     */
    public String[] getWords(char kind) {
        return (String[]) words.toArray(new String[words.size()]);
    }

    boolean contains(String word) {
        return words.contains(word);
    }
}
