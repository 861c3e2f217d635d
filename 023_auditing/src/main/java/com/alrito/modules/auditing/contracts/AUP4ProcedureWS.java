/*
 * Service proxy typed to DTOAUP4Procedure and EntityReferenceData; its no-argument constructor
 * passes the entity name "AUP4Procedure" to the inherited base proxy.
 */
package com.alrito.modules.auditing.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.auditing.contracts.entities.DTOAUP4Procedure;

public class AUP4ProcedureWS extends BaseEntityServiceProxy<DTOAUP4Procedure, EntityReferenceData> {
	public AUP4ProcedureWS() {
		super("AUP4Procedure");
	}
}
