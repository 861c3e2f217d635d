/*
 * Service proxy typed to DTOAUP1Procedure and EntityReferenceData; its no-argument constructor
 * passes the entity name "AUP1Procedure" to the inherited base proxy.
 */
package com.alrito.modules.auditing.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.auditing.contracts.entities.DTOAUP1Procedure;

public class AUP1ProcedureWS extends BaseEntityServiceProxy<DTOAUP1Procedure, EntityReferenceData> {
	public AUP1ProcedureWS() {
		super("AUP1Procedure");
	}
}
