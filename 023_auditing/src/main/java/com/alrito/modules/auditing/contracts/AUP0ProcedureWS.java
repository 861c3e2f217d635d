/*
 * Service proxy typed to DTOAUP0Procedure and EntityReferenceData; its no-argument constructor
 * passes the entity name "AUP0Procedure" to the inherited base proxy.
 */
package com.alrito.modules.auditing.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.auditing.contracts.entities.DTOAUP0Procedure;

public class AUP0ProcedureWS extends BaseEntityServiceProxy<DTOAUP0Procedure, EntityReferenceData> {
	public AUP0ProcedureWS() {
		super("AUP0Procedure");
	}
}
