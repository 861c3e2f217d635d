/*
 * Carries a ticket execution update: execution lines, a responsible reference and a status string,
 * each set on its own and stored by reference without checks. Java serialization of it succeeds
 * only if the list and the objects it refers to are themselves serializable.
 */
package com.alrito.modules.crm.contracts.requests;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.crm.contracts.details.DTOCRMTroubleTicketExecutionLine;

import java.io.Serializable;
import java.util.List;

public class DTOEmpTicketExecutionReq implements Serializable {

    private List<DTOCRMTroubleTicketExecutionLine> executionLines;

    private EntityReferenceData responsible;

    /**
     * Free text; this class enforces no set of allowed values.
     */
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<DTOCRMTroubleTicketExecutionLine> getExecutionLines() {
        return executionLines;
    }

    public void setExecutionLines(List<DTOCRMTroubleTicketExecutionLine> executionLines) {
        this.executionLines = executionLines;
    }

    public EntityReferenceData getResponsible() {
        return responsible;
    }

    public void setResponsible(EntityReferenceData responsible) {
        this.responsible = responsible;
    }
}
