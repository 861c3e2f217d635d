package com.alrito.modules.supplychain.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.supplychain.contracts.entities.DTOQualityControlDoc;

/**
 * Client proxy for QualityControlDoc; the base receives the DTO name without its prefix.
 */
public class QualityControlDocWS extends BaseEntityServiceProxy<DTOQualityControlDoc, EntityReferenceData> {
	public QualityControlDocWS() {
		super("QualityControlDoc");
	}
}
