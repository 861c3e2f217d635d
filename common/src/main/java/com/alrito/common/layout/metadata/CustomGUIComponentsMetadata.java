package com.alrito.common.layout.metadata;

public class CustomGUIComponentsMetadata {

    public CustomGUIComponentsMetadata findFieldExtraFilter(String arg0, String arg1, String arg2) {
        return this;
    }

    public CustomGUIComponentsMetadata findFieldExtraDynamicCriteria(String arg0, String arg1, String arg2) {
        return this;
    }
}
