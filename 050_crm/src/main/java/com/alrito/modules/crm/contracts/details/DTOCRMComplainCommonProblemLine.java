/*
 * Concrete serializable DTO with an empty body. All of its data comes from
 * GeneratedDTOCRMComplainCommonProblemLine, bound to XML through properties.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement

@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOCRMComplainCommonProblemLine extends GeneratedDTOCRMComplainCommonProblemLine implements Serializable {

}
