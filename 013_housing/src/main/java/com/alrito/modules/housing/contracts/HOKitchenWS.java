/*
 * Binds BaseEntityServiceProxy to DTOHOKitchen and EntityReferenceData; its no-argument
 * constructor just passes "HOKitchen" to the base.
 */
package com.alrito.modules.housing.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.housing.contracts.entities.DTOHOKitchen;

public class HOKitchenWS extends BaseEntityServiceProxy<DTOHOKitchen, EntityReferenceData> {

	public HOKitchenWS() {
		super("HOKitchen");
	}
}
