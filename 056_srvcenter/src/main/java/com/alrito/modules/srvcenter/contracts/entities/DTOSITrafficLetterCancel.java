/*
 * Extends the generated traffic letter cancel bean, a JAXB root element bound through
 * getter/setter pairs, only to expose its details as shared document lines.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import com.alrito.modules.supplychain.contracts.details.DTOBasicSCDocumentLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.List;

@XmlRootElement
@XmlAccessorType(value = XmlAccessType.PROPERTY)
public class DTOSITrafficLetterCancel extends GeneratedDTOSITrafficLetterCancel implements Serializable {
    /**
     * Exposes the details as document lines.
     */
    public List<? extends DTOBasicSCDocumentLine> fetchLines() {
        // Passes on the inherited list itself, without copying or filtering it.
        return getDetails();
    }
}
