/*
 * Starts the example host, clicks its spelling button and dismisses the message the check then
 * shows.
 */
package com.tf.nspeller;

import com.tf.host.ExampleHost;

import org.junit.Test;

public class ExampleHostTest {

    @Test
    public void theExampleWindowOpensWithItsCommands() throws Exception {
        Gui.freshHome();
        ExampleHost.main(new String[0]);
        Gui.click(Gui.waitFor(ExampleHost.class), "spellingButton");
        // its text holds no misspelt word
        Gui.closeMessage();
    }
}
