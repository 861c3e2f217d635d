package com.alrito.modules.basic.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.basic.contracts.entities.DTOTaskSchedule;

/**
 * Client proxy for TaskSchedule; the base receives the DTO name without its prefix.
 */
public class TaskScheduleWS extends BaseEntityServiceProxy<DTOTaskSchedule, EntityReferenceData> {
	public TaskScheduleWS() {
		super("TaskSchedule");
	}
}
