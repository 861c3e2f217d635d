/*
 * Concrete XML-bound DTO with no members of its own. GeneratedDTOCRMCompetitorItemLine provides
 * all of its fields and accessors.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement

@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOCRMCompetitorItemLine extends GeneratedDTOCRMCompetitorItemLine implements Serializable {

}
