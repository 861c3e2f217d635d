/*
 * Adds an ordered list of expense lines to the expense-document fields inherited through
 * DTOAbstractExpenseDoc, exposed as a JAXB property.
 */
package com.alrito.modules.ecpa.contracts.entities;

import com.alrito.modules.ecpa.contracts.details.DTOCPAProjExpenseLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCPAProjExpenseDoc extends DTOAbstractExpenseDoc implements Serializable  {

    private List<DTOCPAProjExpenseLine> details;

    /**
     * Starts with an empty list, so getDetails is non-null until setDetails(null). The returned
     * list is live and shared with the caller.
     */
    public GeneratedDTOCPAProjExpenseDoc() {
        details = new ArrayList<>();
    }

    public List<DTOCPAProjExpenseLine> getDetails() {
        return this.details;
    }

    public void setDetails(List<DTOCPAProjExpenseLine> details) {
        this.details = details;
    }

}
