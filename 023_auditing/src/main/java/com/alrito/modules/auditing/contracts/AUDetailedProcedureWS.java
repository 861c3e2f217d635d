/*
 * Service proxy typed to DTOAUDetailedProcedure and EntityReferenceData; its no-argument
 * constructor passes the entity name "AUDetailedProcedure" to the inherited base proxy.
 */
package com.alrito.modules.auditing.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.auditing.contracts.entities.DTOAUDetailedProcedure;

public class AUDetailedProcedureWS extends BaseEntityServiceProxy<DTOAUDetailedProcedure, EntityReferenceData> {
	public AUDetailedProcedureWS() {
		super("AUDetailedProcedure");
	}
}
