/*
 * Request pairing a record id with a financial paper reference, each read and written through a
 * getter and setter. Neither is checked, so both can be null.
 */
package com.alrito.contracts.common.dtos.requests;

import com.alrito.common.flatobjects.EntityReferenceData;

public class CalcPartialPaidValueRequest extends ServiceRequest {
    private String entityId;
    private EntityReferenceData financialPaper;

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public EntityReferenceData getFinancialPaper() {
        return financialPaper;
    }

    public void setFinancialPaper(EntityReferenceData financialPaper) {
        this.financialPaper = financialPaper;
    }
}
