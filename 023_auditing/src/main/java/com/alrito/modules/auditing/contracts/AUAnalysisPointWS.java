/*
 * Service proxy typed to DTOAUAnalysisPoint and EntityReferenceData; its no-argument constructor
 * passes the entity name "AUAnalysisPoint" to the inherited base proxy.
 */
package com.alrito.modules.auditing.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.auditing.contracts.entities.DTOAUAnalysisPoint;

public class AUAnalysisPointWS extends BaseEntityServiceProxy<DTOAUAnalysisPoint, EntityReferenceData> {
	public AUAnalysisPointWS() {
		super("AUAnalysisPoint");
	}
}
