/*
 * Service proxy typed to DTOAUControlProcedure and EntityReferenceData; its no-argument
 * constructor passes the entity name "AUControlProcedure" to the inherited base proxy.
 */
package com.alrito.modules.auditing.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.auditing.contracts.entities.DTOAUControlProcedure;

public class AUControlProcedureWS extends BaseEntityServiceProxy<DTOAUControlProcedure, EntityReferenceData> {
	public AUControlProcedureWS() {
		super("AUControlProcedure");
	}
}
