/*
 * Carries two EntityReferenceData values, a fiscal year and a fiscal period, in a ServiceResponse
 * that exposes them through getters only.
 */
package com.alrito.contracts.common.dtos.results;

import com.alrito.common.ServiceResponse;
import com.alrito.common.flatobjects.EntityReferenceData;

public class CalculatedFiscalYearAndPeriod extends ServiceResponse {
    private EntityReferenceData fiscalPeriod;
    private EntityReferenceData fiscalYear;

    public EntityReferenceData getFiscalPeriod() {
        return fiscalPeriod;
    }

    public EntityReferenceData getFiscalYear() {
        return fiscalYear;
    }
}
