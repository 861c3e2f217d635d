package com.alrito.contracts.common.dtos.results;

/** The answer to asking for a new record: the record with its defaults. */
public class CreateNewResult<T> extends GetResult<T> {

	private static final long serialVersionUID = 1L;

	public CreateNewResult() {
	}

	public CreateNewResult(T data) {
		super(data);
	}
}
