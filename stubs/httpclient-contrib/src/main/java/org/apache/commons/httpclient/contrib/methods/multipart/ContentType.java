// Stand-in for commons-httpclient's contrib ContentType (not served): only the member 066_imageuploader calls.
package org.apache.commons.httpclient.contrib.methods.multipart;

import java.net.URLConnection;

/** Content types of files, looked up by the file name's extension. */
public final class ContentType {

    private ContentType() {
    }

    /** The MIME type for the name, or "application/octet-stream" when the extension is unknown. */
    public static String get(String fileName) {
        String type = URLConnection.getFileNameMap().getContentTypeFor(fileName);
        return type != null ? type : "application/octet-stream";
    }
}
