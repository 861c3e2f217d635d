/*
 * Holds a list of DTOAUProcedureP0Line entries and three BigDecimal totals on top of
 * DTOAUAbstractTest, all bound by JAXB through their getters and setters.
 */
package com.alrito.modules.auditing.contracts.entities;

import com.alrito.modules.auditing.contracts.details.DTOAUProcedureP0Line;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAUP0Procedure extends DTOAUAbstractTest implements Serializable {

	/**
	 * The three totals are stored as given and are not computed from p0Procedures here. Whoever
	 * fills the list must also set them to keep them in step, and each one is null until set.
	 */
	private BigDecimal totalCoPartnerPoints;

	public BigDecimal getTotalCoPartnerPoints() {
		return this.totalCoPartnerPoints;
	}

	private BigDecimal totalPartnerPoints;

	public BigDecimal getTotalPartnerPoints() {
		return this.totalPartnerPoints;
	}

	private BigDecimal totalWeights;

	public BigDecimal getTotalWeights() {
		return this.totalWeights;
	}

	/**
	 * Starts empty and is returned live, so lines added through getP0Procedures stay in this
	 * object.
	 */
	private List<DTOAUProcedureP0Line> p0Procedures = new ArrayList<DTOAUProcedureP0Line>();

	public List<DTOAUProcedureP0Line> getP0Procedures() {
		return this.p0Procedures;
	}

	public void setP0Procedures(List<DTOAUProcedureP0Line> val) {
		this.p0Procedures = val;
	}

	public void setTotalCoPartnerPoints(BigDecimal val) {
		this.totalCoPartnerPoints = val;
	}

	public void setTotalPartnerPoints(BigDecimal val) {
		this.totalPartnerPoints = val;
	}

	public void setTotalWeights(BigDecimal val) {
		this.totalWeights = val;
	}
}
