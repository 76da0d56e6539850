/*
 * Drives the options dialog with real Swing events and checks what OK and Cancel leave in
 * speller.properties and in the speller manager's private spellers map. start points the settings
 * at a new temporary folder before the manager is first asked for, so both tests share that file.
 * Each test opens the dialog with open, toggles list rows with toggle, then presses a button with
 * Gui.click. The second test reads the file before doing anything, so it needs the file to exist
 * already; Files.readAllBytes throws if it does not.
 */
package com.tf.nspeller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;

import javax.swing.JList;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

public class OptionsDialogTest {
    private static File settings;

    @BeforeClass
    public static void start() throws Exception {
        settings = new File(Gui.freshHome(), "speller.properties");
        // Asked for only after freshHome has set tf.home, so the manager's first use of the
        // settings falls in the temporary folder.
        SpellerManager.getInstance();
    }

    private static SpellerUiContext open() throws Exception {
        // Queued rather than run with invokeAndWait, because a modal dialog would block the
        // calling thread until it closes; waitFor then polls until the dialog is showing.
        SwingUtilities.invokeLater(() -> TFSpellChecker.getInstance().showOptions(null));
        return (SpellerUiContext) Gui.waitFor(SpellerUiContext.class);
    }

    /** Presses Space on a row of the list in the named scroll pane, as a person toggles it. */
    private static void toggle(SpellerUiContext dialog, String pane, int row) throws Exception {
        // Finds the scroll pane by name, then the first JList under it in depth-first order.
        JList list = (JList) Gui.find(Gui.find(dialog, pane), JList.class);
        Gui.edt(() -> {
            list.setSelectedIndex(row);
            // Dispatched straight to the list on the event thread rather than posted to the queue,
            // so its key handling is done by the time invokeAndWait returns.
            list.dispatchEvent(new KeyEvent(list, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_SPACE, ' '));
        });
    }

    private static Map spellers() throws Exception {
        // Relies on the private field's name; getDeclaredField throws NoSuchFieldException if it
        // changes.
        Field field = SpellerManager.class.getDeclaredField("spellers");
        field.setAccessible(true);
        return (Map) field.get(SpellerManager.getInstance());
    }

    @Test
    public void okSavesAndAppliesLanguagesAndOptions() throws Exception {
        SpellerUiContext dialog = open();
        // Row 1 is the Korean entry, as the checks below show: turning it off leaves
        // enabledLanguages=en| and no "ko" speller.
        toggle(dialog, "languagePane", 1);
        toggle(dialog, "optionPane", 1);
        Gui.click(dialog, "okButton");
        String saved = new String(Files.readAllBytes(settings.toPath()));
        assertTrue(saved.contains("enabledLanguages=en|\n"));
        assertTrue(saved.contains("case_sensitive_opt=true"));
        assertFalse(spellers().containsKey("ko"));

        // Turning the same row on again must both write en|ko| and rebuild the "ko" speller.
        dialog = open();
        toggle(dialog, "languagePane", 1);
        Gui.click(dialog, "okButton");
        assertTrue(spellers().containsKey("ko"));
        assertTrue(new String(Files.readAllBytes(settings.toPath())).contains("enabledLanguages=en|ko|"));
    }

    @Test
    public void noLanguageOrCancelWritesNothing() throws Exception {
        String before = new String(Files.readAllBytes(settings.toPath()));
        SpellerUiContext dialog = open();
        // Both rows are on at this point, whether the defaults or the first test set them, so
        // these two toggles leave no language enabled.
        toggle(dialog, "languagePane", 0);
        toggle(dialog, "languagePane", 1);
        Gui.click(dialog, "okButton");
        // OK with no language shows the noLanguage message box, and the dialog must stay open.
        assertEquals(SpellerUiContext.resources.getString("SpellerOptionsDialog.noLanguage"), Gui.closeMessage());
        assertTrue(dialog.isShowing());
        // A pending option change, so the unchanged file proves Cancel dropped it along with the
        // language changes.
        toggle(dialog, "optionPane", 2);
        Gui.click(dialog, "cancelButton");
        assertFalse(dialog.isShowing());
        assertEquals(before, new String(Files.readAllBytes(settings.toPath())));
    }
}
