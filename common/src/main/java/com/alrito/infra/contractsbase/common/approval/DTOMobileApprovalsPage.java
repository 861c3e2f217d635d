package com.alrito.infra.contractsbase.common.approval;

import com.alrito.common.utils.importer.data.DetailEntryRow;

public class DTOMobileApprovalsPage {
    private DetailEntryRow rows;
    private Object entityTypesOptions;
    private Object totalRecordsCount;
    private Object pageNumber;

    public DetailEntryRow getRows() {
        return rows;
    }

    public Object getEntityTypesOptions() {
        return entityTypesOptions;
    }

    public Object getTotalRecordsCount() {
        return totalRecordsCount;
    }

    public Object getPageNumber() {
        return pageNumber;
    }
}
