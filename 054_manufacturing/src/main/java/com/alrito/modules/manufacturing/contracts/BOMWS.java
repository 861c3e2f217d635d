/*
 * Binds BaseEntityServiceProxy to DTOBOM and EntityReferenceData, adding no operations of its own.
 */
package com.alrito.modules.manufacturing.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.manufacturing.contracts.entities.DTOBOM;

public class BOMWS extends BaseEntityServiceProxy<DTOBOM, EntityReferenceData> {

	public BOMWS() {
		// Only this name string differs from the sibling proxies.
		super("BOM");
	}

}
