/*
 * Service proxy typed to DTOAUAnalysis and EntityReferenceData; its no-argument constructor passes
 * the entity name "AUAnalysis" to the inherited base proxy.
 */
package com.alrito.modules.auditing.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.auditing.contracts.entities.DTOAUAnalysis;

public class AUAnalysisWS extends BaseEntityServiceProxy<DTOAUAnalysis, EntityReferenceData> {
	public AUAnalysisWS() {
		super("AUAnalysis");
	}
}
