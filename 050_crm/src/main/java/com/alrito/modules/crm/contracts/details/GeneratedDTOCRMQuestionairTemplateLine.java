/*
 * Abstract template line that holds only a question reference over DTODetailLineWithAdditional.
 * The question getter-setter pair is the one XML property it adds. The reference starts null, and
 * the setter accepts null back.
 */
package com.alrito.modules.crm.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCRMQuestionairTemplateLine extends DTODetailLineWithAdditional implements Serializable {

	private EntityReferenceData question;

	public GeneratedDTOCRMQuestionairTemplateLine() {
	}

	public EntityReferenceData getQuestion() {
		return question;
	}

	public void setQuestion(EntityReferenceData question) {
		this.question = question;
	}

}
