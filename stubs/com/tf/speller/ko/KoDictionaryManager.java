package com.tf.speller.ko;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Korean engine's dictionary store: reads the lexicon (lexicon.dic) and the josa
 * list (josa.dic) from the class path under the resource path.
 */
public class KoDictionaryManager {
    private static KoDictionaryManager instance;
    private String resourcePath = "/";

    public static KoDictionaryManager getInstance() {
        if (instance == null)
            instance = new KoDictionaryManager();
        return instance;
    }

    public void setResourcePath(String path) {
        resourcePath = path;
    }

    /**
     * The lexicon's words and the josa, or null when either cannot be read.
     */
    public String[][] getDictionaryData() {
        try {
            return new String[][] { read("lexicon.dic"), read("josa.dic") };
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The lines of a file, without its ';' comment lines.
     */
    private String[] read(String name) throws IOException {
        InputStream is = getClass().getResourceAsStream(resourcePath + name);
        if (is == null)
            throw new IOException("No " + resourcePath + name);
        BufferedReader br = new BufferedReader(new InputStreamReader(is, "UTF-8"));
        List lines = new ArrayList();
        for (String line = br.readLine(); line != null; line = br.readLine())
            if (!line.startsWith(";"))
                lines.add(line);
        br.close();
        return (String[]) lines.toArray(new String[lines.size()]);
    }
}
