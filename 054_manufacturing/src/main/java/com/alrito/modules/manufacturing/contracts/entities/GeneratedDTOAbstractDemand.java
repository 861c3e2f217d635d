/*
 * Abstract document DTO that adds a from/to date pair and a scenario reference to the inherited
 * document fields, each held through a plain getter/setter pair that JAXB binds with PROPERTY
 * access.
 */
package com.alrito.modules.manufacturing.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DocumentFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbstractDemand extends DocumentFileDTO implements Serializable {

	private Date fromDate;
	/**
	 * The XML name comes from the getScenario/setScenario pair, not from this capitalised field,
	 * because access is by property.
	 */
	private EntityReferenceData Scenario;
	private Date toDate;

	public GeneratedDTOAbstractDemand() {
		super();
	}

	public Date getFromDate() {
		return fromDate;
	}

	public Date getToDate() {
		return toDate;
	}

	public EntityReferenceData getScenario() {
		return Scenario;
	}

	public void setFromDate(Date fromDate) {
		this.fromDate = fromDate;
	}

	public void setScenario(EntityReferenceData Scenario) {
		this.Scenario = Scenario;
	}

	public void setToDate(Date toDate) {
		this.toDate = toDate;
	}

}
