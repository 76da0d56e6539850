/*
 * GUI tests that drive the dictionary dialogs through the Gui helper. Each dialog is opened off
 * the test thread with invokeLater, and the test then waits for its window. Both tests share one
 * fresh home, made once per class, and the singletons behind TFSpellChecker and SpellerSettings,
 * so state carries over between them. One test checks the word list editor. The other checks that
 * OK on the dictionaries dialog records the list in the settings and changes which words the
 * speller accepts.
 */
package com.tf.nspeller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tf.xcom.nspeller.Speller;

import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

public class DictionaryDialogTest {
    private static File home;

    @BeforeClass
    public static void start() throws Exception {
        home = Gui.freshHome();
    }

    private static void type(WordListDialog dialog, String word) throws Exception {
        // Runs on the event thread, as Swing components require.
        Gui.edt(() -> ((JTextField) Gui.find(dialog, "wordTextField")).setText(word));
    }

    @Test
    public void wordListDialogSavesTheWordsSorted() throws Exception {
        File file = new File(home, "words.dic");
        SwingUtilities.invokeLater(() -> WordListDialog.showDialog(null, new UserDictionary(file.getPath(), true)));
        WordListDialog dialog = (WordListDialog) Gui.waitFor(WordListDialog.class);
        String[] words = {"하늘", "가방", "나무"};
        for (int i = 0; i < words.length; i++) {
            type(dialog, words[i]);
            Gui.click(dialog, "addButton");
        }
        // Typing a word that is already in the list and pressing Remove drops it from the list.
        type(dialog, "나무");
        Gui.click(dialog, "removeButton");
        // Empty text, a leading parenthesis and a trailing period each leave Add disabled.
        String[] refused = {"", "(하늘", "하늘."};
        for (int i = 0; i < refused.length; i++) {
            type(dialog, refused[i]);
            assertFalse(((JButton) Gui.find(dialog, "addButton")).isEnabled());
        }
        Gui.click(dialog, "closeButton");
        // After Close the file holds the remaining words in sorted order, one per line.
        assertEquals(Arrays.asList("가방", "하늘"), Files.readAllLines(file.toPath()));
    }

    private static DictionaryDialogOwner open() throws Exception {
        SwingUtilities.invokeLater(() -> DictionaryDialogOwner.showDialog(null));
        return (DictionaryDialogOwner) Gui.waitFor(DictionaryDialogOwner.class);
    }

    @Test
    public void okLoadsTheEnabledDictionaries() throws Exception {
        File file = new File(home, "mine.dic");
        Files.write(file.toPath(), "뷁뷁\n퓌퓌\n".getBytes("UTF-8"));
        DictionaryDialogOwner dialog = open();
        // The same file is added twice, and both rows stay, as the size check shows.
        for (int i = 0; i < 2; i++) {
            Gui.click(dialog, "addButton");
            JFileChooser chooser = (JFileChooser) Gui.waitFor(JFileChooser.class);
            Gui.edt(() -> {
                chooser.setSelectedFile(file);
                chooser.approveSelection();
            });
        }
        JList list = (JList) Gui.find(dialog, JList.class);
        assertEquals(2, list.getModel().getSize());
        Gui.click(dialog, "okButton");
        // The settings record each entry under userDicList as a star, then the path, then a pipe.
        assertTrue(SpellerSettings.getInstance().getSetting("userDicList").contains("*" + file.getPath() + "|"));
        Speller speller = TFSpellChecker.getInstance().getSpeller();
        assertTrue(speller.isWordCorrect("퓌퓌"));

        dialog = open();
        JList reopened = (JList) Gui.find(dialog, JList.class);
        Gui.edt(() -> {
            reopened.setSelectedIndex(1);
            // Space on the second row toggles it; after OK, the file's second word is expected to
            // be rejected.
            reopened.dispatchEvent(new KeyEvent(reopened, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_SPACE, ' '));
        });
        Gui.click(dialog, "okButton");
        assertFalse(speller.isWordCorrect("퓌퓌"));
    }
}
