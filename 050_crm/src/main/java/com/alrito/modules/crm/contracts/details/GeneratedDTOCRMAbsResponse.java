package com.alrito.modules.crm.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCRMAbsResponse extends DTODetailLineWithAdditional implements Serializable {

	private String question;
	private EntityReferenceData textResponse;

	public GeneratedDTOCRMAbsResponse() {
	}

	public String getQuestion() {
		return question;
	}

	public void setQuestion(String question) {
		this.question = question;
	}

	public EntityReferenceData getTextResponse() {
		return textResponse;
	}

	public void setTextResponse(EntityReferenceData textResponse) {
		this.textResponse = textResponse;
	}

}
