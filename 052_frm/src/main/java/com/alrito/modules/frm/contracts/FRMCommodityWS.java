/*
 * Binds BaseEntityServiceProxy to DTOFRMCommodity with EntityReferenceData references, and passes
 * the entity name "FRMCommodity" to the base constructor.
 */
package com.alrito.modules.frm.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.frm.contracts.entities.DTOFRMCommodity;

public class FRMCommodityWS extends BaseEntityServiceProxy<DTOFRMCommodity, EntityReferenceData> {

    public FRMCommodityWS() {
        super("FRMCommodity");
    }
}
