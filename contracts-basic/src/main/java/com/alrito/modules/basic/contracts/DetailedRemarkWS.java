package com.alrito.modules.basic.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.basic.contracts.entities.DTODetailedRemark;

/**
 * Client proxy for DetailedRemark; the base receives the DTO name without its prefix.
 */
public class DetailedRemarkWS extends BaseEntityServiceProxy<DTODetailedRemark, EntityReferenceData> {
	public DetailedRemarkWS() {
		super("DetailedRemark");
	}
}
