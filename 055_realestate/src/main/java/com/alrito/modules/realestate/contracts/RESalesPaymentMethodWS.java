/*
 * Fixes BaseEntityServiceProxy's type parameters to DTORESalesPaymentMethod and
 * EntityReferenceData; the no-argument constructor passes "RESalesPaymentMethod" as the entity
 * name to the superclass.
 */
package com.alrito.modules.realestate.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.realestate.contracts.entities.DTORESalesPaymentMethod;

public class RESalesPaymentMethodWS extends BaseEntityServiceProxy<DTORESalesPaymentMethod, EntityReferenceData>{

	public RESalesPaymentMethodWS() {
		super("RESalesPaymentMethod");
	}
	
}
