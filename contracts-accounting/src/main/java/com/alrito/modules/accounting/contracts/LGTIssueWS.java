package com.alrito.modules.accounting.contracts;

/**
 * Client proxy for LGTIssue; the base receives the DTO name without its prefix.
 */
public class LGTIssueWS extends com.alrito.contracts.common.services.BaseEntityServiceProxy<com.alrito.modules.accounting.contracts.entities.DTOLGTIssue, com.alrito.common.flatobjects.EntityReferenceData> {
	public LGTIssueWS() {
		super("LGTIssue");
	}
}
