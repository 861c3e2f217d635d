/*
 * Binds BaseEntityServiceProxy to DTOFRMCountry with EntityReferenceData references, and passes
 * the entity name "FRMCountry" to the base constructor.
 */
package com.alrito.modules.frm.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.frm.contracts.entities.DTOFRMCountry;

public class FRMCountryWS extends BaseEntityServiceProxy<DTOFRMCountry, EntityReferenceData> {

    public FRMCountryWS() {
        super("FRMCountry");
    }
}
