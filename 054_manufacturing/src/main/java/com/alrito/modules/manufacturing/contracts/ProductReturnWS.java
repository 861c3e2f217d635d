/*
 * Binds BaseEntityServiceProxy to DTOProductReturn and EntityReferenceData, declaring no
 * operations beyond the constructor.
 */
package com.alrito.modules.manufacturing.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.manufacturing.contracts.entities.DTOProductReturn;

public class ProductReturnWS extends BaseEntityServiceProxy<DTOProductReturn, EntityReferenceData> {

	public ProductReturnWS() {
		// Hands the superclass the literal name ProductReturn.
		super("ProductReturn");
	}

}
