/*
 * Binds BaseEntityServiceProxy to DTOFRMOceanVessel with EntityReferenceData references, and
 * passes the entity name "FRMOceanVessel" to the base constructor.
 */
package com.alrito.modules.frm.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.frm.contracts.entities.DTOFRMOceanVessel;

public class FRMOceanVesselWS extends BaseEntityServiceProxy<DTOFRMOceanVessel, EntityReferenceData> {

    public FRMOceanVesselWS() {
        super("FRMOceanVessel");
    }
}
