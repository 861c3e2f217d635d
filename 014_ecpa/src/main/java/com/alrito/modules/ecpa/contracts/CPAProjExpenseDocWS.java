/*
 * Gives DTOCPAProjExpenseDoc a service built on the shared entity base, with EntityReferenceData
 * references and the "CPAProjExpenseDoc" entity name passed to super.
 */
package com.alrito.modules.ecpa.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.ecpa.contracts.entities.DTOCPAProjExpenseDoc;

public class CPAProjExpenseDocWS extends BaseEntityServiceProxy<DTOCPAProjExpenseDoc , EntityReferenceData>{

    public CPAProjExpenseDocWS() {
        super("CPAProjExpenseDoc");
    }
}
