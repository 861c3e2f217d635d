/*
 * Holds an ITP register as a DocumentFileDTO plus one list of DTOCQCITPRegisterLine rows, bound
 * for XML through its getter/setter pair.
 */
package com.alrito.modules.contracting.contracts.entities;

import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.contracting.contracts.details.DTOCQCITPRegisterLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

// this is generated class
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("unused")
public abstract class GeneratedDTOCQCITPRegister extends DocumentFileDTO implements Serializable {
   /**
    * Initialised empty so callers can append to getDetails directly; the getter returns this same
    * list, not a copy.
    */
   private List<DTOCQCITPRegisterLine> details = new ArrayList<>();;

    public List<DTOCQCITPRegisterLine> getDetails() {
        return details;
    }

    public void setDetails(List<DTOCQCITPRegisterLine> details) {
        this.details = details;
    }
}
