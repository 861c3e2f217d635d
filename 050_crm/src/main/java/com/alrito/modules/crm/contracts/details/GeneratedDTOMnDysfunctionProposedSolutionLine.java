/*
 * Holds a proposed-solution text plus two numeric, two entity-reference and two text slots on top
 * of DTODetailLineWithAdditional. Each value is a JAXB-bound property stored through its
 * getter/setter pair without checks.
 */
package com.alrito.modules.crm.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnDysfunctionProposedSolutionLine extends DTODetailLineWithAdditional
		implements Serializable {
	/**
	 * BigDecimal keeps the scale it was set with, and null means unset; nothing here rounds or
	 * validates.
	 */
	private BigDecimal n1;
	private BigDecimal n2;
	/**
	 * References are stored exactly as passed and may be null independently of each other.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData ref1;
	private com.alrito.common.flatobjects.EntityReferenceData ref2;
	/**
	 * Plain String with no length or emptiness check; an empty string and null are stored as
	 * distinct values.
	 */
	private String proposedSolution;
	/**
	 * These text slots are independent of proposedSolution; setting one never changes another.
	 */
	private String txt1;
	private String txt2;

	public BigDecimal getN1() {
		return n1;
	}

	public BigDecimal getN2() {
		return n2;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getRef1() {
		return ref1;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getRef2() {
		return ref2;
	}

	public String getProposedSolution() {
		return proposedSolution;
	}

	public String getTxt1() {
		return txt1;
	}

	public String getTxt2() {
		return txt2;
	}

	public void setN1(BigDecimal n1) {
		this.n1 = n1;
	}

	public void setN2(BigDecimal n2) {
		this.n2 = n2;
	}

	public void setProposedSolution(String proposedSolution) {
		this.proposedSolution = proposedSolution;
	}

	public void setRef1(com.alrito.common.flatobjects.EntityReferenceData ref1) {
		this.ref1 = ref1;
	}

	public void setRef2(com.alrito.common.flatobjects.EntityReferenceData ref2) {
		this.ref2 = ref2;
	}

	public void setTxt1(String txt1) {
		this.txt1 = txt1;
	}

	public void setTxt2(String txt2) {
		this.txt2 = txt2;
	}

}
