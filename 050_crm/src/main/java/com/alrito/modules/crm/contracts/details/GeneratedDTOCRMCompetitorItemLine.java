/*
 * Holds one competitor item line as a JAXB-bound bean with ten private properties, on top of the
 * detail line it extends. Each property is reached only through its own plain getter and setter.
 * With property access, each getter/setter pair maps to XML. No setter validates, converts or
 * copies its argument, so null is stored as given. Being abstract, the class is only instantiated
 * through a subclass.
 */
package com.alrito.modules.crm.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCRMCompetitorItemLine extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * No-argument constructor that JAXB uses to create instances when reading XML; it sets no
	 * field, so all ten properties start as null.
	 */
	public GeneratedDTOCRMCompetitorItemLine() {
	}

	private java.math.BigDecimal n1;
	private java.math.BigDecimal n2;
	private Date date1;
	private Date date2;
	private EntityReferenceData invItem;
	private EntityReferenceData ref1;
	private EntityReferenceData ref2;
	private String remark;
	private String text1;
	private String text2;
	public java.math.BigDecimal getN1() {
		return n1;
	}
	public java.math.BigDecimal getN2() {
		return n2;
	}
	/**
	 * Returns the stored Date object itself, not a copy, so a caller who mutates it changes this
	 * line's value too; getDate2 and both date setters share objects the same way.
	 */
	public Date getDate1() {
		return date1;
	}
	public Date getDate2() {
		return date2;
	}
	public EntityReferenceData getInvItem() {
		return invItem;
	}
	public EntityReferenceData getRef1() {
		return ref1;
	}
	public EntityReferenceData getRef2() {
		return ref2;
	}
	public String getRemark() {
		return remark;
	}
	public String getText1() {
		return text1;
	}
	public String getText2() {
		return text2;
	}
	public void setDate1(Date date1) {
		this.date1 = date1;
	}
	public void setDate2(Date date2) {
		this.date2 = date2;
	}
	public void setInvItem(EntityReferenceData invItem) {
		this.invItem = invItem;
	}
	public void setN1(java.math.BigDecimal n1) {
		this.n1 = n1;
	}
	public void setN2(java.math.BigDecimal n2) {
		this.n2 = n2;
	}
	public void setRef1(EntityReferenceData ref1) {
		this.ref1 = ref1;
	}
	public void setRef2(EntityReferenceData ref2) {
		this.ref2 = ref2;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public void setText1(String text1) {
		this.text1 = text1;
	}
	public void setText2(String text2) {
		this.text2 = text2;
	}


}
