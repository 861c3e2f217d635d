/*
 * Locates one attachment by owning entity type, record id, file id and item code, plus an untyped
 * attachment type. Each setter stores its value as given, and nothing checks which combination of
 * values is filled.
 */
package com.alrito.contracts.common.dtos.requests;

public class ReadAttachmentRequest extends ServiceRequest {
    private String ownerEntityType;
    private String fileId;
    private String recordId;
    private String itemCode;
    /**
     * Typed as Object, so any value passes and a reader must cast it.
     */
    private Object attachmentType;

    public String getOwnerEntityType() {
        return ownerEntityType;
    }

    public void setOwnerEntityType(String ownerEntityType) {
        this.ownerEntityType = ownerEntityType;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public Object getAttachmentType() {
        return attachmentType;
    }

    public void setAttachmentType(Object attachmentType) {
        this.attachmentType = attachmentType;
    }
}
