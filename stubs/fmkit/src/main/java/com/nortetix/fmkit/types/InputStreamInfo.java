// Stand-in for the database editor's plug-in host kit (not served): only the members this project calls.
package com.nortetix.fmkit.types;

import java.io.InputStream;

public class InputStreamInfo {
    private final InputStream stream;
    private final String name;
    private final String contentType;

    public InputStreamInfo(InputStream stream, String name, String contentType) {
        this.stream = stream;
        this.name = name;
        this.contentType = contentType;
    }

    public InputStream getStream() {
        return stream;
    }

    public String getName() {
        return name;
    }

    public String getContentType() {
        return contentType;
    }
}
