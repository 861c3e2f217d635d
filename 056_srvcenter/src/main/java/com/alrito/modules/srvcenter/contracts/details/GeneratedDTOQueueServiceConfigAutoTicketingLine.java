/*
 * Holds one auto-ticketing configuration step as eight string properties, which JAXB reads and
 * writes through their getter and setter pairs. Each setter stores its argument unchanged, so
 * null, empty or unmatched values pass through. Any check on them has to happen in the code that
 * fills or reads the line.
 */
package com.alrito.modules.srvcenter.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOQueueServiceConfigAutoTicketingLine extends DTODetailLineWithAdditional
		implements Serializable {

	private String arabicMessageTemplate;

	private String elseStepCode;

	private String englishMessageTemplate;

	/**
	 * Kept as opaque text: this class neither parses nor runs it.
	 */
	private String query;

	private String stepCode;

	private String stepType;

	/**
	 * Like elseStepCode, this is a plain string with no link to the stepCode of any other line,
	 * and nothing here checks that the step it names exists.
	 */
	private String thenStepCode;

	private String ticketQueueCode;

	public String getArabicMessageTemplate() {
		return this.arabicMessageTemplate;
	}

	public String getElseStepCode() {
		return this.elseStepCode;
	}

	public String getEnglishMessageTemplate() {
		return this.englishMessageTemplate;
	}

	public String getQuery() {
		return this.query;
	}

	public String getStepCode() {
		return this.stepCode;
	}

	public String getStepType() {
		return this.stepType;
	}

	public String getThenStepCode() {
		return this.thenStepCode;
	}

	public String getTicketQueueCode() {
		return this.ticketQueueCode;
	}

	public void setArabicMessageTemplate(String arabicMessageTemplate) {
		this.arabicMessageTemplate = arabicMessageTemplate;
	}

	public void setElseStepCode(String elseStepCode) {
		this.elseStepCode = elseStepCode;
	}

	public void setEnglishMessageTemplate(String englishMessageTemplate) {
		this.englishMessageTemplate = englishMessageTemplate;
	}

	public void setQuery(String query) {
		this.query = query;
	}

	public void setStepCode(String stepCode) {
		this.stepCode = stepCode;
	}

	public void setStepType(String stepType) {
		this.stepType = stepType;
	}

	public void setThenStepCode(String thenStepCode) {
		this.thenStepCode = thenStepCode;
	}

	public void setTicketQueueCode(String ticketQueueCode) {
		this.ticketQueueCode = ticketQueueCode;
	}

}
