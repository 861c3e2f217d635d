/*
 * Carries an attachment's file name and its content as a Jakarta Activation DataHandler in a
 * ServiceResponse; only the content has a setter.
 */
package com.alrito.contracts.common.dtos.results;

import com.alrito.common.ServiceResponse;

import jakarta.activation.DataHandler;

public class ReadAttachmentResult extends ServiceResponse {
    private String fileName;
    private DataHandler data;

    public DataHandler getData() {
        return data;
    }

    public void setData(DataHandler data) {
        this.data = data;
    }

    public String getFileName() {
        return fileName;
    }
}
