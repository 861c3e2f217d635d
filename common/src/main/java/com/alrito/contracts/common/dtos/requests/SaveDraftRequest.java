package com.alrito.contracts.common.dtos.requests;

/** Asks to save a record (as draft, or saved and committed). */
public class SaveDraftRequest<T> extends SendRequest<T> {

	private Boolean fromAutoSaveWithInput;

	public Boolean getFromAutoSaveWithInput() {
		return fromAutoSaveWithInput;
	}

	public void setFromAutoSaveWithInput(Boolean fromAutoSaveWithInput) {
		this.fromAutoSaveWithInput = fromAutoSaveWithInput;
	}

	private static final long serialVersionUID = 1L;

	public SaveDraftRequest() {
	}

	public SaveDraftRequest(T data) {
		super(data);
	}

	private java.util.List<Object> confirmations = new java.util.ArrayList<>();
	private String importType;

	/** The kind of import that saves the record, empty when it is not an import. */
	public String getImportType() {
		return importType;
	}

	public void setImportType(String importType) {
		this.importType = importType;
	}

	/** The warnings the user confirmed, so the save goes on past them. */
	public java.util.List<Object> getConfirmations() {
		return confirmations;
	}

	@SuppressWarnings("unchecked")
	public void setConfirmations(java.util.List<?> confirmations) {
		this.confirmations = (java.util.List<Object>) confirmations;
	}
}
