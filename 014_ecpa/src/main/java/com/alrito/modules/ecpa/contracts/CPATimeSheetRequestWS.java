/*
 * Gives DTOCPATimeSheetRequest a service built on the shared entity base, with EntityReferenceData
 * references and the "CPATimeSheetRequest" entity name passed to super.
 */
package com.alrito.modules.ecpa.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.ecpa.contracts.entities.DTOCPATimeSheetRequest;

public class CPATimeSheetRequestWS extends BaseEntityServiceProxy<DTOCPATimeSheetRequest , EntityReferenceData>{

    public CPATimeSheetRequestWS() {
        super("CPATimeSheetRequest");
    }
}
