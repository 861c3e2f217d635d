/*
 * Holds an MRR register as a DocumentFileDTO with one list of DTOCQCMRRRegisterLine rows, mapped
 * for XML through its getter and setter.
 */
package com.alrito.modules.contracting.contracts.entities;

import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.contracting.contracts.details.DTOCQCMRRRegisterLine;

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
public abstract class GeneratedDTOCQCMRRRegister extends DocumentFileDTO implements Serializable {
   /**
    * Begins empty rather than null; setDetails stores the given list itself, so the caller and
    * this object then share it.
    */
   private List<DTOCQCMRRRegisterLine> details = new ArrayList<>();;

    public List<DTOCQCMRRRegisterLine> getDetails() {
        return details;
    }

    public void setDetails(List<DTOCQCMRRRegisterLine> details) {
        this.details = details;
    }
}
