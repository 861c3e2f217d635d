/*
 * Adds no members to its generated base; JAXB maps it as a root element via getters and setters,
 * and it is Serializable.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOCRMVisitReqEmployee extends GeneratedDTOCRMVisitReqEmployee implements Serializable {

}
