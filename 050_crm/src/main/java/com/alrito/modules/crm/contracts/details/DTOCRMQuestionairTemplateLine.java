/*
 * Has no members of its own; its generated superclass or the interface supplies whatever
 * IDTOQuestionaireTemplateLine requires, and the class is serializable and bound by JAXB through
 * getters and setters.
 */
package com.alrito.modules.crm.contracts.details;

import com.alrito.contracts.common.dtos.IDTOQuestionaireTemplateLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOCRMQuestionairTemplateLine extends GeneratedDTOCRMQuestionairTemplateLine
		implements Serializable, IDTOQuestionaireTemplateLine {
}
