/*
 * Writes a settings file naming two user dictionaries before the speller is first created, then
 * checks that only the marked dictionary's words reach the speller.
 */
package com.tf.nspeller;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tf.xcom.nspeller.Speller;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Properties;

import org.junit.Test;

public class StartupTest {

    @Test
    public void enabledUserDictionariesReachTheSpellers() throws Exception {
        // Must run before getSpeller, which reads the settings from this folder.
        File home = Gui.freshHome();
        File a = new File(home, "a.dic");
        File b = new File(home, "b.dic");
        // The empty middle line must not stop 퓌퓌 from loading.
        Files.write(a.toPath(), "뷁뷁\n\n퓌퓌\n".getBytes("UTF-8"));
        Files.write(b.toPath(), "쀍쀍\n".getBytes("UTF-8"));
        Properties settings = new Properties();
        settings.setProperty("enabledLanguages", "en|ko");
        // Only a carries the "*" prefix. The checks below show that this marks it enabled: its
        // words are accepted, and b's 쀍쀍 is not.
        settings.setProperty("userDicList", "*" + a + "|" + b);
        settings.store(new FileOutputStream(new File(home, "speller.properties")), null);

        Speller speller = TFSpellChecker.getInstance().getSpeller();
        assertTrue(speller.isWordCorrect("뷁뷁"));
        assertTrue(speller.isWordCorrect("퓌퓌"));
        assertFalse(speller.isWordCorrect("쀍쀍"));
        // The first entry in the language list reports its speller as available.
        assertTrue(((LanguageEntry) new LanguageListModel().getElementAt(0)).available);
    }
}
