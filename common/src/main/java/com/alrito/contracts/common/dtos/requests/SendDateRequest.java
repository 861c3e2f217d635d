package com.alrito.contracts.common.dtos.requests;

import java.util.Date;

public class SendDateRequest extends ServiceRequest {
    private Date date;

    public SendDateRequest() {
    }

    public SendDateRequest(Date date) {
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
