package com.alrito.modules.basic.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.basic.contracts.entities.DTOMeetingRemark;

/**
 * Client proxy for MeetingRemark; the base receives the DTO name without its prefix.
 */
public class MeetingRemarkWS extends BaseEntityServiceProxy<DTOMeetingRemark, EntityReferenceData> {
	public MeetingRemarkWS() {
		super("MeetingRemark");
	}
}
