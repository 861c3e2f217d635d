/*
 * Service proxy typed to DTOAUAuditingType and EntityReferenceData; its no-argument constructor
 * passes the entity name "AUAuditingType" to the inherited base proxy.
 */
package com.alrito.modules.auditing.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.auditing.contracts.entities.DTOAUAuditingType;

public class AUAuditingTypeWS extends BaseEntityServiceProxy<DTOAUAuditingType, EntityReferenceData> {
	public AUAuditingTypeWS() {
		super("AUAuditingType");
	}
}
