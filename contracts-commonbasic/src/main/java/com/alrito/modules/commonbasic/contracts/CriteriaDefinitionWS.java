package com.alrito.modules.commonbasic.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.infra.contractsbase.common.approval.DTOCriteriaDefinition;

/**
 * Client proxy for CriteriaDefinition; the base receives the DTO name without its prefix.
 */
public class CriteriaDefinitionWS extends BaseEntityServiceProxy<DTOCriteriaDefinition, EntityReferenceData> {
	public CriteriaDefinitionWS() {
		super("CriteriaDefinition");
	}
}
