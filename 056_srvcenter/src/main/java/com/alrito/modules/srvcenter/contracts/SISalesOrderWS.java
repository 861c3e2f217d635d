/*
 * Entity proxy for DTOSISalesOrder and EntityReferenceData, inheriting every operation and passing
 * SISalesOrder as the entity name to its base.
 */
package com.alrito.modules.srvcenter.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.srvcenter.contracts.entities.DTOSISalesOrder;

public class SISalesOrderWS  extends BaseEntityServiceProxy<DTOSISalesOrder, EntityReferenceData> {

	public SISalesOrderWS() {
		super("SISalesOrder");
	}
}
