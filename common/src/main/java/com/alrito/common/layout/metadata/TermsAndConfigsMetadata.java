package com.alrito.common.layout.metadata;

import java.util.Map;

public class TermsAndConfigsMetadata {
    private Map<String, Object> termsMetadata;
    private Map<String, Object> configsMetadata;
    private Map<String, Object> extraFiles;

    public Map<String, Object> getTermsMetadata() {
        return termsMetadata;
    }

    public Map<String, Object> getConfigsMetadata() {
        return configsMetadata;
    }

    public Map<String, Object> getExtraFiles() {
        return extraFiles;
    }
}
