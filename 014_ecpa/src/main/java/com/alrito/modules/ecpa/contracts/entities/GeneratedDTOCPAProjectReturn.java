/*
 * Holds three line lists on top of DTOAbstractCPAProjectInvoice, in the same shape as the project
 * invoice but with return-specific line types and no status field. Each list is reached through a
 * getter and setter that XML binding uses under property access.
 */
package com.alrito.modules.ecpa.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCPAProjectReturn extends DTOAbstractCPAProjectInvoice implements Serializable {

/**
 * Lists start empty per instance, so getters return non-null lists until a setter replaces them.
 * The getters hand out the live list, not a copy.
 */
private java.util.List<com.alrito.modules.ecpa.contracts.details.DTOCPAProjReturnExternalPayment> externalPaymentLines = new java.util.ArrayList<>();
private java.util.List<com.alrito.modules.ecpa.contracts.details.DTOCPAProjReturnLine> details = new java.util.ArrayList<>();
private java.util.List<com.alrito.modules.ecpa.contracts.details.DTOCPAProjectReturnExecutionLine> executions = new java.util.ArrayList<>();

    public GeneratedDTOCPAProjectReturn() {
    }

     public java.util.List<com.alrito.modules.ecpa.contracts.details.DTOCPAProjReturnLine> getDetails() {
        return details;
    }

    
     public java.util.List<com.alrito.modules.ecpa.contracts.details.DTOCPAProjectReturnExecutionLine> getExecutions() {
        return executions;
    }

    
   public java.util.List<com.alrito.modules.ecpa.contracts.details.DTOCPAProjReturnExternalPayment> getExternalPaymentLines() {
        return externalPaymentLines;
    }

   
     /**
      * Stores the given list reference; null is accepted, and getDetails then returns null.
      */
     public void setDetails(java.util.List<com.alrito.modules.ecpa.contracts.details.DTOCPAProjReturnLine> value) {
        this.details = value;
    }

   public void setExecutions(java.util.List<com.alrito.modules.ecpa.contracts.details.DTOCPAProjectReturnExecutionLine> value) {
        this.executions = value;
    }

   public void setExternalPaymentLines(java.util.List<com.alrito.modules.ecpa.contracts.details.DTOCPAProjReturnExternalPayment> value) {
        this.externalPaymentLines = value;
    }
    
}
