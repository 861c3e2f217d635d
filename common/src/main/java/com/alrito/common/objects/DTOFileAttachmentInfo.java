/*
 * Describes one attached file: its id and name, flags marking it updated or removed, its data as
 * Base64 text for replication, and a Boolean option about decoding that text. Every field has a
 * plain getter and setter.
 */
package com.alrito.common.objects;

public class DTOFileAttachmentInfo {
    /**
     * The two primitive flags default to false, so a new instance reports neither updated nor
     * removed.
     */
    private boolean updated;
    private String fileId;
    private String fileName;
    private String base64DataForReplication;
    /**
     * A Boolean rather than a boolean, so it can be null as well as true or false; callers must
     * handle null separately from false.
     */
    private Boolean decodeBase64UsingStandardLib;
    private boolean removed;

    public boolean isUpdated() {
        return updated;
    }

    public void setUpdated(boolean updated) {
        this.updated = updated;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getBase64DataForReplication() {
        return base64DataForReplication;
    }

    public void setBase64DataForReplication(String base64DataForReplication) {
        this.base64DataForReplication = base64DataForReplication;
    }

    public Boolean getDecodeBase64UsingStandardLib() {
        return decodeBase64UsingStandardLib;
    }

    public void setDecodeBase64UsingStandardLib(Boolean decodeBase64UsingStandardLib) {
        this.decodeBase64UsingStandardLib = decodeBase64UsingStandardLib;
    }

    public boolean isRemoved() {
        return removed;
    }

    public void setRemoved(boolean removed) {
        this.removed = removed;
    }
}
