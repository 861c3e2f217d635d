package com.alrito.contracts.common.dtos.requests;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;

public class TransientCodeRequest extends ServiceRequest {

    public TransientCodeRequest() {
    }

    public TransientCodeRequest(String entityType, EntityReferenceData autoCoder, FlatObject wholeEntity) {
    }
}
