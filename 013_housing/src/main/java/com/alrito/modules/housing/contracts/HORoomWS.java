/*
 * Binds BaseEntityServiceProxy to DTOHORoom and EntityReferenceData; its no-argument constructor
 * just passes "HORoom" to the base.
 */
package com.alrito.modules.housing.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.housing.contracts.entities.DTOHORoom;

public class HORoomWS extends BaseEntityServiceProxy<DTOHORoom, EntityReferenceData> {

	public HORoomWS() {
		super("HORoom");
	}
}
