package com.alrito.modules.basic.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.basic.contracts.entities.DTOWorkTask;

/**
 * Client proxy for WorkTask; the base receives the DTO name without its prefix.
 */
public class WorkTaskWS extends BaseEntityServiceProxy<DTOWorkTask, EntityReferenceData> {
	public WorkTaskWS() {
		super("WorkTask");
	}
}
