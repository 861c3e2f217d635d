package com.alrito.contracts.common.dtos.requests;

import com.alrito.common.flatobjects.EntityReferenceData;
import java.util.List;

public class CollectContractTaxesReq extends ServiceRequest {

    public CollectContractTaxesReq() {
    }

    public CollectContractTaxesReq(List<String> terms, EntityReferenceData contract) {
    }
}
