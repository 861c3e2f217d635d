package com.alrito.contracts.common.dtos.requests;

/** Asks for a new record of an entity type, filled with its defaults. */
public class CreateNewRequest extends EntityServiceRequest {

	private static final long serialVersionUID = 1L;

	public CreateNewRequest() {
	}

	public CreateNewRequest(String entityType) {
		super(entityType);
	}

	public static CreateNewRequest forImport(String entityType) {
		CreateNewRequest request = new CreateNewRequest(entityType);
		request.setImporting(true);
		return request;
	}
}
