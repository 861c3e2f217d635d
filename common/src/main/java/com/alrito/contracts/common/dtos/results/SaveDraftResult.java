package com.alrito.contracts.common.dtos.results;

/** The answer to saving a draft: the saved record. */
public class SaveDraftResult<T> extends GetResult<T> {

	private static final long serialVersionUID = 1L;

	public SaveDraftResult() {
	}

	public SaveDraftResult(T data) {
		super(data);
	}

	public RequestCommitResult<T> toRequestCommitResult() {
		return new RequestCommitResult<>(getData(), getResult());
	}
}
