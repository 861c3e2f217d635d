/*
 * Binds the shared entity service base to DTOCPADiscipline records with EntityReferenceData
 * references, registering it under the entity name "CPADiscipline".
 */
package com.alrito.modules.ecpa.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.ecpa.contracts.entities.DTOCPADiscipline;

public class CPADisciplineWS extends BaseEntityServiceProxy<DTOCPADiscipline, EntityReferenceData> {

    public CPADisciplineWS() {
        super("CPADiscipline");
    }
}
