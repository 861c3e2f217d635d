/*
 * Gives DTOCPATimeSheetApproval a service built on the shared entity base, with
 * EntityReferenceData references and the "CPATimeSheetApproval" entity name passed to super.
 */
package com.alrito.modules.ecpa.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.ecpa.contracts.entities.DTOCPATimeSheetApproval;

public class CPATimeSheetApprovalWS extends BaseEntityServiceProxy<DTOCPATimeSheetApproval , EntityReferenceData>{

    public CPATimeSheetApprovalWS() {
        super("CPATimeSheetApproval");
    }
}
