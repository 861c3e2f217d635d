package com.alrito.modules.commonbasic.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.infra.contractsbase.common.approval.DTOApprovalDefinition;

/**
 * Client proxy for ApprovalDefinition, whose list (ListRequest) gives an employee's approvals and notifications by
 * its list id; the base receives the DTO name without its prefix.
 */
public class ApprovalDefinitionWS extends BaseEntityServiceProxy<DTOApprovalDefinition, EntityReferenceData> {
	public ApprovalDefinitionWS() {
		super("ApprovalDefinition");
	}
}
