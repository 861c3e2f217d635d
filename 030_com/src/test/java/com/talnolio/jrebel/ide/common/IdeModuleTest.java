/*
 * Exercises IdeModule and IdeStorage over a HashMap-backed storage: a module's saved rebel.xml
 * content and build tool, its generation flags and external-check timestamp, then typed properties
 * with defaults and the format version, and finally how RebelRemoteModuleName joins and sanitises
 * module names.
 */
package com.talnolio.jrebel.ide.common;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.zeroturnaround.common.Version;
import org.zeroturnaround.jrebel.client.xmlgen.BuildTool;
import org.zeroturnaround.jrebel.ide.common.remote.RebelRemoteModuleName;

class IdeModuleTest {

    /**
     * The typed accessors exercised below read back what these two methods store, as the
     * NumberFormatException case shows.
     */
    static class MapStorage extends IdeStorage {
        final Map<String, String> values = new HashMap<>();
        public String getString(String key) { return values.get(key); }
        public void setString(String key, String value) { values.put(key, value); }
    }

    /**
     * Fixed name and flags; the tests only use its storage.
     */
    static class Module extends IdeModule {
        final MapStorage storage = new MapStorage();
        public String getName() { return "web"; }
        public IdeStorage storage() { return storage; }
        public boolean isJRebelEnabled() { return true; }
        public boolean isRemoteServerSupportEnabled() { return false; }
        public void disableRemoteServerSupport() { }
    }

    @Test
    void savedRebelXmlAndGenerationSettings() {
        Module module = new Module();
        // With nothing stored, IDE generation is the default, and a missing failure time reads as
        // 0.
        assertTrue(module.isIdeRebelXmlGenerationType());
        assertEquals(0L, module.getLastExternalCheckFailedTime());
        module.setSavedRebelXml("<application/>", BuildTool.GRADLE);
        module.setRebelXmlGenerationType(false);
        module.setExternalGenerationNoAutoconvert(true);
        module.updateLastExternalCheckFailedTimestamp();
        assertEquals("<application/>", module.getSavedRebelXmlContent());
        assertEquals(BuildTool.GRADLE, module.getSavedRebelXmlBuildTool());
        assertFalse(module.isIdeRebelXmlGenerationType());
        assertTrue(module.isExternalGenerationNoAutoconvert());
        // The timestamp comes from the clock, so only its sign is checked.
        assertTrue(module.getLastExternalCheckFailedTime() > 0);
        // Clearing drops both the content and the build tool.
        module.clearSavedRebelXml();
        assertNull(module.getSavedRebelXmlContent());
        assertNull(module.getSavedRebelXmlBuildTool());
    }

    @Test
    void typedPropertiesFallBackOnlyWhenMissing() {
        MapStorage storage = new MapStorage();
        // An empty map reads as version 0.0.0.
        assertEquals("0.0.0", storage.getFormatVersion().toString());
        storage.setFormatVersion(new Version("2.1.0"));
        assertEquals("2.1.0", storage.getFormatVersion().toString());
        // The default true applies while the key is missing; once false is stored the default is
        // ignored.
        assertTrue(storage.getProperty(IdeStorage.KEY_SYNC_ON_BUILD_TO_REMOTE_SERVERS, true));
        storage.setProperty(IdeStorage.KEY_SYNC_ON_BUILD_TO_REMOTE_SERVERS, false);
        assertFalse(storage.getProperty(IdeStorage.KEY_SYNC_ON_BUILD_TO_REMOTE_SERVERS, true));
        storage.setProperty("n", 7);
        assertEquals(7, storage.getProperty("n", 1));
        storage.setString("n", "seven");
        // A stored value that does not parse throws instead of falling back, so the default covers
        // only a missing key.
        assertThrows(NumberFormatException.class, () -> storage.getProperty("n", 1L));
    }

    @Test
    void remoteModuleNames() {
        // With all three parts the second and third are joined by a dot; with a null third part
        // the first part comes back alone.
        assertEquals("org.example.web", RebelRemoteModuleName.constructModuleName("web", "org.example", "web"));
        assertEquals("web", RebelRemoteModuleName.constructModuleName("web", "org.example", null));
        // The space and slash become underscores; the dot is kept.
        assertEquals("my_app_1.0", RebelRemoteModuleName.sanitizeName("my app/1.0"));
    }
}
