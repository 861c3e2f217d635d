/*
 * Wraps one ReportMetadata, read-only through its getter.
 */
package com.alrito.common.layout.metadata;

public class ReportMetadataContainer {
    private ReportMetadata metadata;

    public ReportMetadata getMetadata() {
        return metadata;
    }
}
