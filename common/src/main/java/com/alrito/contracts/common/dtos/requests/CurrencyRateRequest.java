package com.alrito.contracts.common.dtos.requests;

import com.alrito.common.flatobjects.EntityReferenceData;

public class CurrencyRateRequest {

    public static CurrencyRateRequest forLegalEntity(EntityReferenceData arg0, EntityReferenceData arg1) {
        return null;
    }

    public Object fiscalYear(EntityReferenceData arg0) {
        return null;
    }
}
