/*
 * Binds the generic entity service proxy to the "JOOutSourcManufacturReceipt" entity name, typed
 * for DTOJOOutSourcManufacturReceipt records and EntityReferenceData references, with no added
 * behaviour.
 */
package com.alrito.modules.joborder.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.joborder.contracts.entities.DTOJOOutSourcManufacturReceipt;

public class JOOutSourcManufacturReceiptWS extends BaseEntityServiceProxy<DTOJOOutSourcManufacturReceipt, EntityReferenceData> {
    public JOOutSourcManufacturReceiptWS() {
        super("JOOutSourcManufacturReceipt");
    }
}
