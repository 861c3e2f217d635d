/*
 * Declares no members, so its state and any methods IDTOQuestionnaireResponseLine requires come
 * from its generated superclass or the interface; it is serializable and JAXB-mapped through
 * properties.
 */
package com.alrito.modules.crm.contracts.details;

import com.alrito.contracts.common.dtos.IDTOQuestionnaireResponseLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOCRMQuestionairResponse extends GeneratedDTOCRMQuestionairResponse
		implements Serializable, IDTOQuestionnaireResponseLine {
}
