/*
 * Opens a frame with a text area and two buttons: the Spelling button checks that text in the
 * spelling dialog, and any other action opens the options.
 */
package com.tf.host;

import com.tf.nspeller.TFSpellChecker;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

/**
 * Stand-in for the office suite that hosts the spelling component: a window with a text and the
 * two commands the host gives, Spelling... and Options...
 */
public class ExampleHost extends JFrame implements ActionListener {
    private final JTextArea text = new JTextArea("오늘은 날씨가 좋습니다.\n우리는 학교에서 한국어를 공부합니다.\n"
            + "Words in English are accepted as they are.\n", 8, 40);
    private final JButton spellingButton = new JButton("Spelling...");
    private final JButton optionsButton = new JButton("Options...");

    public ExampleHost() {
        super("nspeller example host");
        JPanel buttons = new JPanel();
        buttons.add(spellingButton);
        buttons.add(optionsButton);
        spellingButton.setName("spellingButton");
        spellingButton.addActionListener(this);
        optionsButton.addActionListener(this);
        getContentPane().add(new JScrollPane(text), BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        pack();
    }

    public void actionPerformed(ActionEvent evt) {
        if (evt.getSource() == spellingButton)
            TFSpellChecker.getInstance().showDialog(this, text);
        else
            TFSpellChecker.getInstance().showOptions(this);
    }

    public static void main(String[] args) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                new ExampleHost().setVisible(true);
            }
        });
    }
}
