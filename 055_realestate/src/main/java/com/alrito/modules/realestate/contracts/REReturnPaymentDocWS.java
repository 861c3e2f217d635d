/*
 * Binds BaseEntityServiceProxy to DTOREReturnPaymentDoc with EntityReferenceData references; its
 * no-argument constructor forwards the entity name "REReturnPaymentDoc" to the superclass.
 */
package com.alrito.modules.realestate.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.realestate.contracts.entities.DTOREReturnPaymentDoc;

public class REReturnPaymentDocWS extends BaseEntityServiceProxy<DTOREReturnPaymentDoc, EntityReferenceData>{

	public REReturnPaymentDocWS() {
		super("REReturnPaymentDoc");
	}
	
}
