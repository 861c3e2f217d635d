/*
 * Holds a discipline/milestone detail line as an abstract bean on top of
 * DTODetailLineWithAdditional: BigDecimal quantities and costs, dates, entity references and free
 * text, each with a plain getter and setter. No method validates, defaults or derives a value, so
 * each field reads back exactly what was last set and starts as null. With property access, JAXB
 * marshals through these getter/setter pairs rather than the private fields, so renaming an
 * accessor changes the name used in the XML.
 */
package com.alrito.modules.ecpa.contracts.details;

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
public abstract class GeneratedDTOAbsDiscipMilestoneLine extends DTODetailLineWithAdditional implements Serializable {
	public BigDecimal getDeliveries() {
		return deliveries;
	}
	public BigDecimal getECAvgCostOfHour() {
		return eCAvgCostOfHour;
	}
	public BigDecimal getECDirectWorkHours() {
		return eCDirectWorkHours;
	}
	public BigDecimal getECDirectWorkHoursCost() {
		return eCDirectWorkHoursCost;
	}
	public BigDecimal getECIndirectCosts() {
		return eCIndirectCosts;
	}
	/**
	 * eCTotal is stored, not computed from the other EC fields. Changing eCDirectWorkHours,
	 * eCAvgCostOfHour, eCDirectWorkHoursCost or eCIndirectCosts leaves it untouched until
	 * setECTotal is called.
	 */
	public BigDecimal getECTotal() {
		return eCTotal;
	}
	/**
	 * finishedPercent and percentOfProject have no range check, so any BigDecimal is stored as
	 * given, including negatives or values above 100.
	 */
	public BigDecimal getFinishedPercent() {
		return finishedPercent;
	}
	public BigDecimal getN1() {
		return n1;
	}
	public BigDecimal getN2() {
		return n2;
	}
	public BigDecimal getPercentOfProject() {
		return percentOfProject;
	}
	public Date getDate1() {
		return date1;
	}
	public Date getDate2() {
		return date2;
	}
	/**
	 * endDate and startDate are independent fields; nothing here checks that startDate comes
	 * before endDate.
	 */
	public Date getEndDate() {
		return endDate;
	}
	public Date getStartDate() {
		return startDate;
	}
	/**
	 * actualResponsible and responsibleEmployee are separate references; setting one never changes
	 * the other.
	 */
	public EntityReferenceData getActualResponsible() {
		return actualResponsible;
	}
	public EntityReferenceData getDiscipline() {
		return discipline;
	}
	public EntityReferenceData getMileStone() {
		return mileStone;
	}
	public EntityReferenceData getRef1() {
		return ref1;
	}
	public EntityReferenceData getRef2() {
		return ref2;
	}
	public EntityReferenceData getResponsibleEmployee() {
		return responsibleEmployee;
	}
	public String getText1() {
		return text1;
	}
	public String getText2() {
		return text2;
	}
	public void setActualResponsible(EntityReferenceData actualResponsible) {
		this.actualResponsible = actualResponsible;
	}
	/**
	 * Date setters keep the passed instance rather than a copy, so the caller and this line share
	 * one mutable Date object.
	 */
	public void setDate1(Date date1) {
		this.date1 = date1;
	}
	public void setDate2(Date date2) {
		this.date2 = date2;
	}
	public void setDeliveries(BigDecimal deliveries) {
		this.deliveries = deliveries;
	}
	public void setDiscipline(EntityReferenceData discipline) {
		this.discipline = discipline;
	}
	public void setECAvgCostOfHour(BigDecimal eCAvgCostOfHour) {
		this.eCAvgCostOfHour = eCAvgCostOfHour;
	}
	public void setECDirectWorkHours(BigDecimal eCDirectWorkHours) {
		this.eCDirectWorkHours = eCDirectWorkHours;
	}
	public void setECDirectWorkHoursCost(BigDecimal eCDirectWorkHoursCost) {
		this.eCDirectWorkHoursCost = eCDirectWorkHoursCost;
	}
	public void setECIndirectCosts(BigDecimal eCIndirectCosts) {
		this.eCIndirectCosts = eCIndirectCosts;
	}
	public void setECTotal(BigDecimal eCTotal) {
		this.eCTotal = eCTotal;
	}
	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}
	public void setFinishedPercent(BigDecimal finishedPercent) {
		this.finishedPercent = finishedPercent;
	}
	public void setMileStone(EntityReferenceData mileStone) {
		this.mileStone = mileStone;
	}
	public void setN1(BigDecimal n1) {
		this.n1 = n1;
	}
	public void setN2(BigDecimal n2) {
		this.n2 = n2;
	}
	public void setPercentOfProject(BigDecimal percentOfProject) {
		this.percentOfProject = percentOfProject;
	}
	public void setRef1(EntityReferenceData ref1) {
		this.ref1 = ref1;
	}
	public void setRef2(EntityReferenceData ref2) {
		this.ref2 = ref2;
	}
	public void setResponsibleEmployee(EntityReferenceData responsibleEmployee) {
		this.responsibleEmployee = responsibleEmployee;
	}
	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}
	public void setText1(String text1) {
		this.text1 = text1;
	}
	public void setText2(String text2) {
		this.text2 = text2;
	}
	/**
	 * All fields start null, so BigDecimal getters can return null and arithmetic on their results
	 * needs a null check first.
	 */
	private BigDecimal deliveries;
	private BigDecimal eCAvgCostOfHour;
	private BigDecimal eCDirectWorkHours;
	private BigDecimal eCDirectWorkHoursCost;
	private BigDecimal eCIndirectCosts;
	private BigDecimal eCTotal;
	private BigDecimal finishedPercent;
	private BigDecimal n1;
	private BigDecimal n2;
	private BigDecimal percentOfProject;
	private Date date1;
	private Date date2;
	private Date endDate;
	private Date startDate;
	private EntityReferenceData actualResponsible;
	private EntityReferenceData discipline;
	private EntityReferenceData mileStone;
	private EntityReferenceData ref1;
	private EntityReferenceData ref2;
	private EntityReferenceData responsibleEmployee;
	private String text1;
	private String text2;
}
