/*
 * Groups three maps from a string key to NaMaMetaData: terms, configs and extra files. Only
 * getters exist, so any of the maps may be null.
 */
package com.alrito.common.layout.metadata;

import java.util.Map;

public class TermsAndConfigsMetadata {
    private Map<String, NaMaMetaData> termsMetadata;
    private Map<String, NaMaMetaData> configsMetadata;
    private Map<String, NaMaMetaData> extraFiles;

    public Map<String, NaMaMetaData> getTermsMetadata() {
        return termsMetadata;
    }

    public Map<String, NaMaMetaData> getConfigsMetadata() {
        return configsMetadata;
    }

    public Map<String, NaMaMetaData> getExtraFiles() {
        return extraFiles;
    }
}
