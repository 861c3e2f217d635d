package com.alrito.modules.commonbasic.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;

/**
 * Client proxy for Employee; the base receives the DTO name without its prefix.
 */
public class EmployeeWS extends BaseEntityServiceProxy<com.alrito.infra.contractsbase.modules.hr.DTOEmployee, EntityReferenceData> {
	public EmployeeWS() {
		super("Employee");
	}
}
