/*
 * Holds one expense line: an amount, an educational-stage reference and a semester given as text.
 * It is a mutable JAXB bean on DTODetailLineWithAdditional whose setters store values as given.
 */
package com.alrito.modules.education.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOEDExpenseLine extends DTODetailLineWithAdditional implements Serializable {
	
	/**
	 * BigDecimal keeps the amount exact and with its scale, so 1500.50 stays 1500.50 rather than a
	 * binary approximation.
	 */
	private BigDecimal expense;
	private com.alrito.common.flatobjects.EntityReferenceData educationalStage;
	/**
	 * Free text; any string, including empty, is stored without a check against known semesters.
	 */
	private String semester;
	
	public GeneratedDTOEDExpenseLine() {
		super();
	}
	
	public BigDecimal getExpense() {
		return expense;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getEducationalStage() {
		return educationalStage;
	}

	public String getSemester() {
		return semester;
	}

	public void setEducationalStage(com.alrito.common.flatobjects.EntityReferenceData educationalStage) {
		this.educationalStage = educationalStage;
	}

	public void setExpense(BigDecimal expense) {
		this.expense = expense;
	}

	public void setSemester(String semester) {
		this.semester = semester;
	}

}
