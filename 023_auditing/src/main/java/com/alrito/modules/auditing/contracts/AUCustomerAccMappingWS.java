/*
 * Service proxy typed to DTOAUCustomerAccMapping and EntityReferenceData; its no-argument
 * constructor passes the entity name "AUCustomerAccMapping" to the inherited base proxy.
 */
package com.alrito.modules.auditing.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.auditing.contracts.entities.DTOAUCustomerAccMapping;

public class AUCustomerAccMappingWS extends BaseEntityServiceProxy<DTOAUCustomerAccMapping, EntityReferenceData> {
	public AUCustomerAccMappingWS() {
		super("AUCustomerAccMapping");
	}
}
