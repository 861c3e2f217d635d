package com.alrito.modules.basic.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.basic.contracts.entities.DTORemark;

/**
 * Client proxy for Remark; the base receives the DTO name without its prefix.
 */
public class RemarkWS extends BaseEntityServiceProxy<DTORemark, EntityReferenceData> {
	public RemarkWS() {
		super("Remark");
	}
}
