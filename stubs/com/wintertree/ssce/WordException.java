package com.wintertree.ssce;

/**
 * Stand-in for the Sentry engine: a word is not fit for the call, such as one not in the lexicon.
 */
public class WordException extends Exception {
    public WordException(String message) {
        super(message);
    }
}
