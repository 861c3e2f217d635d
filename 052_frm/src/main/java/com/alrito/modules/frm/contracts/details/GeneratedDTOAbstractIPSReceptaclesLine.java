/*
 * Abstract data carrier for one receptacle line. It adds counts, a weight, a mail-subclass
 * reference, identifiers and three free-text slots to what DTODetailLineWithAdditional already
 * carries. Values go in only through the setters and come out only through the getters. No method
 * reads another field, so there is no call order and no shared state beyond the instance's own
 * fields.
 */
package com.alrito.modules.frm.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * JAXB property access binds XML through these public getter/setter pairs, so renaming one changes
 * the element it maps to.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbstractIPSReceptaclesLine extends DTODetailLineWithAdditional
		implements Serializable {

	/**
	 * Both BigDecimal fields are stored exactly as passed, with no rounding or scale change. A
	 * weight set as 2.50 keeps scale 2 and is not equal under equals to 2.5.
	 */
	private java.math.BigDecimal receptaclesMailItemsNo;
	private java.math.BigDecimal receptaclesWeightIPS;
	private com.alrito.common.flatobjects.EntityReferenceData mailSubclassId;
	private java.lang.String receptaclesId;
	private java.lang.String sealNo;
	private java.lang.String text1;
	private java.lang.String text2;
	private java.lang.String text3;

	public GeneratedDTOAbstractIPSReceptaclesLine() {
		super();
	}

	public java.math.BigDecimal getReceptaclesMailItemsNo() {
		return receptaclesMailItemsNo;
	}

	public java.math.BigDecimal getReceptaclesWeightIPS() {
		return receptaclesWeightIPS;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getMailSubclassId() {
		return mailSubclassId;
	}

	public java.lang.String getReceptaclesId() {
		return receptaclesId;
	}

	public java.lang.String getSealNo() {
		return sealNo;
	}

	public java.lang.String getText1() {
		return text1;
	}

	public java.lang.String getText2() {
		return text2;
	}

	public java.lang.String getText3() {
		return text3;
	}

	public void setMailSubclassId(com.alrito.common.flatobjects.EntityReferenceData mailSubclassId) {
		this.mailSubclassId = mailSubclassId;
	}

	public void setReceptaclesId(java.lang.String receptaclesId) {
		this.receptaclesId = receptaclesId;
	}

	public void setReceptaclesMailItemsNo(java.math.BigDecimal receptaclesMailItemsNo) {
		this.receptaclesMailItemsNo = receptaclesMailItemsNo;
	}

	public void setReceptaclesWeightIPS(java.math.BigDecimal receptaclesWeightIPS) {
		this.receptaclesWeightIPS = receptaclesWeightIPS;
	}

	public void setSealNo(java.lang.String sealNo) {
		this.sealNo = sealNo;
	}

	public void setText1(java.lang.String text1) {
		this.text1 = text1;
	}

	public void setText2(java.lang.String text2) {
		this.text2 = text2;
	}

	public void setText3(java.lang.String text3) {
		this.text3 = text3;
	}

}
