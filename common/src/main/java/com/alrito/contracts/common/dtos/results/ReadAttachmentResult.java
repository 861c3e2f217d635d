package com.alrito.contracts.common.dtos.results;

import com.alrito.common.ServiceResponse;

public class ReadAttachmentResult extends ServiceResponse {
    private Object data;
    private String fileName;

    public Object getData() {
        return data;
    }

    public String getFileName() {
        return fileName;
    }
}
