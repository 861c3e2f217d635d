package com.lannefen.imageuploader.upload;

import java.awt.Dimension;
import java.io.InputStream;

/**
 * One thumbnail planned for an uploaded item: its index among the thumbnail settings, whether it
 * is made, and its JPEG bytes and size once made. Type 0 is sent as bytes, type 1 as a stream.
 * (Not the applet com.lannefen.imageuploader.Thumbnail, which shows one file on a page.)
 */
public class Thumbnail {

    public int type;

    private final int index;

    private final boolean enabled;

    private final byte[] bytes;

    private final Dimension dimension;

    public Thumbnail(int index, int type, boolean enabled, byte[] bytes, Dimension dimension) {
        this.index = index;
        this.type = type;
        this.enabled = enabled;
        this.bytes = bytes;
        this.dimension = dimension;
    }

    public int getIndex() {
        return index;
    }

    public int getType() {
        return type;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public byte[] getBytes() {
        return bytes;
    }

    public InputStream getStream() {
        return bytes == null ? null : new com.lannefen.imageuploader.upload.httpclient.SizedStream(bytes);
    }

    public Dimension getDimension() {
        return dimension;
    }
}
