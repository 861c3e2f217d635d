package com.alrito.contracts.common.dtos.results;

import com.alrito.common.ResultDTO;

/** The answer to saving and committing a record: the committed record. */
public class RequestCommitResult<T> extends GetResult<T> {

	private static final long serialVersionUID = 1L;

	public RequestCommitResult() {
	}

	public RequestCommitResult(T data) {
		super(data);
	}

	public RequestCommitResult(T data, ResultDTO result) {
		super(data, result);
	}
}
