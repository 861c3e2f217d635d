/*
 * Service proxy typed to DTOAUAnalyticalProcedure and EntityReferenceData; its no-argument
 * constructor passes the entity name "AUAnalyticalProcedure" to the inherited base proxy.
 */
package com.alrito.modules.auditing.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.auditing.contracts.entities.DTOAUAnalyticalProcedure;

public class AUAnalyticalProcedureWS extends BaseEntityServiceProxy<DTOAUAnalyticalProcedure, EntityReferenceData> {
	public AUAnalyticalProcedureWS() {
		super("AUAnalyticalProcedure");
	}
}
