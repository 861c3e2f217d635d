/*
 * Binds BaseEntityServiceProxy to DTOHOMaintenanceItem and EntityReferenceData; the no-argument
 * constructor only passes "HOMaintenanceItem" up to the base class.
 */
package com.alrito.modules.housing.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.housing.contracts.entities.DTOHOMaintenanceItem;

public class HOMaintenanceItemWS extends BaseEntityServiceProxy<DTOHOMaintenanceItem, EntityReferenceData> {

	public HOMaintenanceItemWS() {
		super("HOMaintenanceItem");
	}
}
