package com.alrito.common.objects;

public class DTOFileAttachmentInfo {
    private boolean updated;
    private Object fileId;
    private String fileName;
    private boolean removed;

    public boolean isUpdated() {
        return updated;
    }

    public void setUpdated(boolean updated) {
        this.updated = updated;
    }

    public Object getFileId() {
        return fileId;
    }

    public void setFileId(Object fileId) {
        this.fileId = fileId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public boolean isRemoved() {
        return removed;
    }
}
