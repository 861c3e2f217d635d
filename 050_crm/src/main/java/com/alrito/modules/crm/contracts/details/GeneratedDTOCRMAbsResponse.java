/*
 * Abstract response line that pairs a question reference with three answer slots: text, date and
 * number. Nothing here links the slots to each other or to the question. Any mix may be set,
 * including none, so readers must check which slot holds the answer.
 */
package com.alrito.modules.crm.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCRMAbsResponse extends DTODetailLineWithAdditional implements Serializable {

	private EntityReferenceData question;
	private String textResponse;
	/**
	 * getDateResponse returns this same Date object, so changing the returned object changes the
	 * line.
	 */
	private Date dateResponse;
	private BigDecimal numericResponse;

	public GeneratedDTOCRMAbsResponse() {
	}

	public EntityReferenceData getQuestion() {
		return question;
	}

	public void setQuestion(EntityReferenceData question) {
		this.question = question;
	}

	public String getTextResponse() {
		return textResponse;
	}

	public void setTextResponse(String textResponse) {
		this.textResponse = textResponse;
	}

	public Date getDateResponse() {
		return dateResponse;
	}

	public void setDateResponse(Date dateResponse) {
		this.dateResponse = dateResponse;
	}

	public BigDecimal getNumericResponse() {
		return numericResponse;
	}

	public void setNumericResponse(BigDecimal numericResponse) {
		this.numericResponse = numericResponse;
	}

}
