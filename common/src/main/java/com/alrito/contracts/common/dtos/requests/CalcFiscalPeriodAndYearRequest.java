package com.alrito.contracts.common.dtos.requests;

import com.alrito.common.flatobjects.EntityReferenceData;
import java.util.Date;

public class CalcFiscalPeriodAndYearRequest extends ServiceRequest {

    public CalcFiscalPeriodAndYearRequest() {
    }

    public CalcFiscalPeriodAndYearRequest(EntityReferenceData legalEntity, Date date) {
    }
}
