/*
 * Types the generic entity service base to DTOCPAProcedure and EntityReferenceData, naming the
 * entity "CPAProcedure" through the base constructor.
 */
package com.alrito.modules.ecpa.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.ecpa.contracts.entities.DTOCPAProcedure;

public class CPAProcedureWS extends BaseEntityServiceProxy<DTOCPAProcedure, EntityReferenceData> {

    public CPAProcedureWS() {
        super("CPAProcedure");
    }
}
