/*
 * Carries a large binary payload together with its attachment information and its length. The
 * payload is a DataHandler, which hands the bytes out through a stream instead of holding them in
 * a field.
 */
package com.alrito.contracts.common.dtos;

import com.alrito.common.objects.DTOFileAttachmentInfo;
import jakarta.activation.DataHandler;

public class DTOLargeData {
    private DataHandler data;
    private DTOFileAttachmentInfo attachmentInfo;
    /**
     * This is a long, so sizes past 2 GB fit. It stays 0 until set, and nothing here checks it
     * against the data.
     */
    private long dataLength;

    public DTOLargeData() {
    }

    public DTOLargeData(DTOFileAttachmentInfo attachmentInfo) {
        this.attachmentInfo = attachmentInfo;
    }

    public DataHandler getData() {
        return data;
    }

    public void setData(DataHandler data) {
        this.data = data;
    }

    public DTOFileAttachmentInfo getAttachmentInfo() {
        return attachmentInfo;
    }

    public void setAttachmentInfo(DTOFileAttachmentInfo attachmentInfo) {
        this.attachmentInfo = attachmentInfo;
    }

    public long getDataLength() {
        return dataLength;
    }

    public void setDataLength(long dataLength) {
        this.dataLength = dataLength;
    }
}
