/*
 * Binds the proxy base to the entity type name "AnalysisSet", with DTODimension records and
 * EntityReferenceData references.
 */
package com.alrito.contracts.basic.services;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.basic.dtos.DTODimension;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;

/** The back-end's service for AnalysisSet records. */
public class AnalysisSetWS extends BaseEntityServiceProxy<DTODimension, EntityReferenceData> {

	public AnalysisSetWS() {
		super("AnalysisSet");
	}
}
