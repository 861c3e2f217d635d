package com.alrito.common.objects;

public class DTOCostRequestDataResp {
    private Object totalRecords;
    private boolean awaitingLedgerGenerationCount;
    private Object trackProcessingCountsFrom;
    private Object list;

    public Object getTotalRecords() {
        return totalRecords;
    }

    public boolean getAwaitingLedgerGenerationCount() {
        return awaitingLedgerGenerationCount;
    }

    public Object getTrackProcessingCountsFrom() {
        return trackProcessingCountsFrom;
    }

    public Object getList() {
        return list;
    }
}
