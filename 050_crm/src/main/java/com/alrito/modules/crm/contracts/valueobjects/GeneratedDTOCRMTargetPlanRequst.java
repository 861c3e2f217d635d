/*
 * An abstract, JAXB-bound request value that carries one Integer year. The year is null until it
 * is set, and it is not range-checked here.
 */
package com.alrito.modules.crm.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCRMTargetPlanRequst implements Serializable {

	private Integer year;

	public GeneratedDTOCRMTargetPlanRequst() {
	}

	public Integer getYear() {
		return year;
	}

	public void setYear(Integer year) {
		this.year = year;
	}

}
