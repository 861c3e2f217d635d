package com.alrito.modules.supplychain.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.supplychain.contracts.entities.DTOQualityAssuranceDoc;

/**
 * Client proxy for QualityAssuranceDoc; the base receives the DTO name without its prefix.
 */
public class QualityAssuranceDocWS extends BaseEntityServiceProxy<DTOQualityAssuranceDoc, EntityReferenceData> {
	public QualityAssuranceDocWS() {
		super("QualityAssuranceDoc");
	}
}
