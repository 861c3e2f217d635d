/*
 * Copies the plug-in's bundled CommonContent.xml into a temporary install folder next to a one-key
 * plugin.properties, and constructs CommonPlugin on it once for all tests. The tests then check
 * catalogue lookups by resource name and version, null answers for unknown names, message
 * formatting, and error logging.
 */
package com.ibm.etools.resources.common.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.PluginDescriptor;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.etools.resources.common.plugin.CommonPlugin;

class CommonContentTest {
    @TempDir
    static Path install;

    /** Installs the plug-in's shipped content beside a plugin.properties and starts it as the host does. */
    @BeforeAll
    static void startPlugin() throws Exception {
        Files.createDirectories(install.resolve("content"));
        // Taken from the classpath copy of the plug-in's content.
        try (InputStream in = CommonPlugin.class.getResourceAsStream("/content/CommonContent.xml")) {
            Files.copy(in, install.resolve("content/CommonContent.xml"));
        }
        Files.writeString(install.resolve("plugin.properties"), "openFailed=Cannot open {0} in {1}\n");
        // The instance is not kept; the tests reach it through CommonPlugin's static methods and
        // getInstance().
        new CommonPlugin(new PluginDescriptor("com.ibm.etools.resources.common", install.toUri().toURL()));
    }

    @Test
    void queriesTheShippedCatalogue() {
        assertEquals(List.of("JAX-RPC"), CommonContent.getAllResources());
        assertEquals(List.of("1.0"), CommonContent.getResourceVersions("JAX-RPC"));
        assertEquals(List.of("Readme.txt"), CommonContent.getResourceFiles("JAX-RPC", "1.0"));
        assertEquals("jaxrpc", CommonContent.getResourceLocation("JAX-RPC"));
        assertEquals("jaxrpc/1.0", CommonContent.getResourceLocation("JAX-RPC", "1.0"));
        // The location joins the resource folder, the version and a lower-case file name.
        assertEquals("jaxrpc/1.0/readme.txt", CommonContent.getFileLocation("Readme.txt", "JAX-RPC", "1.0"));
    }

    @Test
    void unknownNamesGiveNull() {
        assertNull(CommonContent.getResourceVersions("SOAP"));
        assertNull(CommonContent.getResourceFiles("JAX-RPC", "2.0"));
        // The file name must match exactly; "Readme" without its extension gives null.
        assertNull(CommonContent.getFileLocation("Readme", "JAX-RPC", "1.0"));
    }

    @Test
    void messagesFormatAndErrorsReachThePluginLog() {
        // A null argument fills {1} with an empty string.
        assertEquals("Cannot open a.txt in ", CommonPlugin.getResourceString("openFailed", "a.txt", null));
        // An unknown key comes back unchanged as the message.
        assertEquals("missingKey", CommonPlugin.getResourceString("missingKey", "x"));
        CommonPlugin.getInstance().logError("disk full");
        // getLast() takes the newest log entry, the one just written.
        IStatus last = CommonPlugin.getInstance().getLog().getEntries().getLast();
        assertEquals(IStatus.ERROR, last.getSeverity());
        assertEquals("com.ibm.etools.resources.common", last.getPlugin());
        assertEquals("disk full", last.getMessage());
    }
}
