/*
 * Request pairing a contract reference with an item reference, set through the three-argument
 * constructor or the setters. Neither reference is checked.
 */
package com.alrito.contracts.common.dtos.requests;

import com.alrito.common.flatobjects.EntityReferenceData;

public class CollectAnalyticalTermCodesLineRequest extends ServiceRequest {
    private EntityReferenceData contract;
    private EntityReferenceData itemRef;

    /**
     * Leaves both references null until the setters are called.
     */
    public CollectAnalyticalTermCodesLineRequest() {
    }

    public CollectAnalyticalTermCodesLineRequest(EntityReferenceData contract, EntityReferenceData itemRef, String entityType) {
        this.contract = contract;
        this.itemRef = itemRef;
    }

    public EntityReferenceData getContract() {
        return contract;
    }

    public void setContract(EntityReferenceData contract) {
        this.contract = contract;
    }

    public EntityReferenceData getItemRef() {
        return itemRef;
    }

    public void setItemRef(EntityReferenceData itemRef) {
        this.itemRef = itemRef;
    }
}
