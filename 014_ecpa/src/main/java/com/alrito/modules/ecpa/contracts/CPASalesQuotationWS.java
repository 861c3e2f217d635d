/*
 * Binds the shared entity service base to DTOCPASalesQuotation records with EntityReferenceData
 * references, registering it under the entity name "CPASalesQuotation".
 */
package com.alrito.modules.ecpa.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.ecpa.contracts.entities.DTOCPASalesQuotation;

public class CPASalesQuotationWS extends BaseEntityServiceProxy<DTOCPASalesQuotation , EntityReferenceData>{

    public CPASalesQuotationWS() {
        super("CPASalesQuotation");
    }
}
