/*
 * Gives the paged list of tabular rows its own class name; it adds nothing to PagedListResult of
 * DTOTabularResult.
 */
package com.alrito.contracts.common.dtos;

import com.alrito.common.ServiceResponse;
import com.alrito.contracts.common.dtos.results.DTOTabularResult;
import com.alrito.contracts.common.dtos.results.PagedListResult;

public class PagedDTOTabularResult extends PagedListResult<DTOTabularResult> {

}
