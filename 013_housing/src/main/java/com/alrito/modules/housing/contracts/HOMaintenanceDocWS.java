/*
 * Binds BaseEntityServiceProxy to DTOHOMaintenanceDoc and EntityReferenceData; the no-argument
 * constructor only passes "HOMaintenanceDoc" up to the base class.
 */
package com.alrito.modules.housing.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.housing.contracts.entities.DTOHOMaintenanceDoc;

public class HOMaintenanceDocWS extends BaseEntityServiceProxy<DTOHOMaintenanceDoc, EntityReferenceData> {

	public HOMaintenanceDocWS() {
		super("HOMaintenanceDoc");
	}
}
