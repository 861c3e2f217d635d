/*
 * Abstract layer with no members over the generated timesheet base; subclasses supply the concrete
 * type, and JAXB binds through accessor pairs.
 */
package com.alrito.modules.ecpa.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class DTOCPATimeSheetAbs extends GeneratedDTOCPATimeSheetAbs implements Serializable {

}
