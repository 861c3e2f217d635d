package com.alrito.erp.kitchen.services;

import com.alrito.erp.apps.common.AppException;

/** A Kitchen-Net business error; the English message comes first, then the Arabic one. */
public class KitchenAppException extends AppException {

    public KitchenAppException(String enMessage, String arMessage) {
        super(enMessage, arMessage);
    }
}
