/*
 * Gives DTOCPAProjExpenseReq a service built on the shared entity base, with EntityReferenceData
 * references and the "CPAProjExpenseReq" entity name passed to super.
 */
package com.alrito.modules.ecpa.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.ecpa.contracts.entities.DTOCPAProjExpenseReq;

public class CPAProjExpenseReqWS extends BaseEntityServiceProxy<DTOCPAProjExpenseReq , EntityReferenceData>{

    public CPAProjExpenseReqWS() {
        super("CPAProjExpenseReq");
    }
}
