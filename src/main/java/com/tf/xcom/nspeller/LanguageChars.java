package com.tf.xcom.nspeller;

import java.lang.Character.UnicodeBlock;

/**
 * Tells which script a character belongs to, so that a word can be routed to its speller.
 */
public class LanguageChars {

    /**
     * True for Hangul syllables only; a word led by one goes to the Korean speller.
     */
    public static boolean isKorean(char c) {
        return UnicodeBlock.of(c) == UnicodeBlock.HANGUL_SYLLABLES;
    }

    /**
     * True for CJK ideographs, kana, Hangul jamo and CJK symbols.
     */
    public static boolean isCjk(char c) {
        UnicodeBlock ub = UnicodeBlock.of(c);
        return ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS || ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || ub == UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS || ub == UnicodeBlock.HIRAGANA
                || ub == UnicodeBlock.KATAKANA || ub == UnicodeBlock.HANGUL_JAMO
                || ub == UnicodeBlock.HANGUL_COMPATIBILITY_JAMO || ub == UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION;
    }
}
