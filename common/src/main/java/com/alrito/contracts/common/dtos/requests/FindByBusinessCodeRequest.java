/*
 * Adds a draft flag to ByCodeRequest, whose constructor receives the entity type and code.
 */
package com.alrito.contracts.common.dtos.requests;

/** Asks for one record by its code. */
public class FindByBusinessCodeRequest extends ByCodeRequest {

	private static final long serialVersionUID = 1L;

	/**
	 * Boxed Boolean, so null stays distinct from an explicit false.
	 */
	private Boolean findDraft;

	public Boolean getFindDraft() {
		return findDraft;
	}

	public void setFindDraft(Boolean findDraft) {
		this.findDraft = findDraft;
	}

	public FindByBusinessCodeRequest() {
	}

	public FindByBusinessCodeRequest(String entityType, String code) {
		super(entityType, code);
	}
}
