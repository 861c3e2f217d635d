/*
 * Holds one milestone line as a plain data carrier: entity references, dates, amounts and text,
 * each in a private field with its own getter and setter. The class is abstract, so callers build
 * and fill a concrete subclass. With property access, JAXB reads and writes the XML through these
 * getter and setter pairs rather than through the fields. Nothing is checked or derived. Each
 * setter stores exactly the value passed, null included, each getter returns it, and every field
 * stays null until it is set.
 */
package com.alrito.modules.ecpa.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * Property access binds through the public get/set pairs below, so any field added later needs
 * both accessors to appear in the XML.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
abstract public class GeneratedDTOCPAProjMilestoneLine extends DTODetailLineWithAdditional implements Serializable {
	
	/**
	 * Entity references are kept as the passed objects themselves, with no copy made, so one
	 * reference object can be shared with the caller.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData actualResponsible;
	private String code;
	/**
	 * java.util.Date is mutable and is held by reference, so changing the Date object after
	 * setting it also changes what the getter returns.
	 */
	private java.util.Date date1;
	private java.util.Date date2;
	private java.math.BigDecimal deliveries;
	/**
	 * The amounts below are independent BigDecimal values. Nothing in this class sums or
	 * multiplies them, so eCTotal matches the other cost fields only if whoever fills the line
	 * makes it so.
	 */
	private java.math.BigDecimal eCAvgCostOfHour;
	private java.math.BigDecimal eCDirectWorkHours;
	private java.math.BigDecimal eCDirectWorkHoursCost;
	private java.math.BigDecimal eCIndirectCosts;
	private java.math.BigDecimal eCTotal;
	private java.util.Date endDate;
	private com.alrito.common.flatobjects.EntityReferenceData generatedMilestone;
	private com.alrito.common.flatobjects.EntityReferenceData mileStone;
	/**
	 * Stored as given, with no range such as 0 to 100 enforced here.
	 */
	private java.math.BigDecimal mileStoneFinishedPercen;
	private java.math.BigDecimal mileStonePercenOfProj;
	/**
	 * Separate from the mileStone reference. Setting one never updates the other, so the two can
	 * disagree.
	 */
	private String milestoneName;
	/**
	 * n1, n2, ref1, ref2, text1, text2, date1 and date2 are stored and returned like every other
	 * field, with no extra rules.
	 */
	private java.math.BigDecimal n1;
	private java.math.BigDecimal n2;
	private com.alrito.common.flatobjects.EntityReferenceData ref1;
	private com.alrito.common.flatobjects.EntityReferenceData ref2;
	private String repId;
	/**
	 * Independent of actualResponsible. The two may hold different references, the same one, or
	 * null.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData responsibleEmployee;
	private java.util.Date startDate;
	private String text1;
	private String text2;
	
	
	/**
	 * Does nothing beyond the superclass constructor, so every field declared here starts out
	 * null.
	 */
	public GeneratedDTOCPAProjMilestoneLine() {
		super();
	}
	
	public com.alrito.common.flatobjects.EntityReferenceData getActualResponsible() {
		return this.actualResponsible;
	}
	
	public String getCode() {
		return this.code;
	}
	
	public java.util.Date getDate1() {
		return this.date1;
	}
	
	public java.util.Date getDate2() {
		return this.date2;
	}
	
	public java.math.BigDecimal getDeliveries() {
		return this.deliveries;
	}
	
	/**
	 * By the JavaBeans naming rule, the property behind getECAvgCostOfHour is ECAvgCostOfHour, not
	 * the field name eCAvgCostOfHour. The rule leaves the name unchanged when the first two
	 * letters after get are both capitals, and the same applies to the other EC accessors.
	 */
	public java.math.BigDecimal getECAvgCostOfHour() {
		return this.eCAvgCostOfHour;
	}
	
	public java.math.BigDecimal getECDirectWorkHours() {
		return this.eCDirectWorkHours;
	}
	
	public java.math.BigDecimal getECDirectWorkHoursCost() {
		return this.eCDirectWorkHoursCost;
	}
	
	public java.math.BigDecimal getECIndirectCosts() {
		return this.eCIndirectCosts;
	}
	
	public java.math.BigDecimal getECTotal() {
		return this.eCTotal;
	}
	
	public java.util.Date getEndDate() {
		return this.endDate;
	}
	
	public com.alrito.common.flatobjects.EntityReferenceData getGeneratedMilestone() {
		return this.generatedMilestone;
	}
	
	public com.alrito.common.flatobjects.EntityReferenceData getMileStone() {
		return this.mileStone;
	}
	
	public java.math.BigDecimal getMileStoneFinishedPercen() {
		return this.mileStoneFinishedPercen;
	}
	
	public java.math.BigDecimal getMileStonePercenOfProj() {
		return this.mileStonePercenOfProj;
	}
	
	public String getMilestoneName() {
		return this.milestoneName;
	}
	
	public java.math.BigDecimal getN1() {
		return this.n1;
	}
	
	public java.math.BigDecimal getN2() {
		return this.n2;
	}
	
	public com.alrito.common.flatobjects.EntityReferenceData getRef1() {
		return this.ref1;
	}
	
	public com.alrito.common.flatobjects.EntityReferenceData getRef2() {
		return this.ref2;
	}
	
	public String getRepId() {
		return this.repId;
	}
	
	public com.alrito.common.flatobjects.EntityReferenceData getResponsibleEmployee() {
		return this.responsibleEmployee;
	}
	
	public java.util.Date getStartDate() {
		return this.startDate;
	}
	
	public String getText1() {
		return this.text1;
	}
	
	public String getText2() {
		return this.text2;
	}
	
	/**
	 * Setters take null and overwrite any earlier value without a check. Every setter below
	 * behaves the same way.
	 */
	public void setActualResponsible(com.alrito.common.flatobjects.EntityReferenceData value) {
		this.actualResponsible = value;
	}
	
	public void setCode(String value) {
		this.code = value;
	}
	
	public void setDate1(java.util.Date value) {
		this.date1 = value;
	}
	
	public void setDate2(java.util.Date value) {
		this.date2 = value;
	}
	
	public void setDeliveries(java.math.BigDecimal value) {
		this.deliveries = value;
	}
	
	public void setECAvgCostOfHour(java.math.BigDecimal value) {
		this.eCAvgCostOfHour = value;
	}
	
	public void setECDirectWorkHours(java.math.BigDecimal value) {
		this.eCDirectWorkHours = value;
	}
	
	public void setECDirectWorkHoursCost(java.math.BigDecimal value) {
		this.eCDirectWorkHoursCost = value;
	}
	
	public void setECIndirectCosts(java.math.BigDecimal value) {
		this.eCIndirectCosts = value;
	}
	
	public void setECTotal(java.math.BigDecimal value) {
		this.eCTotal = value;
	}
	
	public void setEndDate(java.util.Date value) {
		this.endDate = value;
	}
	
	public void setGeneratedMilestone(com.alrito.common.flatobjects.EntityReferenceData value) {
		this.generatedMilestone = value;
	}
	
	public void setMileStone(com.alrito.common.flatobjects.EntityReferenceData value) {
		this.mileStone = value;
	}
	
	public void setMileStoneFinishedPercen(java.math.BigDecimal value) {
		this.mileStoneFinishedPercen = value;
	}
	
	public void setMileStonePercenOfProj(java.math.BigDecimal value) {
		this.mileStonePercenOfProj = value;
	}
	
	public void setMilestoneName(String value) {
		this.milestoneName = value;
	}
	
	public void setN1(java.math.BigDecimal value) {
		this.n1 = value;
	}
	
	public void setN2(java.math.BigDecimal value) {
		this.n2 = value;
	}
	
	public void setRef1(com.alrito.common.flatobjects.EntityReferenceData value) {
		this.ref1 = value;
	}
	
	public void setRef2(com.alrito.common.flatobjects.EntityReferenceData value) {
		this.ref2 = value;
	}
	
	public void setRepId(String value) {
		this.repId = value;
	}
	
	public void setResponsibleEmployee(com.alrito.common.flatobjects.EntityReferenceData value) {
		this.responsibleEmployee = value;
	}
	
	public void setStartDate(java.util.Date value) {
		this.startDate = value;
	}
	
	public void setText1(String value) {
		this.text1 = value;
	}
	
	public void setText2(String value) {
		this.text2 = value;
	}
	
}
