package com.alrito.erp.kitchen.services;

import com.alrito.erp.apps.common.AppErrorResponse;

/** The Kitchen-Net error body; see {@link GlobalExceptionHandler}. */
public class ErrorResponse extends AppErrorResponse {

    public ErrorResponse(int code, String arMessage, String enMessage) {
        super(code, arMessage, enMessage);
    }
}
