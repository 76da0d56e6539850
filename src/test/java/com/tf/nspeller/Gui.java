package com.tf.nspeller;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;

import javax.swing.AbstractButton;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Drives the dialogs as a person would, from the test thread.
 */
class Gui {

    /** Gives the settings a fresh folder; called before anything reads them. */
    static File freshHome() throws Exception {
        File home = Files.createTempDirectory("tf").toFile();
        System.setProperty("tf.home", home.getPath());
        return home;
    }

    static void edt(Runnable r) throws Exception {
        SwingUtilities.invokeAndWait(r);
    }

    /** Presses the named button; a modal dialog it opens keeps running. */
    static void click(Component root, String name) throws Exception {
        AbstractButton button = (AbstractButton) find(root, name);
        SwingUtilities.invokeLater(button::doClick);
        // the second round runs what the click queued
        edt(() -> { });
        edt(() -> { });
    }

    /** Waits for a showing window that is, or holds, a component of this name or class. */
    static Component waitFor(Object key) throws Exception {
        for (int i = 0; i < 200; i++) {
            Window[] windows = Window.getWindows();
            for (int j = 0; j < windows.length; j++) {
                Component c = windows[j].isShowing() ? find(windows[j], key) : null;
                if (c != null) {
                    // lets what the window's start queued run first
                    edt(() -> { });
                    return c;
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("Not shown: " + key);
    }

    /** Closes the window of the message box now showing and returns its message. */
    static Object closeMessage() throws Exception {
        JOptionPane pane = (JOptionPane) waitFor(JOptionPane.class);
        edt(() -> SwingUtilities.getWindowAncestor(pane).dispose());
        return pane.getMessage();
    }

    static Component find(Component c, Object key) {
        if (key.equals(c.getName()) || key instanceof Class && ((Class) key).isInstance(c))
            return c;
        Component[] children = c instanceof Container ? ((Container) c).getComponents() : new Component[0];
        for (int i = 0; i < children.length; i++) {
            Component found = find(children[i], key);
            if (found != null)
                return found;
        }
        return null;
    }
}
