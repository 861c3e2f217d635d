/*
 * Binds the base entity proxy to DTOSISalesOrderCancel and EntityReferenceData; the name
 * SISalesOrderCancel given to super is the DTO name without DTO.
 */
package com.alrito.modules.srvcenter.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.srvcenter.contracts.entities.DTOSISalesOrderCancel;

public class SISalesOrderCancelWS  extends BaseEntityServiceProxy<DTOSISalesOrderCancel, EntityReferenceData> {

	public SISalesOrderCancelWS() {
		super("SISalesOrderCancel");
	}
}
