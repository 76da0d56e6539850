package com.tf.speller.ko;

import java.util.Set;
import java.util.TreeSet;

/**
 * Stand-in for the Korean engine: a word is correct when it is a lexicon or user word, alone or
 * followed by a josa; for any other word it suggests the closest lexicon words.
 */
public class KoSpellEngine {
    private static final KoSpellEngine instance = new KoSpellEngine();

    final Set lexicon = new TreeSet();

    final Set josa = new TreeSet();

    public static KoSpellEngine getInstance() {
        return instance;
    }

    /**
     * @param word a NUL-terminated word.
     * @return 0 when the word is correct; 1 after filling the suggestion buffer.
     */
    public int check(char[] word, char[] out, int mode) {
        int length = 0;
        while (word[length] != 0)
            length++;
        String w = new String(word, 0, length);
        KoSuggestionBuffer buffer = KoSuggestionBuffer.getInstance();
        buffer.suggestionCount = 0;
        for (int i = length; i > 0; i--) {
            String stem = w.substring(0, i);
            if ((lexicon.contains(stem) || KoUserDictionary.getInstance().contains(stem))
                    && (i == length || josa.contains(w.substring(i))))
                return 0;
        }
        suggest(w, buffer);
        return 1;
    }

    /**
     * Fills the buffer with the lexicon words at the least edit distance first, up to half the
     * stem's length; a josa ending is kept.
     */
    private void suggest(String word, KoSuggestionBuffer buffer) {
        int stem = 1;
        while (stem < word.length() && !josa.contains(word.substring(stem)))
            stem++;
        String ending = word.substring(stem);
        word = word.substring(0, stem);
        String[] words = (String[]) lexicon.toArray(new String[lexicon.size()]);
        int[] distances = new int[words.length];
        for (int i = 0; i < words.length; i++)
            distances[i] = distance(word, words[i]);
        for (int d = 1; d <= (word.length() + 1) / 2; d++)
            for (int i = 0; i < words.length && buffer.suggestionCount < buffer.suggestions.length; i++)
                if (distances[i] == d)
                    buffer.suggestions[buffer.suggestionCount++] = (words[i] + ending + '\0').toCharArray();
    }

    private static int distance(String a, String b) {
        int[] row = new int[b.length() + 1];
        for (int j = 0; j <= b.length(); j++)
            row[j] = j;
        for (int i = 1; i <= a.length(); i++) {
            int diagonal = row[0];
            row[0] = i;
            for (int j = 1; j <= b.length(); j++) {
                int above = row[j];
                row[j] = Math.min(Math.min(row[j] + 1, row[j - 1] + 1),
                        diagonal + (a.charAt(i - 1) == b.charAt(j - 1) ? 0 : 1));
                diagonal = above;
            }
        }
        return row[b.length()];
    }
}
