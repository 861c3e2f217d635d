package com.alrito.common.layout.metadata;

public class ReportMetadataContainer {
    private Object metadata;

    public Object getMetadata() {
        return metadata;
    }
}
