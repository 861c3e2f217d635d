/*
 * Response wrapping a list of cost requests together with a total record count, a boolean flag and
 * a value to track processing counts from; all are read-only.
 */
package com.alrito.common.objects;

public class DTOCostRequestDataResp {
    private Object totalRecords;
    private boolean awaitingLedgerGenerationCount;
    private Object trackProcessingCountsFrom;
    private java.util.List<DTOCostRequestData> list;

    public Object getTotalRecords() {
        return totalRecords;
    }

    public boolean getAwaitingLedgerGenerationCount() {
        return awaitingLedgerGenerationCount;
    }

    public Object getTrackProcessingCountsFrom() {
        return trackProcessingCountsFrom;
    }

    public java.util.List<DTOCostRequestData> getList() {
        return list;
    }
}
