/*
 * Serializable XML root element over GeneratedDTOTechnicianServiceDistributionLine, with JAXB
 * accessing its inherited data only through getter and setter pairs.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOTechnicianServiceDistributionLine extends GeneratedDTOTechnicianServiceDistributionLine
		implements Serializable {

}
