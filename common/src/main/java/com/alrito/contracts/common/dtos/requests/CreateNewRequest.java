/*
 * Built through either constructor or, for imports, through forImport, which sets the inherited
 * importing flag before returning the request.
 */
package com.alrito.contracts.common.dtos.requests;

/** Asks for a new record of an entity type, filled with its defaults. */
public class CreateNewRequest<T> extends EntityServiceRequest {

	private static final long serialVersionUID = 1L;

	public CreateNewRequest() {
	}

	public CreateNewRequest(String entityType) {
		super(entityType);
	}

	/**
	 * Typed Object, so any context value can be attached; readers must check its runtime type
	 * before casting.
	 */
	private Object customQuickCreateContext;

	public Object getCustomQuickCreateContext() {
		return customQuickCreateContext;
	}

	public void setCustomQuickCreateContext(Object customQuickCreateContext) {
		this.customQuickCreateContext = customQuickCreateContext;
	}

	/**
	 * The entity type goes to the parent constructor, and setImporting(true) runs before the
	 * request is handed back.
	 */
	public static CreateNewRequest<Object> forImport(String entityType) {
		CreateNewRequest<Object> request = new CreateNewRequest<>(entityType);
		request.setImporting(true);
		return request;
	}
}
