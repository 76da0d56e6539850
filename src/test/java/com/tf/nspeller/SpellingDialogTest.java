/*
 * Opens the spelling dialog on a text area and drives it with its buttons. The tests check the
 * selection in the text, the replaced text, the speller's answers and the user.dic file in the
 * fresh settings folder.
 */
package com.tf.nspeller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tf.xcom.nspeller.Speller;

import java.io.File;
import java.nio.file.Files;

import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

public class SpellingDialogTest {
    private static File home;

    @BeforeClass
    public static void start() throws Exception {
        home = Gui.freshHome();
    }

    private static DialogOwner open(JTextArea text) throws Exception {
        // Queued for the same reason as in the options test: a modal dialog would block
        // invokeAndWait.
        SwingUtilities.invokeLater(() -> TFSpellChecker.getInstance().showDialog(null, text));
        return (DialogOwner) Gui.waitFor(DialogOwner.class);
    }

    @Test
    public void stopsAtTheMisspeltWordAndChangesIt() throws Exception {
        JTextArea text = new JTextArea("학교에서 학꾜 hello wrold");
        DialogOwner dialog = open(text);
        // 학교에서 passes, so the first stop is 학꾜, which is selected in the text and copied into the
        // dialog's entry area.
        assertEquals("학꾜", text.getSelectedText());
        assertEquals("학꾜", ((JTextArea) Gui.find(dialog, EnterTextArea.class)).getText());
        // Change with an unedited entry puts in 학교, the first suggestion. The Latin words after it
        // pass without a speller, so checking ends with the complete message.
        Gui.click(dialog, "changeButton");
        assertEquals(SpellerUiContext.resources.getString("SpellingDialog.complete"), Gui.closeMessage());
        assertEquals("학교에서 학교 hello wrold", text.getText());
    }

    @Test
    public void ignoreAllAndAddAcceptTheWord() throws Exception {
        DialogOwner dialog = open(new JTextArea("뷁뷁 퓌퓌"));
        // Ignore All handles 뷁뷁 and Add handles 퓌퓌, in text order, before the complete message is
        // closed.
        Gui.click(dialog, "ignoreAllButton");
        Gui.click(dialog, "addButton");
        Gui.closeMessage();
        Speller speller = TFSpellChecker.getInstance().getSpeller();
        assertTrue(speller.isWordCorrect("뷁뷁"));
        assertTrue(speller.isWordCorrect("퓌퓌"));
        // Only the added word is written to user.dic; the ignored one is not.
        assertEquals("퓌퓌", new String(Files.readAllBytes(new File(home, "user.dic").toPath())).trim());
    }
}
