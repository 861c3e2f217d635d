/*
 * Carries the shared data of a CPA timesheet line as an abstract bean over
 * DTODetailLineWithAdditional. This covers references to employee, customer, subsidiary, project,
 * task, discipline and milestone, separate date and time parts, hours and costs, and an approval
 * flag, dimensions, attachment and remarks. Every member is a plain getter, setter or field, so
 * values are stored without being validated or derived. JAXB property access marshals the class
 * through its getter/setter pairs.
 */
package com.alrito.modules.ecpa.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.contracts.common.dtos.DTOTransactionMoney;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbstractCPATimeSheetLine extends DTODetailLineWithAdditional implements Serializable {
	public BigDecimal getActualTimeInHours() {
		return actualTimeInHours;
	}
	public BigDecimal getFinishedPercent() {
		return finishedPercent;
	}
	public BigDecimal getHourlyCost() {
		return hourlyCost;
	}
	/**
	 * netTimeInDecimal and netTime are independent fields; setting one never updates the other, so
	 * callers that read both must set both.
	 */
	public BigDecimal getNetTimeInDecimal() {
		return netTimeInDecimal;
	}
	public BigDecimal getPlannedTimeInHours() {
		return plannedTimeInHours;
	}
	/**
	 * remainingPercent and finishedPercent are set separately, and nothing here derives one from
	 * the other.
	 */
	public BigDecimal getRemainingPercent() {
		return remainingPercent;
	}
	/**
	 * totalCost is stored, not computed. For example, setting hourlyCost to 50 and
	 * actualTimeInHours to 2 leaves totalCost as it was, which is null if it was never set.
	 */
	public BigDecimal getTotalCost() {
		return totalCost;
	}
	/**
	 * approaved keeps this spelling in its accessor names, and with property access the XML name
	 * comes from these accessors, so renaming them changes the marshalled name. As a Boolean it
	 * can be null, and unboxing null to boolean throws.
	 */
	public Boolean getApproaved() {
		return approaved;
	}
	public DTOGenericDimensions getGenericDimensions() {
		return genericDimensions;
	}
	public DTOLargeData getAttachment() {
		return attachment;
	}
	/**
	 * amount is a DTOTransactionMoney object kept apart from the BigDecimal totalCost; like the
	 * other object-typed fields, it is stored by reference.
	 */
	public DTOTransactionMoney getAmount() {
		return amount;
	}
	/**
	 * Date and time of day are split across four separate Date fields (fromDate, toDate, fromTime,
	 * toTime), with no check that a from value precedes its to value.
	 */
	public Date getFromDate() {
		return fromDate;
	}
	public Date getFromTime() {
		return fromTime;
	}
	public Date getNetTime() {
		return netTime;
	}
	public Date getToDate() {
		return toDate;
	}
	public Date getToTime() {
		return toTime;
	}
	public EntityReferenceData getCpaProject() {
		return cpaProject;
	}
	public EntityReferenceData getCpaTask() {
		return cpaTask;
	}
	public EntityReferenceData getCustomer() {
		return customer;
	}
	public EntityReferenceData getDiscipline() {
		return discipline;
	}
	public EntityReferenceData getEmployee() {
		return employee;
	}
	public EntityReferenceData getLineSubsidiary() {
		return lineSubsidiary;
	}
	public EntityReferenceData getMileStone() {
		return mileStone;
	}
	public String getRemarks() {
		return remarks;
	}
	public void setActualTimeInHours(BigDecimal actualTimeInHours) {
		this.actualTimeInHours = actualTimeInHours;
	}
	public void setAmount(DTOTransactionMoney amount) {
		this.amount = amount;
	}
	public void setApproaved(Boolean approaved) {
		this.approaved = approaved;
	}
	public void setAttachment(DTOLargeData attachment) {
		this.attachment = attachment;
	}
	public void setCpaProject(EntityReferenceData cpaProject) {
		this.cpaProject = cpaProject;
	}
	public void setCpaTask(EntityReferenceData cpaTask) {
		this.cpaTask = cpaTask;
	}
	public void setCustomer(EntityReferenceData customer) {
		this.customer = customer;
	}
	public void setDiscipline(EntityReferenceData discipline) {
		this.discipline = discipline;
	}
	public void setEmployee(EntityReferenceData employee) {
		this.employee = employee;
	}
	public void setFinishedPercent(BigDecimal finishedPercent) {
		this.finishedPercent = finishedPercent;
	}
	public void setFromDate(Date fromDate) {
		this.fromDate = fromDate;
	}
	public void setFromTime(Date fromTime) {
		this.fromTime = fromTime;
	}
	public void setGenericDimensions(DTOGenericDimensions genericDimensions) {
		this.genericDimensions = genericDimensions;
	}
	public void setHourlyCost(BigDecimal hourlyCost) {
		this.hourlyCost = hourlyCost;
	}
	public void setLineSubsidiary(EntityReferenceData lineSubsidiary) {
		this.lineSubsidiary = lineSubsidiary;
	}
	public void setMileStone(EntityReferenceData mileStone) {
		this.mileStone = mileStone;
	}
	public void setNetTime(Date netTime) {
		this.netTime = netTime;
	}
	public void setNetTimeInDecimal(BigDecimal netTimeInDecimal) {
		this.netTimeInDecimal = netTimeInDecimal;
	}
	public void setPlannedTimeInHours(BigDecimal plannedTimeInHours) {
		this.plannedTimeInHours = plannedTimeInHours;
	}
	public void setRemainingPercent(BigDecimal remainingPercent) {
		this.remainingPercent = remainingPercent;
	}
	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}
	public void setToDate(Date toDate) {
		this.toDate = toDate;
	}
	public void setToTime(Date toTime) {
		this.toTime = toTime;
	}
	public void setTotalCost(BigDecimal totalCost) {
		this.totalCost = totalCost;
	}
	/**
	 * Every field stays null until its setter runs, and each getter returns it unchanged.
	 */
	private BigDecimal actualTimeInHours;
	private BigDecimal finishedPercent;
	private BigDecimal hourlyCost;
	private BigDecimal netTimeInDecimal;
	private BigDecimal plannedTimeInHours;
	private BigDecimal remainingPercent;
	private BigDecimal totalCost;
	private Boolean approaved;
	private DTOGenericDimensions genericDimensions;
	private DTOLargeData attachment;
	private DTOTransactionMoney amount;
	private Date fromDate;
	private Date fromTime;
	private Date netTime;
	private Date toDate;
	private Date toTime;
	private EntityReferenceData cpaProject;
	private EntityReferenceData cpaTask;
	private EntityReferenceData customer;
	private EntityReferenceData discipline;
	private EntityReferenceData employee;
	private EntityReferenceData lineSubsidiary;
	private EntityReferenceData mileStone;
	private String remarks;
}
