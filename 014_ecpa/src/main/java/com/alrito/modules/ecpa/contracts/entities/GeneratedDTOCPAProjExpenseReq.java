/*
 * Holds an expense request's line list, two status strings and an issue date on top of
 * DTOAbstractExpenseDoc, each reached through a plain getter and setter pair; under property
 * access, XML binding reads and writes these values through those accessors rather than the
 * fields.
 */
package com.alrito.modules.ecpa.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCPAProjExpenseReq extends DTOAbstractExpenseDoc implements Serializable {

/**
 * Starts as an empty list, so getDetails never returns null on a fresh instance; only passing null
 * to setDetails makes it null.
 */
private java.util.List<com.alrito.modules.ecpa.contracts.details.DTOCPAReqExpenseLine> details = new java.util.ArrayList<>();

private String systemRequestStatus;
private String userRequestStatus;
private java.util.Date issueDate;

    public GeneratedDTOCPAProjExpenseReq() {
    }

     public java.util.List<com.alrito.modules.ecpa.contracts.details.DTOCPAReqExpenseLine> getDetails() {
        return details;
    }

    
     public String getSystemRequestStatus() {
        return systemRequestStatus;
    }

    
   public String getUserRequestStatus() {
        return userRequestStatus;
    }

   
     /**
      * Stores the given list itself, not a copy, so later changes the caller makes to that list
      * show through getDetails.
      */
     public void setDetails(java.util.List<com.alrito.modules.ecpa.contracts.details.DTOCPAReqExpenseLine> value) {
        this.details = value;
    }

   public void setSystemRequestStatus(String value) {
        this.systemRequestStatus = value;
    }
   public void setUserRequestStatus(String value) {
        this.userRequestStatus = value;
    }
   public java.util.Date getIssueDate() {
        return issueDate;
    }
   public void setIssueDate(java.util.Date value) {
        this.issueDate = value;
    }
    
}
