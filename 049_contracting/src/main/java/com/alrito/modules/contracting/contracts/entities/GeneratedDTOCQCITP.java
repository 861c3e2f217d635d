/*
 * Wraps a list of DTOCQCITPLine detail rows on top of DocumentFileDTO, exposing it as a single
 * JAXB property through the getter/setter pair.
 */
package com.alrito.modules.contracting.contracts.entities;

import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.contracting.contracts.details.DTOCQCITPLine;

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
public abstract class GeneratedDTOCQCITP extends DocumentFileDTO implements Serializable {
   /**
    * Starts as an empty list so a new object never returns null; setDetails replaces it with the
    * caller's own list.
    */
   private List<DTOCQCITPLine> details = new ArrayList<>();;

    public List<DTOCQCITPLine> getDetails() {
        return details;
    }

    public void setDetails(List<DTOCQCITPLine> details) {
        this.details = details;
    }
}
