/*
 * Abstract serializable JAXB bean holding three Integer figures for a month (actual, planned and
 * an actual difference), each of which may be null and is read or written through a plain getter
 * or setter.
 */
package com.alrito.modules.crm.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * With PROPERTY access, JAXB binds through the getter and setter pairs rather than the private
 * fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMonthTarget implements Serializable {

	private Integer actual;
	private Integer actualDifference;
	private Integer planned;

	public GeneratedDTOMonthTarget() {
		super();
	}

	public Integer getActual() {
		return actual;
	}

	public Integer getActualDifference() {
		return actualDifference;
	}

	public Integer getPlanned() {
		return planned;
	}

	public void setActual(Integer actual) {
		this.actual = actual;
	}

	public void setActualDifference(Integer actualDifference) {
		this.actualDifference = actualDifference;
	}

	public void setPlanned(Integer planned) {
		this.planned = planned;
	}
}
