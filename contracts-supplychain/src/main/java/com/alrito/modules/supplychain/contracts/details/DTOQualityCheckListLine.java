/*
 * Describes one checklist question: its text, classification, answer type, choices and default
 * answer, numeric lower and upper bounds each paired with an operator reference, and references to
 * a source and to technical specifications. Every member is a plain JAXB-bound property, so how an
 * answer is checked against these settings is decided outside this class.
 */
package com.alrito.modules.supplychain.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOQualityCheckListLine extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * Answer type and choices are free-text strings; nothing here parses the choices or checks
	 * that defaultAnswer is one of them.
	 */
	private String answerType;
	private String choices;
	private String defaultAnswer;
	/**
	 * Each bound is paired with its operator. Nothing here compares leastNumber with largestNumber
	 * or applies either operator to an answer, and either bound may be null.
	 */
	private BigDecimal largestNumber;
	private EntityReferenceData largestOperator;
	private BigDecimal leastNumber;
	private EntityReferenceData leastOperator;
	private String question;
	private EntityReferenceData questionClassification;
	/**
	 * A generic entity reference kept separate from technicalSpecifications; both may be null.
	 */
	private EntityReferenceData reference;
	private EntityReferenceData technicalSpecifications;

	public String getAnswerType() {
		return answerType;
	}

	public void setAnswerType(String answerType) {
		this.answerType = answerType;
	}

	public String getChoices() {
		return choices;
	}

	public void setChoices(String choices) {
		this.choices = choices;
	}

	public String getDefaultAnswer() {
		return defaultAnswer;
	}

	public void setDefaultAnswer(String defaultAnswer) {
		this.defaultAnswer = defaultAnswer;
	}

	public BigDecimal getLargestNumber() {
		return largestNumber;
	}

	public void setLargestNumber(BigDecimal largestNumber) {
		this.largestNumber = largestNumber;
	}

	public EntityReferenceData getLargestOperator() {
		return largestOperator;
	}

	public void setLargestOperator(EntityReferenceData largestOperator) {
		this.largestOperator = largestOperator;
	}

	public BigDecimal getLeastNumber() {
		return leastNumber;
	}

	public void setLeastNumber(BigDecimal leastNumber) {
		this.leastNumber = leastNumber;
	}

	public EntityReferenceData getLeastOperator() {
		return leastOperator;
	}

	public void setLeastOperator(EntityReferenceData leastOperator) {
		this.leastOperator = leastOperator;
	}

	public String getQuestion() {
		return question;
	}

	public void setQuestion(String question) {
		this.question = question;
	}

	public EntityReferenceData getQuestionClassification() {
		return questionClassification;
	}

	public void setQuestionClassification(EntityReferenceData questionClassification) {
		this.questionClassification = questionClassification;
	}

	public EntityReferenceData getReference() {
		return reference;
	}

	public void setReference(EntityReferenceData reference) {
		this.reference = reference;
	}

	public EntityReferenceData getTechnicalSpecifications() {
		return technicalSpecifications;
	}

	public void setTechnicalSpecifications(EntityReferenceData technicalSpecifications) {
		this.technicalSpecifications = technicalSpecifications;
	}
}
