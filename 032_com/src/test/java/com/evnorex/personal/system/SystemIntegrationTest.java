/*
 * Checks SystemIntegration's answers where nothing is configured. With no registry value, the data
 * path and the install directory both equal AppContext's default path. A file's root directory is
 * the first root that File.listRoots reports.
 */
package com.evnorex.personal.system;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import org.junit.jupiter.api.Test;

import com.evnorex.personal.core.AppContext;

class SystemIntegrationTest {
    @Test
    void withoutARegistryValueTheDataPathIsTheProgramsDefault() {
        assertEquals(AppContext.getDefaultPath(), SystemIntegration.getUserDataPath());
        assertEquals(AppContext.getDefaultPath(), SystemIntegration.getInstallDirectory());
    }

    @Test
    void theRootDirectoryOfAFileIsItsVolumesRoot() {
        File nested = new File(new File("").getAbsoluteFile(), "a" + File.separator + "b.txt");
        // The file lies under the working directory, so its volume is expected to be the first
        // listed root; both sides compare absolute paths.
        assertEquals(File.listRoots()[0].getAbsolutePath(), SystemIntegration.getRootDirectory(nested));
    }
}
