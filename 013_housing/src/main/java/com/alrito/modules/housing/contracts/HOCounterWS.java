/*
 * Binds BaseEntityServiceProxy to DTOHOCounter and EntityReferenceData; its no-argument
 * constructor just passes "HOCounter" to the base.
 */
package com.alrito.modules.housing.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.housing.contracts.entities.DTOHOCounter;

public class HOCounterWS extends BaseEntityServiceProxy<DTOHOCounter, EntityReferenceData> {

	public HOCounterWS() {
		super("HOCounter");
	}
}
