/*
 * Service proxy typed to DTOAUCharaterizationProcedure and EntityReferenceData; its no-argument
 * constructor passes the entity name "AUCharaterizationProcedure", spelled the same way, to the
 * inherited base proxy.
 */
package com.alrito.modules.auditing.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.auditing.contracts.entities.DTOAUCharaterizationProcedure;

public class AUCharaterizationProcedureWS extends BaseEntityServiceProxy<DTOAUCharaterizationProcedure, EntityReferenceData> {
	public AUCharaterizationProcedureWS() {
		super("AUCharaterizationProcedure");
	}
}
