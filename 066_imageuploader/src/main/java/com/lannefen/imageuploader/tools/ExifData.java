package com.lannefen.imageuploader.tools;

/** The EXIF orientation a decoder read from an image file. */
public class ExifData {

    private final Long value;

    public ExifData(final Long value) {
        this.value = value;
    }

    public Long getValue() {
        return value;
    }
}
