package com.tf.speller.ko;

import java.util.Arrays;

/**
 * Stand-in for the Korean engine's loader: hands the dictionary data to the engine.
 */
public class KoDictionaryLoader {
    private static final KoDictionaryLoader instance = new KoDictionaryLoader();

    public static KoDictionaryLoader getInstance() {
        return instance;
    }

    /**
     * @param data the lexicon and the josa, as KoDictionaryManager.getDictionaryData gives them.
     * @return 0 when loaded, -1 when there is no data.
     */
    public int load(String[][] data) {
        if (data == null)
            return -1;
        KoSpellEngine engine = KoSpellEngine.getInstance();
        engine.lexicon.addAll(Arrays.asList(data[0]));
        engine.josa.addAll(Arrays.asList(data[1]));
        return 0;
    }
}
