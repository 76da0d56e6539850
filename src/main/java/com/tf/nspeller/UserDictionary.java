/*
 * Describes one user dictionary file by its path, together with a file name cut from that path, a
 * local flag and an enabled flag, and reads or rewrites the file's words one per line. addWord
 * reads the whole file again, appends the word and writes every line back. Equality and hashing
 * ignore the case of the path, so two entries whose paths differ only in letter case count as the
 * same dictionary.
 */
package com.tf.nspeller;

import com.tf.io.XFUtil;
import com.tf.io.XFile;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * Represents a user dictionary entry.
 */
class UserDictionary {

    /**
     * The absolute path of the dictionary.
     */
    String path;

    /**
     * Holds the text after the last '/' or '\\' in path, or the whole path when neither separator
     * appears.
     */
    String fileName;

    boolean local;

    /**
     * The state of the dictionary. Enabled indicates this dictionary is active and is spell checking against it.
     */
    boolean enabled;

    UserDictionary(String absolutePath, boolean dictionaryState) {
        this.path = absolutePath;
        this.fileName = extractFileName();
        this.local = SpellerManager.isLocalDictionary(path);
        this.enabled = dictionaryState;
    }

    private String extractFileName() {
        // Takes whichever separator comes last, so "C:\\dics/user.dic" gives "user.dic";
        // lastIndexOf returns -1 when a separator is absent, so with none present i + 1 is 0.
        int i = Math.max(path.lastIndexOf('/'), path.lastIndexOf('\\'));
        return path.substring(i + 1, path.length());
    }

    public List readWords() {
        List words = new ArrayList();
        try {
            XFile file = new XFile(path);
            // A missing file gives an empty list; a read error throws, so no partial list is saved.
            if (!file.exists())
                return words;
            BufferedReader br = new BufferedReader(new InputStreamReader(XFUtil.getInputStream(file)));
            try {
                for (String line = br.readLine(); line != null; line = br.readLine())
                    words.add(line);
            } finally {
                br.close();
            }
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
        return words;
    }

    public void writeWords(List words) {
        try {
            XFile file = new XFile(path);
            // Replaces the file's contents with one word per line; write errors are printed rather
            // than thrown, so callers such as addWord cannot tell that the write failed.
            PrintWriter pw = new PrintWriter(new OutputStreamWriter(XFUtil.getOutputStream(file)));
            for (int i = 0; i < words.size(); i++)
                pw.println(words.get(i));
            pw.close();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Nothing checks for duplicates, so adding a word that is already present writes it twice.
     */
    public void addWord(String word) {
        List words = readWords();
        words.add(word);
        writeWords(words);
    }

    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;

        final UserDictionary dictionary = (UserDictionary) obj;

        return path.equalsIgnoreCase(dictionary.path);
    }

    /**
     * Upper-casing keeps hashCode consistent with the case-insensitive equals.
     */
    public int hashCode() {
        return path.toUpperCase().hashCode();
    }

}
