package com.alrito.common.constants;

public enum DownloadPurpose {
    DOWNLOAD, PREVIEW, THUMBNAIL;

    public Object toAttachmentType() {
        return null;
    }
}
