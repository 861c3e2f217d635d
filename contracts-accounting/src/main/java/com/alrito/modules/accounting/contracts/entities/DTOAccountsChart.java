/*
 * Is a master file DTO for a chart of accounts that adds chartClass and naturalSide as plain
 * Strings and chartType as an EntityReferenceData. All three are stored and returned unchanged,
 * with no check that chartClass agrees with chartType.
 */
package com.alrito.modules.accounting.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOAccountsChart extends com.alrito.contracts.common.dtos.MasterFileDTO implements java.io.Serializable {
	private java.lang.String chartClass;
	/**
	 * chartType is a reference while chartClass is free text, so only chartType points at another
	 * record.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData chartType;
	private java.lang.String naturalSide;

	public java.lang.String getChartClass() {
		return chartClass;
	}

	public void setChartClass(java.lang.String chartClass) {
		this.chartClass = chartClass;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getChartType() {
		return chartType;
	}

	public void setChartType(com.alrito.common.flatobjects.EntityReferenceData chartType) {
		this.chartType = chartType;
	}

	public java.lang.String getNaturalSide() {
		return naturalSide;
	}

	public void setNaturalSide(java.lang.String naturalSide) {
		this.naturalSide = naturalSide;
	}
}
