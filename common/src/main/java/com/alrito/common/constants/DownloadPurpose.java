package com.alrito.common.constants;

public enum DownloadPurpose {
    DOWNLOAD, PREVIEW, THUMBNAIL;

    /** The attachment's form to read for the purpose: the purpose's own name. */
    public Object toAttachmentType() {
        return name();
    }
}
