/*
 * Holds one page of approval rows, with per-entity-type options, a total count and a page number.
 */
package com.alrito.infra.contractsbase.common.approval;

import com.alrito.contracts.common.dtos.results.DTOTabularResult;

import java.util.List;

public class DTOMobileApprovalsPage {
    private List<DTOTabularResult> rows;
    private List<DTOEntityTypeApprovalOptions> entityTypesOptions;
    /**
     * The count and page number are typed Object, so a reader must check their runtime type before
     * casting.
     */
    private Object totalRecordsCount;
    private Object pageNumber;

    public List<DTOTabularResult> getRows() {
        return rows;
    }

    public List<DTOEntityTypeApprovalOptions> getEntityTypesOptions() {
        return entityTypesOptions;
    }

    public Object getTotalRecordsCount() {
        return totalRecordsCount;
    }

    public Object getPageNumber() {
        return pageNumber;
    }
}
