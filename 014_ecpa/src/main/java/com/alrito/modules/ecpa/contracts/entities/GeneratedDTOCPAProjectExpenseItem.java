/*
 * Extends MasterFileDTO with a single account reference, read and written through a getter and
 * setter that XML binding uses under property access.
 */
package com.alrito.modules.ecpa.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCPAProjectExpenseItem extends MasterFileDTO implements Serializable {

private EntityReferenceData accountRef;

    public GeneratedDTOCPAProjectExpenseItem() {
    }

     /**
      * Null until set, because nothing in the constructor fills it in.
      */
     public EntityReferenceData getAccountRef() {
        return accountRef;
    }

    
     /**
      * Stores the reference as given, with no lookup or validation.
      */
     public void setAccountRef(EntityReferenceData value) {
        this.accountRef = value;
    }
    
}
