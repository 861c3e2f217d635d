/*
 * Binds BaseEntityServiceProxy to DTOFRMLocationType with EntityReferenceData references, and
 * passes the entity name "FRMLocationType" to the base constructor.
 */
package com.alrito.modules.frm.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.frm.contracts.entities.DTOFRMLocationType;

public class FRMLocationTypeWS extends BaseEntityServiceProxy<DTOFRMLocationType, EntityReferenceData> {

    public FRMLocationTypeWS() {
        super("FRMLocationType");
    }
}
