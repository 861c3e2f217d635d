/*
 * Has the same shape as the maintenance expense DTO on the same DTOAbsREMaintenanceExpense parent,
 * but its detail rows are DTOREMaintenanceReqLine.
 */
package com.alrito.modules.realestate.contracts.entities;

import com.alrito.modules.realestate.contracts.details.DTOREMaintenanceReqLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOREMaintenanceExpenseRequest extends DTOAbsREMaintenanceExpense
        implements Serializable {

    /**
     * getDetails returns this same list, not a copy, so rows added or removed through it change
     * the DTO directly. The initial empty list keeps it non-null until a setter call stores null.
     */
    private List<DTOREMaintenanceReqLine> details = new ArrayList<DTOREMaintenanceReqLine>();

    public List<DTOREMaintenanceReqLine> getDetails() {
        return this.details;
    }

    public void setDetails(List<DTOREMaintenanceReqLine> details) {
        this.details = details;
    }
}
