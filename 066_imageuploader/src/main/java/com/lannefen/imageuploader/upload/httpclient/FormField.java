package com.lannefen.imageuploader.upload.httpclient;

import com.lannefen.imageuploader.ItemHolder;

import java.io.IOException;
import java.io.OutputStream;

import org.apache.commons.httpclient.util.EncodingUtil;

/** A text field of the upload form, encoded in the charset of the settings. */
public class FormField extends MultipartUploadPart {

    private final String value;

    private byte[] content;

    /** The item the field belongs to, or null for a field of the whole upload. */
    public FormField(String name, String value, String charset, ItemHolder item) {
        super(name, "text/plain", charset == null || charset.length() == 0 ? "UTF-8" : charset, "8bit");
        this.value = value == null ? "" : value;
        this.source = item;
    }

    private byte[] getContent() {
        if (content == null)
            content = EncodingUtil.getBytes(value, getCharSet());
        return content;
    }

    protected void sendData(OutputStream out) throws IOException {
        out.write(getContent());
    }

    protected long lengthOfData() {
        return getContent().length;
    }

    /** Nothing is held beyond the encoded text. */
    public void prepareContent() {
    }
}
