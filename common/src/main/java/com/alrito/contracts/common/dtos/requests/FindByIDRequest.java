package com.alrito.contracts.common.dtos.requests;

import com.alrito.common.flatobjects.EntityReferenceData;

/** Asks for one record by its id; findDraft asks for the draft version. */
public class FindByIDRequest<T> extends EntityServiceRequest {

	private static final long serialVersionUID = 1L;
	private String id;
	private Boolean findDraft;
	private boolean fromAction;

	public FindByIDRequest() {
	}

	public FindByIDRequest(String entityType, String id) {
		super(entityType);
		this.id = id;
	}

	public FindByIDRequest(EntityReferenceData ref) {
		this(ref.getEntityType(), ref.getId());
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public Boolean getFindDraft() {
		return findDraft;
	}

	public void setFindDraft(Boolean findDraft) {
		this.findDraft = findDraft;
	}

	public boolean isFromAction() {
		return fromAction;
	}

	public void setFromAction(boolean fromAction) {
		this.fromAction = fromAction;
	}
}
