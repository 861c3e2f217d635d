/*
 * Service proxy typed to DTOAUReportsProcedure and EntityReferenceData; its no-argument
 * constructor passes the entity name "AUReportsProcedure" to the inherited base proxy.
 */
package com.alrito.modules.auditing.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.auditing.contracts.entities.DTOAUReportsProcedure;

public class AUReportsProcedureWS extends BaseEntityServiceProxy<DTOAUReportsProcedure, EntityReferenceData> {
	public AUReportsProcedureWS() {
		super("AUReportsProcedure");
	}
}
