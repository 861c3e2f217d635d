/*
 * Binds BaseEntityServiceProxy to DTOFRMLocationSection with EntityReferenceData references, and
 * passes the entity name "FRMLocationSection" to the base constructor.
 */
package com.alrito.modules.frm.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.frm.contracts.entities.DTOFRMLocationSection;

public class FRMLocationSectionWS extends BaseEntityServiceProxy<DTOFRMLocationSection, EntityReferenceData> {

    public FRMLocationSectionWS() {
        super("FRMLocationSection");
    }
}
