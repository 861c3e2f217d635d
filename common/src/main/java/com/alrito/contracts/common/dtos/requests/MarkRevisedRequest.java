/*
 * Names one record by entity type and id, plus a flag for whether it should carry the revised
 * mark.
 */
package com.alrito.contracts.common.dtos.requests;

/** Asks to mark a record as revised, or to take the mark off. */
public class MarkRevisedRequest extends EntityServiceRequest {

	private static final long serialVersionUID = 1L;
	private String id;
	private boolean revised;

	/**
	 * Fills all three values in one call. For example, create(type, id, true) asks for the mark,
	 * and create(type, id, false) asks to remove it.
	 */
	public static MarkRevisedRequest create(String entityType, String id, boolean revised) {
		MarkRevisedRequest request = new MarkRevisedRequest();
		request.setEntityType(entityType);
		request.setId(id);
		request.setRevised(revised);
		return request;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public boolean isRevised() {
		return revised;
	}

	public void setRevised(boolean revised) {
		this.revised = revised;
	}
}
