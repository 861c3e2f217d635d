package com.alrito.contracts.common.dtos.results;

public class ReadAttachmentResult {
    private Object data;
    private Object fileName;

    public Object getData() {
        return data;
    }

    public Object getFileName() {
        return fileName;
    }
}
