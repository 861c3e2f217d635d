/*
 * Request line for a budget calculation: a scenario id, a price-type string, a requesting-entity
 * string and five separate criteria, one each for the previous, current, first, second and third
 * years. Every field starts null and is read and written through a getter and setter pair, which
 * JAXB uses to bind the class as an XML root element.
 */
package com.alrito.modules.commonbasic.contracts.valueobjects;

import com.alrito.common.criteria.DTOCriteria;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOBudgetCalcReqLine implements Serializable {

	private String budgetScenarioId;
	/**
	 * A plain string, so any value is accepted here, and this class enforces no set of allowed
	 * price types.
	 */
	private String calcPriceType;
	/**
	 * The five criteria are independent objects, and none is derived from another. The setters
	 * keep the object given, so if one criteria instance is shared between years, a change to it
	 * shows in each of them.
	 */
	private DTOCriteria currYearCriteria;
	private DTOCriteria firstYearCriteria;
	private DTOCriteria prevYearCriteria;
	private String requestingEntity;
	private DTOCriteria secondYearCriteria;
	private DTOCriteria thirdYearCriteria;

	public String getBudgetScenarioId() {
		return budgetScenarioId;
	}

	public void setBudgetScenarioId(String budgetScenarioId) {
		this.budgetScenarioId = budgetScenarioId;
	}

	public String getCalcPriceType() {
		return calcPriceType;
	}

	public void setCalcPriceType(String calcPriceType) {
		this.calcPriceType = calcPriceType;
	}

	public DTOCriteria getCurrYearCriteria() {
		return currYearCriteria;
	}

	public void setCurrYearCriteria(DTOCriteria currYearCriteria) {
		this.currYearCriteria = currYearCriteria;
	}

	public DTOCriteria getFirstYearCriteria() {
		return firstYearCriteria;
	}

	public void setFirstYearCriteria(DTOCriteria firstYearCriteria) {
		this.firstYearCriteria = firstYearCriteria;
	}

	public DTOCriteria getPrevYearCriteria() {
		return prevYearCriteria;
	}

	public void setPrevYearCriteria(DTOCriteria prevYearCriteria) {
		this.prevYearCriteria = prevYearCriteria;
	}

	public String getRequestingEntity() {
		return requestingEntity;
	}

	public void setRequestingEntity(String requestingEntity) {
		this.requestingEntity = requestingEntity;
	}

	public DTOCriteria getSecondYearCriteria() {
		return secondYearCriteria;
	}

	public void setSecondYearCriteria(DTOCriteria secondYearCriteria) {
		this.secondYearCriteria = secondYearCriteria;
	}

	public DTOCriteria getThirdYearCriteria() {
		return thirdYearCriteria;
	}

	public void setThirdYearCriteria(DTOCriteria thirdYearCriteria) {
		this.thirdYearCriteria = thirdYearCriteria;
	}
}
