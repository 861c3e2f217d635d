package com.alrito.contracts.common.dtos.requests;

import com.alrito.common.flatobjects.EntityReferenceData;

public class DTOFindFieldValueRequest extends ServiceRequest {

    public DTOFindFieldValueRequest() {
    }

    public DTOFindFieldValueRequest(EntityReferenceData documentRef, String sourceFieldId) {
    }
}
