/*
 * Binds the generic entity service proxy to the "JOTransportBetwenWarehouse" entity name, typed
 * for DTOJOTransportBetwenWarehouse records and EntityReferenceData references, with no added
 * behaviour.
 */
package com.alrito.modules.joborder.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.joborder.contracts.entities.DTOJOTransportBetwenWarehouse;

public class JOTransportBetwenWarehouseWS extends BaseEntityServiceProxy<DTOJOTransportBetwenWarehouse, EntityReferenceData> {
    public JOTransportBetwenWarehouseWS() {
        super("JOTransportBetwenWarehouse");
    }
}
