/*
 * Keeps per-module JRebel settings as text entries in the storage that each concrete subclass
 * returns from storage(). The methods here only convert typed values to and from the fixed keys
 * below. The saved rebel.xml content and its build tool are written together, and clearing them
 * writes null to both.
 */
package com.talnolio.jrebel.ide.common;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.zeroturnaround.jrebel.client.xmlgen.BuildTool;

public abstract class IdeModule {

    private static final String KEY_CACHED_REBEL_XML = "savedRebelXmlContent";
    private static final String KEY_CACHED_REBEL_XML_BUILD_TOOL = "savedRebelXmlBuildTool";
    private static final String KEY_REBEL_XML_GENERATION_TYPE = "rebelXmlGenerationType";
    private static final String KEY_EXTERNAL_GENERATION_NO_AUTOCONVERT = "rebelXmlExternalGenerationNoAutoconvert";
    private static final String KEY_LAST_EXTERNAL_PLUGIN_CHECK_FAILED_TIME = "lastExternalPluginCheckTime";

    public abstract String getName();

    /**
     * Every accessor below reads and writes through this storage, so the subclass decides where
     * the values are persisted.
     */
    public abstract IdeStorage storage();

    public abstract boolean isJRebelEnabled();

    public abstract boolean isRemoteServerSupportEnabled();

    public abstract void disableRemoteServerSupport();

    @Nullable
    public String getSavedRebelXmlContent() {
        return storage().getString(KEY_CACHED_REBEL_XML);
    }

    public void clearSavedRebelXml() {
        // Passes null for both values so the content key and the build-tool key are overwritten in
        // the same setStrings call; what a null does to a stored entry depends on the storage's
        // setString.
        storeSavedRebelXml(null, null);
    }

    public void setSavedRebelXml(@NotNull String rebelXml, @NotNull BuildTool buildTool) {
        storeSavedRebelXml(rebelXml, buildTool);
    }

    /**
     * A HashMap accepts null values, so both keys are always passed on together, and the build
     * tool is stored as its getName() text.
     */
    private void storeSavedRebelXml(@Nullable String rebelXml, @Nullable BuildTool buildTool) {
        Map<String, String> values = new HashMap<>();
        values.put(KEY_CACHED_REBEL_XML, rebelXml);
        values.put(KEY_CACHED_REBEL_XML_BUILD_TOOL, buildTool == null ? null : buildTool.getName());
        storage().setStrings(values);
    }

    public boolean isIdeRebelXmlGenerationType() {
        String generation = storage().getString(KEY_REBEL_XML_GENERATION_TYPE);
        // Any stored value other than "external" counts as IDE generation, and so does a missing
        // key (null). A module that was never configured therefore reports true.
        return !"external".equals(generation);
    }

    public void setRebelXmlGenerationType(boolean ide) {
        // Only these two literals are ever written, and isIdeRebelXmlGenerationType checks just
        // the "external" one.
        storage().setString(KEY_REBEL_XML_GENERATION_TYPE, ide ? "ide" : "external");
    }

    public void setExternalGenerationNoAutoconvert(boolean noAutoconvert) {
        storage().setString(KEY_EXTERNAL_GENERATION_NO_AUTOCONVERT, String.valueOf(noAutoconvert));
    }

    public boolean isExternalGenerationNoAutoconvert() {
        // Boolean.parseBoolean gives false for null and for any text other than "true" in any
        // letter case, so the flag is off until it is set.
        return Boolean.parseBoolean(storage().getString(KEY_EXTERNAL_GENERATION_NO_AUTOCONVERT));
    }

    public void updateLastExternalCheckFailedTimestamp() {
        // Uses the long overload of setProperty, so the epoch milliseconds are stored as decimal
        // text.
        storage().setProperty(KEY_LAST_EXTERNAL_PLUGIN_CHECK_FAILED_TIME, System.currentTimeMillis());
    }

    public long getLastExternalCheckFailedTime() {
        // The 0L literal selects the long overload, so 0 is returned while no failed check has
        // been recorded.
        return storage().getProperty(KEY_LAST_EXTERNAL_PLUGIN_CHECK_FAILED_TIME, 0L);
    }

    @Nullable
    public BuildTool getSavedRebelXmlBuildTool() {
        // Looks up the tool by the name that storeSavedRebelXml stored under the build-tool key.
        return BuildTool.find(storage().getString(KEY_CACHED_REBEL_XML_BUILD_TOOL));
    }

    @Override
    public String toString() {
        return "IdeModule [getName()=" + getName() + "]";
    }
}
