/*
 * Writes a bookit.ini into the working directory, then checks that the controller reads the -Xmx
 * figure from vm.args and writes a new one back. It also expects a zero request to come back as
 * 128 and the other=1 line to be kept. The file is deleted even when an assertion fails.
 */
package com.sollalio.bookit.client.config.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

/** bookit.ini is read from the working directory, which surefire sets to target/. */
class ConfigIniControllerTest {

    @Test
    void readsAndRewritesTheHeapOption() throws Exception {
        Path ini = Path.of("bookit.ini");
        Files.writeString(ini, "vm.args=\"-Xms64m -Xmx256m\"\nother=1\n");
        try {
            ConfigIniController controller = new ConfigIniController();
            assertEquals("256", controller.getJavaHeapSpace());

            controller.setJavaHeapSpace(512);
            // A fresh controller is used for each read, so the value must come from the rewritten
            // file and not from the first controller's memory.
            assertEquals("512", new ConfigIniController().getJavaHeapSpace());

            controller.setJavaHeapSpace(0);
            assertEquals("128", new ConfigIniController().getJavaHeapSpace());
            assertEquals("other=1", Files.readAllLines(ini).get(1));
        } finally {
            Files.delete(ini);
        }
    }
}
