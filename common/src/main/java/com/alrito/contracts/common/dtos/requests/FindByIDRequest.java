package com.alrito.contracts.common.dtos.requests;

import com.alrito.common.flatobjects.EntityReferenceData;

/** Asks for one record by its id; findDraft asks for the draft version. */
public class FindByIDRequest<T> extends EntityServiceRequest {

	private static final long serialVersionUID = 1L;
	private String id;
	private Boolean findDraft;
	private boolean fromAction;
	private Integer version;
	private java.util.Date atTime;
	private String beforeOrAfter;

	public FindByIDRequest() {
	}

	public FindByIDRequest(String entityType, String id) {
		super(entityType);
		this.id = id;
	}

	/** Asks for the version the record had at a time, before or after a change there. */
	public FindByIDRequest(String entityType, String id, java.util.Date atTime, String beforeOrAfter) {
		this(entityType, id);
		this.atTime = atTime;
		this.beforeOrAfter = beforeOrAfter;
	}

	/** Asks for a version of the record (or of its draft). */
	public FindByIDRequest(String entityType, String id, Boolean findDraft, Integer version) {
		this(entityType, id);
		this.findDraft = findDraft;
		this.version = version;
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

	public void setVersion(Integer version) {
		this.version = version;
	}

	public Integer getVersion() {
		return version;
	}

	public java.util.Date getAtTime() {
		return atTime;
	}

	public String getBeforeOrAfter() {
		return beforeOrAfter;
	}

	public boolean isFromAction() {
		return fromAction;
	}

	public void setFromAction(boolean fromAction) {
		this.fromAction = fromAction;
	}
}
