/*
 * Service proxy typed to DTOAUBasicProcedure and EntityReferenceData; its no-argument constructor
 * passes the entity name "AUBasicProcedure" to the inherited base proxy.
 */
package com.alrito.modules.auditing.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.auditing.contracts.entities.DTOAUBasicProcedure;

public class AUBasicProcedureWS extends BaseEntityServiceProxy<DTOAUBasicProcedure, EntityReferenceData> {
	public AUBasicProcedureWS() {
		super("AUBasicProcedure");
	}
}
