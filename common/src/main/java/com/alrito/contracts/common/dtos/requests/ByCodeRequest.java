/*
 * Request naming one record by entity type and code, with optional criteria for list or tabular
 * use. The two-argument constructor hands the entity type to the parent constructor and keeps the
 * code.
 */
package com.alrito.contracts.common.dtos.requests;

/** Names one record by entity type and code. */
public class ByCodeRequest extends EntityServiceRequest implements IListOrTabularRequest {

	private static final long serialVersionUID = 1L;
	private String code;
	/**
	 * Criteria may stay null; nothing in this class requires it.
	 */
	private com.alrito.common.criteria.DTOCriteria criteria;

	public com.alrito.common.criteria.DTOCriteria getCriteria() {
		return criteria;
	}

	public void setCriteria(com.alrito.common.criteria.DTOCriteria criteria) {
		this.criteria = criteria;
	}

	public ByCodeRequest() {
	}

	public ByCodeRequest(String entityType, String code) {
		super(entityType);
		this.code = code;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}
}
