package com.wintertree.ssce;

import java.util.Comparator;
import java.util.Properties;

/**
 * Stand-in for the Sentry engine's spelling session. The engine needs a licence key, and this
 * stand-in knows no valid one, so the session is unlicensed: it accepts no word and suggests none.
 */
public class PropSpellingSession {
    public static final int NOT_LICENSED = 0x8000;

    public final Comparator comparator = String.CASE_INSENSITIVE_ORDER;

    private Lexicon[] lexicons = new Lexicon[0];

    public PropSpellingSession(Properties properties) {
    }

    public Lexicon[] getLexicons() {
        return lexicons;
    }

    public void setLexicons(Lexicon[] lexicons) {
        this.lexicons = lexicons;
    }

    public int check(String word) {
        return NOT_LICENSED;
    }

    public void suggest(String word, int depth, Comparator comparator, SuggestionSet suggestions) {
    }

    public void setOption(int bit, boolean value) {
    }
}
