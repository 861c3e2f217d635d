/*
 * Carries a task record for transfer and XML binding: planned and actual start and end moments, a
 * contact block, an attachment, references to the people and records involved, two lists of lines,
 * and status and type strings. Access is only through getter/setter pairs, which JAXB binds under
 * PROPERTY access, so XML element names follow the getter names, including escaletedTo from
 * getEscaletedTo. No method compares planned with actual times or checks status values.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOContactInfo;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.crm.contracts.details.DTOCRMDetailedTasksLine;
import com.alrito.modules.crm.contracts.details.DTOCRMTaskLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@XmlRootElement

@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCRMTask extends MasterFileDTO implements Serializable{

	/**
	 * Dates and times are held in separate Date fields; nothing here combines plannedStartDate
	 * with plannedStartTime or checks that an end follows its start, and each Date is stored by
	 * reference, so later changes to the caller's instance show through.
	 */
	private Date actualEndTime;
	private Date actualStartDate;
	private Date actualStartTime;
	private Date plannedEndTime;
	private Date plannedStartDate;
	private Date plannedStartTime;
	private DTOContactInfo taskInfo;
	private DTOLargeData attachment;
	private EntityReferenceData assignee;
	private EntityReferenceData escaletedTo;
	private EntityReferenceData mediator;
	private EntityReferenceData relatedTask;
	private EntityReferenceData relatedTo;
	private EntityReferenceData responsibleEmployee;
	/**
	 * Both lists start empty, so their getters return an empty list on a fresh object; they return
	 * the live list, so a caller adding a line changes this object directly.
	 */
	private List<DTOCRMDetailedTasksLine> detailedTasks = new ArrayList<DTOCRMDetailedTasksLine>();
	private List<DTOCRMTaskLine> details = new ArrayList<DTOCRMTaskLine>();
	/**
	 * status and taskType accept any string, including null or empty.
	 */
	private String status;
	private String taskType;

	public DTOContactInfo getTaskInfo() {
		return taskInfo;
	}

	public DTOLargeData getAttachment() {
		return attachment;
	}

	public  Date getActualEndTime() {
		return actualEndTime;
	}

	public  Date getActualStartDate() {
		return actualStartDate;
	}

	public  Date getActualStartTime() {
		return actualStartTime;
	}

	public  Date getPlannedEndTime() {
		return plannedEndTime;
	}

	public  Date getPlannedStartDate() {
		return plannedStartDate;
	}

	public  Date getPlannedStartTime() {
		return plannedStartTime;
	}

	public EntityReferenceData getAssignee() {
		return assignee;
	}

	public EntityReferenceData getEscaletedTo() {
		return escaletedTo;
	}

	public EntityReferenceData getMediator() {
		return mediator;
	}

	public EntityReferenceData getRelatedTask() {
		return relatedTask;
	}

	public EntityReferenceData getRelatedTo() {
		return relatedTo;
	}

	public EntityReferenceData getResponsibleEmployee() {
		return responsibleEmployee;
	}

	public List<DTOCRMDetailedTasksLine> getDetailedTasks() {
		return detailedTasks;
	}

	public List<DTOCRMTaskLine> getDetails() {
		return details;
	}

	public String getStatus() {
		return status;
	}

	public String getTaskType() {
		return taskType;
	}

	public void setActualEndTime(Date actualEndTime) {
		this.actualEndTime = actualEndTime;
	}

	public void setActualStartDate(Date actualStartDate) {
		this.actualStartDate = actualStartDate;
	}

	public void setActualStartTime(Date actualStartTime) {
		this.actualStartTime = actualStartTime;
	}

	public void setAssignee(EntityReferenceData assignee) {
		this.assignee = assignee;
	}

	public void setAttachment(DTOLargeData attachment) {
		this.attachment = attachment;
	}

	/**
	 * Replaces the list with the caller's own instance; passing null makes getDetailedTasks return
	 * null instead of an empty list.
	 */
	public void setDetailedTasks(List<DTOCRMDetailedTasksLine> detailedTasks) {
		this.detailedTasks = detailedTasks;
	}

	public void setDetails(List<DTOCRMTaskLine> details) {
		this.details = details;
	}

	/**
	 * The escaletedTo spelling is part of the bound property name; renaming this setter and its
	 * getter changes the XML element name.
	 */
	public void setEscaletedTo(EntityReferenceData escaletedTo) {
		this.escaletedTo = escaletedTo;
	}

	public void setMediator(EntityReferenceData mediator) {
		this.mediator = mediator;
	}

	public void setPlannedEndTime(Date plannedEndTime) {
		this.plannedEndTime = plannedEndTime;
	}

	public void setPlannedStartDate(Date plannedStartDate) {
		this.plannedStartDate = plannedStartDate;
	}

	public void setPlannedStartTime(Date plannedStartTime) {
		this.plannedStartTime = plannedStartTime;
	}

	public void setRelatedTask(EntityReferenceData relatedTask) {
		this.relatedTask = relatedTask;
	}

	public void setRelatedTo(EntityReferenceData relatedTo) {
		this.relatedTo = relatedTo;
	}

	public void setResponsibleEmployee(EntityReferenceData responsibleEmployee) {
		this.responsibleEmployee = responsibleEmployee;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * taskInfo is stored as given, so edits to that DTOContactInfo object after this call are seen
	 * through getTaskInfo.
	 */
	public void setTaskInfo(DTOContactInfo taskInfo) {
		this.taskInfo = taskInfo;
	}

	public void setTaskType(String taskType) {
		this.taskType = taskType;
	}

}
