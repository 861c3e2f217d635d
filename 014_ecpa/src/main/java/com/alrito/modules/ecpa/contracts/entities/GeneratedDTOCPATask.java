/*
 * Holds one task record for transfer: planned and actual costs and times, a progress figure,
 * planned and actual start and end dates, a priority, status strings, references to its project,
 * type, customer, milestone and quotation, and a list of executer lines. Getters return fields and
 * setters store arguments as given, so the object carries values without checking or deriving any
 * of them; for example, nothing checks that an end date follows its start. It extends
 * MasterFileDTO and is abstract, so a concrete subclass is what gets built and exchanged.
 */
package com.alrito.modules.ecpa.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOTimePeriod;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.ecpa.contracts.details.DTOCPATaskLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCPATask extends MasterFileDTO implements java.io.Serializable {

	/**
	 * Planned and actual cost and time sit side by side as exact BigDecimal values; nothing in
	 * this class computes totals, differences or the finished percent from them.
	 */
	private BigDecimal actualCost;
	private BigDecimal finishedPercent;
	private BigDecimal plannedCost;
	private BigDecimal totalActualTime;
	private BigDecimal totalPlannedTime;
	/**
	 * The task period is held as its own DTOTimePeriod object next to the four Date fields, and no
	 * code here keeps the two in agreement.
	 */
	private DTOTimePeriod taskPeriod;
	/**
	 * java.util.Date is mutable and its getter returns the stored instance, so changing the
	 * returned object changes this task's date too.
	 */
	private Date endIn;
	private Date plannedEndIn;
	private Date plannedStartFrom;
	private Date startFrom;
	private EntityReferenceData actualResponsible;
	private EntityReferenceData cpaProject;
	private EntityReferenceData cpaProjectType;
	private EntityReferenceData cpaTaskType;
	private EntityReferenceData customer;
	private EntityReferenceData discipline;
	private EntityReferenceData milestone;
	private EntityReferenceData projectSubType;
	private EntityReferenceData salesQuotation;
	/**
	 * A boxed Integer stays null until set; no ordering or range of priorities is enforced here.
	 */
	private Integer priority;
	/**
	 * Starts as an empty ArrayList, so getExecuters returns a usable list unless setExecuters is
	 * given null; the getter exposes the stored list for direct editing.
	 */
	private List<DTOCPATaskLine> executers = new java.util.ArrayList<DTOCPATaskLine>();
	/**
	 * Kept as one string rather than a list; its format is not parsed or checked in this class.
	 */
	private String empIDs;
	/**
	 * Two separate status strings, taskStatus and usertaskStatus, are each set on their own with
	 * no check that they agree.
	 */
	private String taskStatus;
	private String usertaskStatus;

	public GeneratedDTOCPATask() {
	}

	public BigDecimal getActualCost() {
		return actualCost;
	}

	public BigDecimal getFinishedPercent() {
		return finishedPercent;
	}

	public BigDecimal getPlannedCost() {
		return plannedCost;
	}

	public BigDecimal getTotalActualTime() {
		return totalActualTime;
	}

	public BigDecimal getTotalPlannedTime() {
		return totalPlannedTime;
	}

	public DTOTimePeriod getTaskPeriod() {
		return taskPeriod;
	}

	public Date getEndIn() {
		return endIn;
	}

	public Date getPlannedEndIn() {
		return plannedEndIn;
	}

	public Date getPlannedStartFrom() {
		return plannedStartFrom;
	}

	public Date getStartFrom() {
		return startFrom;
	}

	public EntityReferenceData getActualResponsible() {
		return actualResponsible;
	}

	public EntityReferenceData getCpaProject() {
		return cpaProject;
	}

	public EntityReferenceData getCpaProjectType() {
		return cpaProjectType;
	}

	public EntityReferenceData getCpaTaskType() {
		return cpaTaskType;
	}

	public EntityReferenceData getCustomer() {
		return customer;
	}

	public EntityReferenceData getDiscipline() {
		return discipline;
	}

	public EntityReferenceData getMilestone() {
		return milestone;
	}

	public EntityReferenceData getProjectSubType() {
		return projectSubType;
	}

	public EntityReferenceData getSalesQuotation() {
		return salesQuotation;
	}

	public Integer getPriority() {
		return priority;
	}

	public List<DTOCPATaskLine> getExecuters() {
		return executers;
	}

	public String getEmpIDs() {
		return empIDs;
	}

	public String getTaskStatus() {
		return taskStatus;
	}

	public String getUsertaskStatus() {
		return usertaskStatus;
	}

	public void setActualCost(BigDecimal actualCost) {
		this.actualCost = actualCost;
	}

	public void setActualResponsible(EntityReferenceData actualResponsible) {
		this.actualResponsible = actualResponsible;
	}

	public void setCpaProject(EntityReferenceData cpaProject) {
		this.cpaProject = cpaProject;
	}

	public void setCpaProjectType(EntityReferenceData cpaProjectType) {
		this.cpaProjectType = cpaProjectType;
	}

	public void setCpaTaskType(EntityReferenceData cpaTaskType) {
		this.cpaTaskType = cpaTaskType;
	}

	public void setCustomer(EntityReferenceData customer) {
		this.customer = customer;
	}

	public void setDiscipline(EntityReferenceData discipline) {
		this.discipline = discipline;
	}

	public void setEmpIDs(String empIDs) {
		this.empIDs = empIDs;
	}

	public void setEndIn(Date endIn) {
		this.endIn = endIn;
	}

	public void setExecuters(List<DTOCPATaskLine> executers) {
		this.executers = executers;
	}

	public void setFinishedPercent(BigDecimal finishedPercent) {
		this.finishedPercent = finishedPercent;
	}

	public void setMilestone(EntityReferenceData milestone) {
		this.milestone = milestone;
	}

	public void setPlannedCost(BigDecimal plannedCost) {
		this.plannedCost = plannedCost;
	}

	public void setPlannedEndIn(Date plannedEndIn) {
		this.plannedEndIn = plannedEndIn;
	}

	public void setPlannedStartFrom(Date plannedStartFrom) {
		this.plannedStartFrom = plannedStartFrom;
	}

	public void setPriority(Integer priority) {
		this.priority = priority;
	}

	public void setProjectSubType(EntityReferenceData projectSubType) {
		this.projectSubType = projectSubType;
	}

	public void setSalesQuotation(EntityReferenceData salesQuotation) {
		this.salesQuotation = salesQuotation;
	}

	public void setStartFrom(Date startFrom) {
		this.startFrom = startFrom;
	}

	public void setTaskPeriod(DTOTimePeriod taskPeriod) {
		this.taskPeriod = taskPeriod;
	}

	public void setTaskStatus(String taskStatus) {
		this.taskStatus = taskStatus;
	}

	public void setTotalActualTime(BigDecimal totalActualTime) {
		this.totalActualTime = totalActualTime;
	}

	public void setTotalPlannedTime(BigDecimal totalPlannedTime) {
		this.totalPlannedTime = totalPlannedTime;
	}

	public void setUsertaskStatus(String usertaskStatus) {
		this.usertaskStatus = usertaskStatus;
	}

}
