/*
 * Binds BaseEntityServiceProxy to DTOFRMSailingSchedule with EntityReferenceData references, and
 * passes the entity name "FRMSailingSchedule" to the base constructor.
 */
package com.alrito.modules.frm.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.frm.contracts.entities.DTOFRMSailingSchedule;

public class FRMSailingScheduleWS extends BaseEntityServiceProxy<DTOFRMSailingSchedule, EntityReferenceData> {

    public FRMSailingScheduleWS() {
        super("FRMSailingSchedule");
    }
}
