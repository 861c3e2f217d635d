/*
 * Pairs execution lines with a ResultDTO outcome in one response. Both fields start null and are
 * stored and returned by reference, so a caller that changes the returned list changes the
 * response.
 */
package com.alrito.modules.crm.contracts.requests;

import com.alrito.common.ResultDTO;
import com.alrito.modules.crm.contracts.details.DTOCRMTroubleTicketExecutionLine;

import java.io.Serializable;
import java.util.List;

public class DTOEmpTicketExecutionResp implements Serializable {
    private List<DTOCRMTroubleTicketExecutionLine> executionLines;
    private ResultDTO resultDTO;

    public List<DTOCRMTroubleTicketExecutionLine> getExecutionLines() {
        return executionLines;
    }

    public void setExecutionLines(List<DTOCRMTroubleTicketExecutionLine> executionLines) {
        this.executionLines = executionLines;
    }

    public ResultDTO getResultDTO() {
        return resultDTO;
    }

    public void setResultDTO(ResultDTO resultDTO) {
        this.resultDTO = resultDTO;
    }
}
