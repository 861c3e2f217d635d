/*
 * Serves as the base for Commons HttpClient multipart parts that carry a slice of upload data and
 * report transfer progress to block uploaders. Callers set the start offset, total length, sent
 * and remaining counts and the chunked flag, which stay at -1 or false until set, and register
 * listeners through addTransferListener. Subclasses implement prepareContent and report progress
 * through fireTransferProgress. Sending goes through the library's send, optionally copied to
 * standard output, and the transfer-encoding header uses a separator chosen from feature flags and
 * the part's properties.
 */
package com.lannefen.imageuploader.upload.httpclient;

import com.lannefen.imageuploader.FeatureFlags;
import com.lannefen.imageuploader.propertymanagement.PropertySet;
import com.lannefen.imageuploader.upload.BlockUploader;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.swing.event.EventListenerList;

import org.apache.commons.httpclient.methods.multipart.PartBase;
import org.apache.commons.httpclient.util.EncodingUtil;

public abstract class MultipartUploadPart extends PartBase {
    protected static final byte[] SEMICOLON_SPACE_BYTES = EncodingUtil.getAsciiBytes("; ");
    protected Object source;
    protected long start;
    protected boolean chunked;
    protected long totalLength;
    protected long sentBytes;
    protected long remaining;
    public PropertySet properties;
    /**
     * Separate from any other event registry; only BlockUploader listeners added here receive
     * transfer progress.
     */
    protected EventListenerList listeners;

    public MultipartUploadPart(String name, String contentType, String charSet, String transferEncoding) {
        super(name, contentType, charSet, transferEncoding);
        source = null;
        start = -1L;
        chunked = false;
        totalLength = -1L;
        sentBytes = -1L;
        remaining = -1L;
        properties = null;
        listeners = new EventListenerList();
    }

    public abstract void prepareContent();

    public final void setStartOffset(long offset) {
        start = offset;
    }

    public final void setTotalLength(long length) {
        totalLength = length;
    }

    public final void setSentBytes(long count) {
        sentBytes = count;
    }

    public final void setRemaining(long count) {
        remaining = count;
    }

    public final void setChunked(boolean _chunked) {
        chunked = _chunked;
    }

    public final void addTransferListener(BlockUploader listener) {
        listeners.add(BlockUploader.class, listener);
    }

    /**
     * Writes nothing when no transfer encoding is set; otherwise it writes a separator, the header
     * name and the encoding in ASCII. A CRLF separator puts the header on its own line, while "; "
     * appends it to the line written before it.
     */
    protected final void sendTransferEncodingHeader(OutputStream os)
            throws IOException {
        String transferEncoding = null;
        if ((transferEncoding = getTransferEncoding()) != null) {
            // Stays 0 unless the property mode flag is on and properties is set, so CRLF is chosen
            // only by header mode 1 or by the force flag.
            int propertyMode = 0;
            if (FeatureFlags.usePropertyMode) {
                if (properties != null) {
                    propertyMode = properties.getHeaderMode();
                }
            }
            if (FeatureFlags.forceCrlfHeaders || (propertyMode == 1)) {
                os.write(CRLF_BYTES);
            } else {
                os.write(SEMICOLON_SPACE_BYTES);
            }
            os.write(CONTENT_TRANSFER_ENCODING_BYTES);
            os.write(EncodingUtil.getAsciiBytes(transferEncoding));
        }
    }

    /**
     * With the dump flag off this is the library's send unchanged. With it on, the whole part is
     * first built in memory, so memory use grows with the part size, and then the same bytes go to
     * the request and to standard output.
     */
    public final void send(OutputStream out)
            throws IOException {
        ByteArrayOutputStream buffer;
        byte buf[];
        if (!FeatureFlags.dumpRequestBytes) {
            super.send(out);
        } else {
            buffer = new ByteArrayOutputStream();
            super.send(buffer);
            buf = buffer.toByteArray();
            out.write(buf);
            System.out.write(buf);
        }
    }

    protected final void fireTransferProgress(long fileLength, long fileSentBytes, long startOffset,
                                              long transferredBytes, long remainingBytes, long abortedWhileTransfer,
                                              Object source) {

        // Listeners are called in registration order, and the six values and source are passed
        // through unchanged.
        Object[] listenerList = listeners.getListenerList();
        // Class keys in the flat pair array fail the instance test and are skipped, leaving only
        // the registered listeners.
        for (int i = 0; i < listenerList.length; i++) {
            if (listenerList[i] != null && listenerList[i] != this
                    && BlockUploader.class.isInstance(listenerList[i])) {
                ((BlockUploader) listenerList[i]).onPartProgress(fileLength, fileSentBytes, startOffset, transferredBytes, remainingBytes, abortedWhileTransfer, source);
            }
        }
    }

}
