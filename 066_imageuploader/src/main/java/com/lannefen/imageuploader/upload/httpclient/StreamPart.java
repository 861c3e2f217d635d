package com.lannefen.imageuploader.upload.httpclient;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.httpclient.methods.multipart.PartSource;

/**
 * A stream (a thumbnail written on the fly) sent as a file with the given name. Its length is
 * known for sized streams; other streams are sent as they come.
 */
public class StreamPart implements PartSource {

    private final String fileName;

    private final InputStream stream;

    public StreamPart(String fileName, InputStream stream) {
        this.fileName = fileName;
        this.stream = stream;
    }

    public long getLength() {
        return stream instanceof SizedStream ? ((SizedStream) stream).getSize() : -1;
    }

    public String getFileName() {
        return fileName;
    }

    public InputStream createInputStream() {
        return new java.io.FilterInputStream(stream) {
            public void close() {
            }
        };
    }

    /** Makes the stream readable from its start again, where it supports that. */
    public void reset() {
        try {
            stream.reset();
        } catch (IOException e) {
        }
    }
}
