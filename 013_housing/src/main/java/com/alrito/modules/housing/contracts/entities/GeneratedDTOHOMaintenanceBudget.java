/*
 * Holds a maintenance budget document as a list of budget lines on top of the common document-file
 * DTO, exposed to JAXB through one getter/setter pair.
 */
package com.alrito.modules.housing.contracts.entities;

import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.housing.contracts.details.DTOHOMaintenanceBudgetLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOHOMaintenanceBudget extends DocumentFileDTO implements Serializable {

    public GeneratedDTOHOMaintenanceBudget() {

    }

    /**
     * Starts as an empty ArrayList, so getDetails returns a list callers can add lines to until
     * setDetails replaces it; setDetails keeps the passed reference itself, null included.
     */
    private List<DTOHOMaintenanceBudgetLine> details = new ArrayList<>();

    public List<DTOHOMaintenanceBudgetLine> getDetails() {
        return details;
    }

    public void setDetails(List<DTOHOMaintenanceBudgetLine> details) {
        this.details = details;
    }

}
