package com.alrito.contracts.common.dtos.results;

import com.alrito.common.ServiceResponse;

/** The answer to deleting a record. */
public class DeleteResult extends ServiceResponse {

	private static final long serialVersionUID = 1L;
}
