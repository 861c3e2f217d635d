/*
 * Exposes GeneratedDTOCRMTargetPlanResponse as a Serializable JAXB root element with no added
 * members.
 */
package com.alrito.modules.crm.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * JAXB binds through getter and setter pairs and uses the default constructor.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOCRMTargetPlanResponse extends GeneratedDTOCRMTargetPlanResponse
        implements Serializable {

}
