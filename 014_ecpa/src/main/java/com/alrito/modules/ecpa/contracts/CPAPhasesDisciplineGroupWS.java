/*
 * Specializes the generic entity service base for DTOCPAPhasesDisciplineGroup with
 * EntityReferenceData references, and its no-argument constructor passes the
 * "CPAPhasesDisciplineGroup" entity name upward.
 */
package com.alrito.modules.ecpa.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.ecpa.contracts.entities.DTOCPAPhasesDisciplineGroup;

public class CPAPhasesDisciplineGroupWS extends BaseEntityServiceProxy<DTOCPAPhasesDisciplineGroup, EntityReferenceData> {

    public CPAPhasesDisciplineGroupWS() {
        super("CPAPhasesDisciplineGroup");
    }
}
