/*
 * Types the generic entity service base to DTOCPATimeSheet and EntityReferenceData, naming the
 * entity "CPATimeSheet" through the base constructor.
 */
package com.alrito.modules.ecpa.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.ecpa.contracts.entities.DTOCPATimeSheet;

public class CPATimeSheetWS extends BaseEntityServiceProxy<DTOCPATimeSheet , EntityReferenceData>{

    public CPATimeSheetWS() {
        super("CPATimeSheet");
    }
}
