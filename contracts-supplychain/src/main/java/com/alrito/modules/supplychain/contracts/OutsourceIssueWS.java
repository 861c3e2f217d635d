package com.alrito.modules.supplychain.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.supplychain.contracts.entities.DTOOutsourceIssue;

/**
 * Client proxy for OutsourceIssue; the base receives the DTO name without its prefix.
 */
public class OutsourceIssueWS extends BaseEntityServiceProxy<DTOOutsourceIssue, EntityReferenceData> {
	public OutsourceIssueWS() {
		super("OutsourceIssue");
	}
}
