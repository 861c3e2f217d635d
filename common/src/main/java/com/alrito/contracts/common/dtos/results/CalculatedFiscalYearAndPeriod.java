package com.alrito.contracts.common.dtos.results;

import com.alrito.common.flatobjects.EntityReferenceData;

public class CalculatedFiscalYearAndPeriod {
    private EntityReferenceData fiscalPeriod;
    private Object fiscalYear;

    public EntityReferenceData getFiscalPeriod() {
        return fiscalPeriod;
    }

    public Object getFiscalYear() {
        return fiscalYear;
    }
}
