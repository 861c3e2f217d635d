package com.alrito.common.constants;

public enum DownloadPurpose {
    DOWNLOAD;

    public Object toAttachmentType() {
        return null;
    }
}
