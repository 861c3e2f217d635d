package com.alrito.modules.srvcenter.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.srvcenter.contracts.entities.DTOSISalesReturn;

/**
 * The entity name passed to super matches DTOSISalesReturn with the DTO prefix removed.
 */
public class SISalesReturnWS  extends BaseEntityServiceProxy<DTOSISalesReturn, EntityReferenceData> {

	public SISalesReturnWS() {
		super("SISalesReturn");
	}
}
