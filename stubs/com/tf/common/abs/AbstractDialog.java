/*
 * Builds a dialog's content pane from a text resource: loadUI reads it line by line, makes each
 * named Swing component by reflection, places it on a GridBagLayout grid and records it by name.
 * getUIComponent therefore finds a component only after loadUI has run. Scroll panes get a fixed
 * preferred size and take the spare space, and any read or parse failure becomes an
 * IllegalStateException.
 */
package com.tf.common.abs;

import com.tf.common.i18n.LocaleUtils;
import com.tf.common.util.Resources;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

/**
 * Stand-in for the host's dialog base. loadUI builds the content pane from a .ui resource, one
 * component a line: "name Type gridx gridy gridwidth gridheight [textKey]", Type a javax.swing
 * class, laid out on a grid; a line "title textKey" sets the title; '#' starts a comment. The
 * texts come from the named bundle.
 */
public class AbstractDialog extends JDialog {
    private final Map components = new HashMap();

    public AbstractDialog(Frame owner, boolean modal) {
        super(owner, modal);
    }

    public AbstractDialog(Dialog owner, boolean modal) {
        super(owner, modal);
    }

    protected void loadUI(String uiPath, String bundleName, ClassLoader loader) {
        Resources texts = Resources.getBundle(bundleName, LocaleUtils.getLocale(), loader);
        JPanel pane = new JPanel(new GridBagLayout());
        pane.setBorder(BorderFactory.createEmptyBorder(6, 6, 6, 6));
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(loader.getResourceAsStream(uiPath), "UTF-8"));
            for (String line = in.readLine(); line != null; line = in.readLine()) {
                StringTokenizer st = new StringTokenizer(line);
                if (!st.hasMoreTokens() || line.startsWith("#"))
                    continue;
                String name = st.nextToken();
                if (name.equals("title")) {
                    setTitle(texts.getString(st.nextToken()));
                    continue;
                }
                JComponent c = (JComponent) Class.forName("javax.swing." + st.nextToken()).newInstance();
                c.setName(name);
                GridBagConstraints g = new GridBagConstraints();
                g.gridx = Integer.parseInt(st.nextToken());
                g.gridy = Integer.parseInt(st.nextToken());
                g.gridwidth = Integer.parseInt(st.nextToken());
                g.gridheight = Integer.parseInt(st.nextToken());
                g.insets = new Insets(3, 3, 3, 3);
                g.anchor = GridBagConstraints.NORTHWEST;
                g.fill = GridBagConstraints.HORIZONTAL;
                if (c instanceof JScrollPane) {
                    c.setPreferredSize(new Dimension(300, 140));
                    g.fill = GridBagConstraints.BOTH;
                    g.weightx = g.weighty = 1;
                }
                if (st.hasMoreTokens())
                    c.getClass().getMethod("setText", String.class).invoke(c, texts.getString(st.nextToken()));
                components.put(name, c);
                pane.add(c, g);
            }
            in.close();
        } catch (Exception e) {
            throw new IllegalStateException("Can't load " + uiPath, e);
        }
        setContentPane(pane);
    }

    protected Component getUIComponent(String name) {
        return (Component) components.get(name);
    }

    public static Window getWindowOf(Component c) {
        return c == null || c instanceof Window ? (Window) c : SwingUtilities.getWindowAncestor(c);
    }
}
