/*
 * Binds BaseEntityServiceProxy to DTOHOOwner and EntityReferenceData; its no-argument constructor
 * just passes "HOOwner" to the base.
 */
package com.alrito.modules.housing.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.housing.contracts.entities.DTOHOOwner;

public class HOOwnerWS extends BaseEntityServiceProxy<DTOHOOwner, EntityReferenceData> {

	public HOOwnerWS() {
		super("HOOwner");
	}
}
