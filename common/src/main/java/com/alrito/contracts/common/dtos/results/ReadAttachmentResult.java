package com.alrito.contracts.common.dtos.results;

public class ReadAttachmentResult {
    private Object data;
    private String fileName;

    public Object getData() {
        return data;
    }

    public String getFileName() {
        return fileName;
    }
}
