package com.wintertree.ssce;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Sentry engine: the suggestions a session found, at most the given number.
 */
public class SuggestionSet {
    private final List words = new ArrayList();

    public SuggestionSet(int capacity) {
    }

    public int size() {
        return words.size();
    }

    public String wordAt(int index) {
        return (String) words.get(index);
    }
}
