/*
 * Abstract JAXB-annotated layer over GeneratedDTOCPATimeSheetLineAbs; it cannot be instantiated
 * itself, so every marshalled or unmarshalled object is a concrete subclass.
 */
package com.alrito.modules.ecpa.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class DTOCPATimeSheetLineAbs extends GeneratedDTOCPATimeSheetLineAbs implements Serializable {

}
