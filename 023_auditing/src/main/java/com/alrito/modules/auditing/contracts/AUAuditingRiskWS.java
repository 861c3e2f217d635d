/*
 * Service proxy typed to DTOAUAuditingRisk and EntityReferenceData; its no-argument constructor
 * passes the entity name "AUAuditingRisk" to the inherited base proxy.
 */
package com.alrito.modules.auditing.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.auditing.contracts.entities.DTOAUAuditingRisk;

public class AUAuditingRiskWS extends BaseEntityServiceProxy<DTOAUAuditingRisk, EntityReferenceData> {
	public AUAuditingRiskWS() {
		super("AUAuditingRisk");
	}
}
