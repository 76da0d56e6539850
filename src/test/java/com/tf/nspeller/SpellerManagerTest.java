/*
 * Checks the speller TFSpellChecker hands out: Korean words against the Korean engine's lexicon
 * and josa, other words by their script, plus added and ignored words and the settings written on
 * first use. All tests share one speller in a fresh settings folder, so words added in one test
 * stay for the others.
 */
package com.tf.nspeller;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tf.xcom.nspeller.Speller;

import java.io.File;
import java.io.FileInputStream;
import java.util.Arrays;
import java.util.Properties;

import org.junit.BeforeClass;
import org.junit.Test;

public class SpellerManagerTest {
    private static File home;
    private static Speller speller;

    @BeforeClass
    public static void start() throws Exception {
        home = Gui.freshHome();
        // This getSpeller call is the first use that firstUseWritesTheDefaultSettings expects to
        // have written speller.properties.
        speller = TFSpellChecker.getInstance().getSpeller();
    }

    @Test
    public void checksKoreanWordsAndRoutesTheOthers() {
        // A lexicon word alone, or followed by a josa as in 학교에서, is accepted; 학교들 is rejected
        // because its ending does not count as a josa.
        assertTrue(speller.isWordCorrect("학교"));
        assertFalse(speller.isWordCorrect("학꾜"));
        assertTrue(speller.isWordCorrect("학교에서"));
        assertFalse(speller.isWordCorrect("학교들"));
        assertTrue(speller.isWordCorrect("에서는"));
        assertTrue(speller.isWordCorrect("가"));
        // not Korean nor CJK: accepted without a speller
        assertTrue(speller.isWordCorrect("teh"));
        // CJK and jamo go to the default language, "en", whose unlicensed session refuses them
        assertFalse(speller.isWordCorrect("漢字"));
        assertFalse(speller.isWordCorrect("ㄱㄴ"));
    }

    @Test
    public void suggestsTheCloseKoreanWords() {
        assertFalse(speller.isWordCorrect("학꾜"));
        // The three expected words each differ from 학꾜 in one syllable, and they are listed in
        // Unicode order.
        assertEquals(Arrays.asList("학교", "학년", "학생"), Arrays.asList(speller.getSuggestions("학꾜")));
        assertFalse(speller.isWordCorrect("학꾜에서"));
        // The josa ending 에서 is kept on every suggestion.
        assertEquals(Arrays.asList("학교에서", "학년에서", "학생에서"), Arrays.asList(speller.getSuggestions("학꾜에서")));
        // A Latin word gets an empty array, not null.
        assertEquals(0, speller.getSuggestions("teh").length);
    }

    @Test
    public void addedAndIgnoredWordsAreAccepted() {
        speller.addWord("뷁뷁");
        speller.ignoreWord("퓌퓌");
        assertTrue(speller.isWordCorrect("뷁뷁"));
        // An ignored word is accepted with a josa attached as well.
        assertTrue(speller.isWordCorrect("퓌퓌를"));
        speller.addWord("colour");
        assertTrue(Arrays.asList(speller.getAllWords()).contains("colour"));
    }

    @Test
    public void allWordsListKoreanFirst() {
        speller.addWord("zebra");
        speller.addWord("쀍쀍");
        String[] words = speller.getAllWords();
        // Korean words come before Latin ones in getAllWords, whichever was added first.
        assertTrue(Arrays.asList(words).indexOf("쀍쀍") < Arrays.asList(words).indexOf("zebra"));
    }

    @Test
    public void firstUseWritesTheDefaultSettings() throws Exception {
        Properties saved = new Properties();
        // Read through Properties.load, so the escapes in the file are decoded before comparing.
        saved.load(new FileInputStream(new File(home, "speller.properties")));
        assertEquals("en|ko", saved.getProperty("enabledLanguages"));
        assertEquals("false", saved.getProperty("case_sensitive_opt"));
        assertArrayEquals(new String[] {"en", "ko"}, SpellerSettings.getInstance().getEnabledLanguages());
    }
}
