/*
 * Specializes BaseEntityServiceProxy for DTORESalesPriceList and EntityReferenceData, and its
 * no-argument constructor supplies the entity name "RESalesPriceList" to the superclass.
 */
package com.alrito.modules.realestate.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.realestate.contracts.entities.DTORESalesPriceList;

public class RESalesPriceListWS extends BaseEntityServiceProxy<DTORESalesPriceList, EntityReferenceData>{

	public RESalesPriceListWS() {
		super("RESalesPriceList");
	}
	
}
