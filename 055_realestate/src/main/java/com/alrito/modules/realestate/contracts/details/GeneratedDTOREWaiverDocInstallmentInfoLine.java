/*
 * Empty abstract subtype of DTOAbsInstallmentInfoLine, annotated as a JAXB root with
 * property-based access and marked Serializable.
 */
package com.alrito.modules.realestate.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOREWaiverDocInstallmentInfoLine extends DTOAbsInstallmentInfoLine
		implements Serializable {

}
