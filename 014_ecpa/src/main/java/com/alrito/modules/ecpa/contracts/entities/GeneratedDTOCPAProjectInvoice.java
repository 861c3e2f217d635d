/*
 * Adds three line lists and a target status string to DTOAbstractCPAProjectInvoice, each exposed
 * through a getter and setter. Under property access, XML binding goes through these accessors.
 * The lists are independent of one another, and nothing here totals or cross-checks them.
 */
package com.alrito.modules.ecpa.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCPAProjectInvoice extends DTOAbstractCPAProjectInvoice implements Serializable {

/**
 * Each list starts empty per instance, so getters return non-null, modifiable lists until a setter
 * swaps in another reference or null.
 */
private java.util.List<com.alrito.modules.ecpa.contracts.details.DTOCPAProjInvExternalPayment> externalPaymentLines = new java.util.ArrayList<>();
private java.util.List<com.alrito.modules.ecpa.contracts.details.DTOCPAProjInvoiceLine> details = new java.util.ArrayList<>();
private java.util.List<com.alrito.modules.ecpa.contracts.details.DTOCPAProjectInvoiceExecutionLine> executions = new java.util.ArrayList<>();

/**
 * Null unless set, and kept as a plain string with no check against any set of status values.
 */
private String updateProjectStatusTo;

    public GeneratedDTOCPAProjectInvoice() {
    }

     public java.util.List<com.alrito.modules.ecpa.contracts.details.DTOCPAProjInvoiceLine> getDetails() {
        return details;
    }

    
     public java.util.List<com.alrito.modules.ecpa.contracts.details.DTOCPAProjectInvoiceExecutionLine> getExecutions() {
        return executions;
    }

    
     public java.util.List<com.alrito.modules.ecpa.contracts.details.DTOCPAProjInvExternalPayment> getExternalPaymentLines() {
        return externalPaymentLines;
    }

    
   public String getUpdateProjectStatusTo() {
        return updateProjectStatusTo;
    }

   
     /**
      * Setters keep the caller's list itself rather than a copy, so later edits to that list show
      * through the matching getter.
      */
     public void setDetails(java.util.List<com.alrito.modules.ecpa.contracts.details.DTOCPAProjInvoiceLine> value) {
        this.details = value;
    }

   public void setExecutions(java.util.List<com.alrito.modules.ecpa.contracts.details.DTOCPAProjectInvoiceExecutionLine> value) {
        this.executions = value;
    }

   public void setExternalPaymentLines(java.util.List<com.alrito.modules.ecpa.contracts.details.DTOCPAProjInvExternalPayment> value) {
        this.externalPaymentLines = value;
    }

   public void setUpdateProjectStatusTo(String value) {
        this.updateProjectStatusTo = value;
    }
    
}
