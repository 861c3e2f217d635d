package com.alrito.modules.commonbasic.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;

/**
 * Client proxy for Employee; the base receives the DTO name without its prefix.
 */
public class EmployeeWS extends BaseEntityServiceProxy<Object, EntityReferenceData> {
	public EmployeeWS() {
		super("Employee");
	}
}
