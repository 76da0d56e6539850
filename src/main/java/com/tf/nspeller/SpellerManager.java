/*
 * Routes spell-check calls to one speller per language code, kept in a TreeMap and built lazily on
 * first use. The singleton's constructor loads spellers for the languages enabled in
 * SpellerSettings, merges the enabled user dictionaries into them, and then applies the eight
 * stored options. Lookups, suggestions, additions and ignores send a word whose first character is
 * Korean to "ko" and any other word to a default or English speller. Load failures are printed
 * rather than thrown, so a language that fails is simply absent from the map and is retried on its
 * next use.
 */
package com.tf.nspeller;

import com.tf.common.debug.Debug;
import com.tf.io.XFUtil;
import com.tf.io.XFile;
import com.tf.xcom.nspeller.LanguageChars;
import com.tf.xcom.nspeller.Speller;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.Character.UnicodeBlock;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.TreeSet;

class SpellerManager implements Speller {

    /**
     * Created on the first getInstance call and reused after that.
     */
    private static SpellerManager instance;

    /**
     * Keys are language codes, and every value is placed by loadSpeller: KoreanSpeller for "ko"
     * and SsceSpeller for any other code.
     */
    private Map spellers;

    /**
     * Any exception from initialization is printed and swallowed, so the instance is still
     * created, possibly with fewer spellers or options applied.
     */
    private SpellerManager() {
        try {
            initSpellers();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static SpellerManager getInstance() {
        if (instance == null)
            instance = new SpellerManager();
        return instance;
    }

    /**
     * loadOptions reaches only spellers that are already in the map, so it runs last; a language
     * loaded later through loadLanguage does not get these options from here.
     */
    private void initSpellers() throws Exception {
        spellers = new TreeMap();

        // load the appropriate dictionaries and create each speller.
        String enabledLanguages[] = SpellerSettings.getInstance().getEnabledLanguages();
        for (int i = 0; i < enabledLanguages.length; i++) {
            // A failure for one language is caught for that entry alone, so the remaining
            // languages still load; the trace is printed only when Debug.enabled is set.
            try {
                spellers.put(enabledLanguages[i], loadSpeller(enabledLanguages[i]));
            } catch (Throwable t) {
                if (Debug.enabled) {
                    t.printStackTrace();
                }
            }
        }

        loadUserDictionaries();
        loadOptions();
    }

    /**
     * Returns the existing speller for the code if there is one; otherwise it creates one and
     * stores it in the map itself. A null code returns null and stores nothing.
     */
    private Speller loadSpeller(String languageCode) throws IOException {
        Speller speller = null;
        if (languageCode != null) {
            if (spellers.containsKey(languageCode)) {
                return (Speller) spellers.get(languageCode);
            }

            if (languageCode.equals("ko"))
                speller = KoreanSpeller.getInstance();
            else {
                speller = SsceSpeller.getInstance(languageCode);
            }
            spellers.put(languageCode, speller);
        }

        return speller;
    }

    /**
     * @param languageCode The language code, e.g. "en".
     */
    public void loadLanguage(String languageCode) throws IOException {
        // Loads only when the map holds no speller for the code, so repeated calls reuse the first
        // instance.
        if (spellers.get(languageCode) == null)
            spellers.put(languageCode, loadSpeller(languageCode));
    }

    /**
     * @param languageCode The language code, e.g. "en".
     */
    public void removeLanguage(String languageCode) {
        // A removed language is loaded again on its next check, suggestion, add or ignore call.
        spellers.remove(languageCode);
    }

    public boolean isWordCorrect(String word) {
        // word must be non-empty, because its first character is read to choose between "ko" and
        // the default language from settings.
        if (LanguageChars.isKorean(word.charAt(0)))
            return isWordCorrectIn(word, "ko");
        else {
            return isWordCorrectIn(word, SpellerSettings.getInstance().getDefaultLanguage());
        }
    }

    /**
     * The checks run in order and the first match returns true without any speller: an empty word,
     * a non-letter first character, a single Latin letter, then a first character that is neither
     * Korean nor CJK. For example, "3rd" returns at the letter test. Only after these is the
     * speller fetched, loaded on demand if needed; if it still cannot be obtained, the word counts
     * as incorrect.
     */
    public boolean isWordCorrectIn(String word, String language) {
        if (word.equals(""))
            return true;

        if (!Character.isLetter(word.charAt(0))) // if the word is not a
            // language word.
            return true;

        // a single latin character is always accepted.
        if (word.length() == 1 && isLatinChar(word.charAt(0)))
            return true;

        // if the word is neither korean nor cjk then don't check.
        if (!LanguageChars.isKorean(word.charAt(0)) && !LanguageChars.isCjk(word.charAt(0))) {
            return true;
        }

        Speller speller = (Speller) spellers.get(language);
        if (speller == null) {
            try {
                loadLanguage(language);
                speller = (Speller) spellers.get(language);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (speller == null)
                return false;
        }

        // convert apostrophes to a single format before check.
        word = normalizeApostrophes(word);

        return speller.isWordCorrect(word);
    }

    /**
     * Converts the specified word such that all apostrophes of similar properties look the same.
     * 
     * @param word The word to normalize.
     * @return The converted word.
     */
    private String normalizeApostrophes(String word) {
        // Works on a copy of the characters; every char equal to the constant becomes '\'', and
        // all other characters pass through unchanged.
        char chars[] = word.toCharArray();

        for (int i = 0; i < chars.length; i++)
            if (chars[i] == (char) 8217) // curly apostrophe
                chars[i] = '\'';
        
        return String.valueOf(chars);
    }

    private boolean isLatinChar(char character) {
        // Accepts only the five Latin blocks listed, from Basic Latin to Latin Extended
        // Additional; a letter in another script, such as Greek, returns false.
        final UnicodeBlock ub = UnicodeBlock.of(character);

        if (ub == UnicodeBlock.BASIC_LATIN || ub == UnicodeBlock.LATIN_1_SUPPLEMENT || ub == UnicodeBlock.LATIN_EXTENDED_A
                || ub == UnicodeBlock.LATIN_EXTENDED_B || ub == UnicodeBlock.LATIN_EXTENDED_ADDITIONAL) {
            return true;
        }
        return false;
    }

    /**
     * Uses the same first-character routing as isWordCorrect, so word must be non-empty.
     */
    public String[] getSuggestions(String word) {
        if (LanguageChars.isKorean(word.charAt(0)))
            return getSuggestionsIn(word, "ko");
        else {
            return getSuggestionsIn(word, SpellerSettings.getInstance().getDefaultLanguage());
        }
    }

    public String[] getSuggestionsIn(String word, String language) {
        // A language that cannot be loaded yields an empty array rather than null.
        Speller speller = (Speller) spellers.get(language);
        if (speller == null) {
            try {
                loadLanguage(language);
                speller = (Speller) spellers.get(language);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (speller == null)
                return new String[0];
        }

        return speller.getSuggestions(word);
    }

    /**
     * Unlike isWordCorrect, a non-Korean word goes to "en" rather than to the default language
     * from settings.
     */
    public void addWord(String word) {
        if (LanguageChars.isKorean(word.charAt(0))) {
            addWordIn(word, "ko");
        } else {
            addWordIn(word, "en");
        }
    }

    /**
     * If the speller cannot be loaded, the word is not added anywhere and no error reaches the
     * caller.
     */
    public void addWordIn(String word, String language) {
        Speller speller = (Speller) spellers.get(language);
        if (speller == null) {
            try {
                loadLanguage(language);
                speller = (Speller) spellers.get(language);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (speller != null)
            speller.addWord(word);
    }

    /**
     * Routes like addWord: a Korean first character goes to "ko", and everything else goes to
     * "en".
     */
    public void ignoreWord(String word) {
        if (LanguageChars.isKorean(word.charAt(0))) {
            ignoreWordIn(word, "ko");
        } else {
            ignoreWordIn(word, "en");
        }
    }

    /**
     * Uses the same lazy loading as addWordIn; with no speller the call has no effect.
     */
    public void ignoreWordIn(String word, String language) {
        Speller speller = (Speller) spellers.get(language);
        if (speller == null) {
            try {
                loadLanguage(language);
                speller = (Speller) spellers.get(language);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (speller != null)
            speller.ignoreWord(word);
    }

    /**
     * Returns the user and ignored words of the korean and english spellers.
     */
    public String[] getAllWords() {
        // Both "ko" and "en" spellers must already be in the map; the result lists the Korean
        // words first, then the English ones.
        String[] koreanWords = ((Speller) spellers.get("ko")).getAllWords();
        String[] englishWords = ((Speller) spellers.get("en")).getAllWords();

        String[] allWords = new String[koreanWords.length + englishWords.length];
        System.arraycopy(koreanWords, 0, allWords, 0, koreanWords.length);
        System.arraycopy(englishWords, 0, allWords, koreanWords.length, englishWords.length);

        return allWords;
    }

    /**
     * Applies the option to every loaded speller except "ko", casting each one to SsceSpeller;
     * spellers loaded afterwards do not receive it from this call.
     */
    public void setOption(int optionNumber, boolean isSelected) {
        Object[] langs = spellers.keySet().toArray();
        for (int i = 0; i < langs.length; i++) {
            if (!langs[i].equals("ko"))
                ((SsceSpeller) spellers.get(langs[i])).setOption(optionNumber, isSelected);
        }
    }

    /**
     * Boolean.valueOf gives false for a missing (null) setting or any value other than "true", so
     * unset options are turned off. The numbers and keys must match OptionListModel.createOptions.
     */
    private void loadOptions() {
        SpellerSettings sSettings = SpellerSettings.getInstance();
        this.setOption(131072, Boolean.valueOf(sSettings.getSetting("allow_accented_caps_opt"))
                .booleanValue());
        this.setOption(1, Boolean.valueOf(sSettings.getSetting("case_sensitive_opt")).booleanValue());
        this.setOption(2, Boolean.valueOf(sSettings.getSetting("ignore_all_caps_word_opt"))
                .booleanValue());
        this.setOption(4, Boolean.valueOf(sSettings.getSetting("ignore_capped_word_opt")).booleanValue());
        this.setOption(65536, Boolean.valueOf(sSettings.getSetting("ignore_domain_names_opt"))
                .booleanValue());
        this.setOption(8, Boolean.valueOf(sSettings.getSetting("ignore_mixed_case_opt"))
                .booleanValue());
        this.setOption(16, Boolean.valueOf(sSettings.getSetting("ignore_mixed_digits_opt"))
                .booleanValue());
        this
                .setOption(32, Boolean.valueOf(
                        sSettings.getSetting("ignore_non_alpha_word_opt")).booleanValue());
    }

    /**
     * Loads the user dictionaries into memory.
     */
    private void loadUserDictionaries() {
        // Entries are '|'-separated paths, and only those prefixed with '*' are enabled, so
        // "*a.dic|b.dic|*c.dic" yields a.dic and c.dic. A missing setting, or one with no enabled
        // entry, leaves the spellers unchanged.
        String userDicList = SpellerSettings.getInstance().getSetting("userDicList");
        if (userDicList == null)
            return;

        StringTokenizer st = new StringTokenizer(userDicList, "|");
        // The array is sized for every token, but numEntries counts only enabled ones, and only
        // that prefix is copied out below.
        String tempEnabledDicList[] = new String[st.countTokens()];

        int numEntries = 0;
        while (st.hasMoreTokens()) {
            String path = st.nextToken();
            if (path.startsWith("*"))
                tempEnabledDicList[numEntries++] = path.substring(1);
        }

        if (numEntries == 0)
            return;
        String enabledDicList[] = new String[numEntries];
        System.arraycopy(tempEnabledDicList, 0, enabledDicList, 0, numEntries);

        // now load each dictionary.
        loadDictionaryFiles(enabledDicList);
    }

    /**
     * Reloads the enabled local user dictionaries into memory.
     */
    private void reloadUserDictionaries() {
        String userDicList = SpellerSettings.getInstance().getSetting("userDicList");
        if (userDicList == null)
            return;

        StringTokenizer st = new StringTokenizer(userDicList, "|");
        String tempEnabledDicList[] = new String[st.countTokens()];

        int numEntries = 0;
        while (st.hasMoreTokens()) {
            String path = st.nextToken();
            if (path.startsWith("*")) {
                String localPath = path.substring(1);

                // skip remote dictionaries.
                if (isLocalPath(localPath))
                    tempEnabledDicList[numEntries++] = localPath;
            }
        }

        if (numEntries == 0)
            reset();
        else {
            String enabledDicList[] = new String[numEntries];
            System.arraycopy(tempEnabledDicList, 0, enabledDicList, 0, numEntries);

            // now load each dictionary.
            loadDictionaryFiles(enabledDicList);
        }
    }

    /**
     * Only the "ko" and "en" spellers are reset; spellers for other codes keep their words.
     */
    public void reset() {
        // reset the korean speller words.
        Speller speller = (Speller) spellers.get("ko");
        if (speller != null)
            speller.reset();

        // reset the english speller words.
        speller = (Speller) spellers.get("en");
        if (speller != null)
            speller.reset();
    }

    /**
     * load each dictionary.
     */
    void loadDictionaryFiles(String enabledDicList[]) {
        // A TreeSet merges all the files, so a word listed in several dictionaries is added only
        // once, in sorted order.
        Set words = new TreeSet();

        for (int i = 0; i < enabledDicList.length; i++) {
            String dictionaryPath = enabledDicList[i];

            if (isLocalDictionary(dictionaryPath))
                words.addAll(readWordList(dictionaryPath));
        }

        // reset the spellers to insure no old dic items still exist.
        reset();

        // Each word is routed by addWord, which needs a first character, so an empty line is dropped.
        words.remove("");
        // Each word goes through addWord, so words beginning with a Korean character reach "ko"
        // and all others reach "en".
        Iterator i = words.iterator();
        while (i.hasNext())
            addWord((String) i.next());
    }

    /**
     * Uses the same test as isLocalPath; UserDictionary calls it to set its local flag.
     */
    static boolean isLocalDictionary(String dictionaryPath) {
        return isLocalPath(dictionaryPath);
    }

    static boolean isLocalPath(String path) {
        return !path.startsWith("http://") && !path.startsWith("pfs://");
    }

    /**
     * A missing file gives an empty set, and a read error returns whatever lines were read so far;
     * errors are printed, not thrown. Lines are stored exactly as read, so a blank line becomes an
     * empty string, which loadDictionaryFiles later removes.
     */
    private Set readWordList(String dictionaryPath) {
        Set words = new TreeSet();

        try {
            // Existence is tested with java.io.File, while the reading itself goes through XFile.
            if (new File(dictionaryPath).exists()) {
                XFile file = new XFile(dictionaryPath);
                BufferedReader br = new BufferedReader(new InputStreamReader(
                        XFUtil.getInputStream(file)));
                try {
                    for (String line = br.readLine(); line != null; line = br.readLine())
                        words.add(line);
                } finally {
                    br.close();
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return words;
    }
}
