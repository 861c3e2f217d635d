/*
 * Carries one page of DTOTabularResult rows, the total count of matching records and the page
 * number; count and number are boxed, so either may be null.
 */
package com.alrito.contracts.common.dtos.results;

import com.alrito.common.ServiceResponse;
import java.util.List;

public class ListEntityResult extends ListEntityResultBase {
    private List<DTOTabularResult> page;
    private Long totalRecordsCount;
    private Integer pageNumber;

    public List<DTOTabularResult> getPage() {
        return page;
    }

    public Long getTotalRecordsCount() {
        return totalRecordsCount;
    }

    public Integer getPageNumber() {
        return pageNumber;
    }
}
