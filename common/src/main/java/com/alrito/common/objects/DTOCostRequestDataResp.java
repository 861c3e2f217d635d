package com.alrito.common.objects;

public class DTOCostRequestDataResp {
    private Object totalRecords;
    private boolean awaitingLedgerGenerationCount;
    private Object trackProcessingCountsFrom;
    private boolean list;

    public Object getTotalRecords() {
        return totalRecords;
    }

    public boolean getAwaitingLedgerGenerationCount() {
        return awaitingLedgerGenerationCount;
    }

    public Object getTrackProcessingCountsFrom() {
        return trackProcessingCountsFrom;
    }

    public boolean getList() {
        return list;
    }
}
